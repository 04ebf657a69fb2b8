package app.ui3

import Z1.v_2

class ListDataSource
    (private val items: List<Any?>): v_2<Any?>()
{
    // The first load delivers every item and reports the list size as the total.
    override fun f(params: v_2.c_2, callback: v_2.b_2<Any?>)
    {
        callback.b(items, params.a, items.size)
    }

    // Later loads always get an empty list.
    override fun i(params: v_2.e_2, callback: v_2.d_2<Any?>)
    {
        callback.a(listOf())
    }
}
