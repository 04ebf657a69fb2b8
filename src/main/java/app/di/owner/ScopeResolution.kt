package app.di.owner

import Ji.b_2
import android.content.ComponentCallbacks

/**
 * Components implementing xi.a_2 supply their own scope; all others use yi.b_2.a.
 */
fun ComponentCallbacks.getScope(): b_2 = if (this is xi.a_2) {
    d().g().b()
} else {
    yi.b_2.a.get().g().b()
}
