/*
 * Mutable filter data; only ready is volatile, so its writes are visible across threads.
 */
package app.filter4

class FilterState {
    var amount: Double = 0.0

    @Volatile
    var ready: Boolean = false

    var name: String = ""
    var value: String = ""
    var unit: String = ""
}
