/*
 * Binds a fragment's inflated root view to the locked-warning layout, usable as a function value.
 */
package app.item.lockedwarning

import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentItemLockedWarningBinding

class BindingFactory : (Fragment) -> FragmentItemLockedWarningBinding {

    override fun invoke(fragment: Fragment) = bind(fragment)

    /**
     * Throws if the fragment's view does not exist yet.
     */
    fun bind(fragment: Fragment): FragmentItemLockedWarningBinding =
        FragmentItemLockedWarningBinding.bind(fragment.requireView())
}
