/*
 * Fragment helpers that look up child fragments, hide the soft keyboard, and navigate only from
 * the fragment's own destination.
 */
package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Returns null when the fragment is not added or when the lookup throws.
 */
fun Fragment.findChildFragment(
    @IdRes id: Int
) = runCatching { if (isAdded) childFragmentManager.findFragmentById(id) else null }.getOrNull()

fun Fragment.hideKeyboard() {
    // Without an attached view there is no window token, so nothing is hidden.
    val iBinder = this.view?.rootView?.windowToken ?: return
    activity?.let {
        (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            iBinder,
            0
        )
    }
}

fun ViewModelFragment<*, *>.navigateFragmentDestination(directions: NavDirections) {
    // layoutVariant is treated as the destination id this fragment must be on. The value -1 means
    // it was never set. A navigation call made after the destination has already changed is
    // ignored.
    val fragmentDestinationNavId = this.layoutVariant
    if (fragmentDestinationNavId == -1) {
        throw IllegalStateException("fragmentDestinationId should be initialized")
    }
    NavHostFragment.findNavController(this).navigateIfCurrentDestinationMatches(fragmentDestinationNavId, directions)
}
