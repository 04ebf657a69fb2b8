/*
 * Shows the user's DMC balance in a TextSwitcher and passes deposit taps to the view model. When
 * the view is created, the switcher gets fade animations and a factory that inflates text items
 * carrying the DMC currency icon. The button calls the view model, which logs analytics and emits
 * a deposit event. handleEvent hands that event to the listener, and renderState animates each new
 * balance string into the switcher.
 */
package app.ixberio

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelScreen
import app.resources3.DimenIds
import app.resources3.LayoutIds
import app.util.setCompoundDrawables as setCompoundDrawable
import app.util.setTextAnimated as updateText
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.garvetor.dmarketmobile.databinding.FragmentIxbeRioBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class BalanceDmcFragment : ViewModelScreen<BalanceDmcState, BalanceDmcEvent>(LayoutIds.fragment_balance_dmc) {

    /**
     * The binding is built from requireView, so it may be read only while the fragment has a view.
     */
    private val bindingDelegate =
        viewBinding { fragment: Fragment ->
            FragmentIxbeRioBinding.bind(fragment.requireView())
        }
    private val binding: FragmentIxbeRioBinding by bindingDelegate

    override val viewModel: BalanceDmcViewModel by viewModel()
    override val viewModelClass = BalanceDmcActions::class

    /**
     * Lazy, so resources are read after attachment and then cached for the fragment's life.
     */
    private val iconSize: Int by lazy {
        resources.getDimensionPixelSize(DimenIds.currency_icon_size)
    }

    private val iconDrawable: Drawable? by lazy {
        ResourcesCompat.getDrawable(
            resources,
            CurrencyType.DMC.drawableResourceId,
            null
        )?.apply {
            // Square bounds of iconSize pixels on each side.
            setBounds(0, 0, iconSize, iconSize)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            balanceSwitcher.apply {
                // The switcher builds both of its child views from this factory, so it must be set
                // before any text is.
                setFactory {
                    createBalanceView(this)
                }
                // The old text fades out as the new text fades in on each change.
                setInAnimation(context, android.R.anim.fade_in)
                setOutAnimation(context, android.R.anim.fade_out)
            }
            actionButton.setOnClickListener { onButtonClick(it) }
        }
    }

    private fun createBalanceView(switcher: TextSwitcher): View {
        return LayoutInflater.from(switcher.context)
            .inflate(LayoutIds.item_balance_dmc_text, switcher, false)
            .apply {
                // If the inflated root is not a TextView, no icon is attached.
                if (this is TextView) {
                    // Skipped when the drawable resource could not be loaded.
                    iconDrawable?.let {
                        setCompoundDrawable(it)
                    }
                }
            }
    }

    private fun onButtonClick(view: View) {
        // The clicked view is not used; the view model decides what happens next.
        viewModel.onDepositClicked()
    }

    // the deposit itself is opened by the hosting screen
    override fun handleEvent(event: BalanceDmcEvent): Unit = when (event) {
        is BalanceDmcDepositEvent -> {
            (listener as BalanceDmcActions?)?.onDepositClicked()
            // Gives the branch the Unit type that the expression-bodied function declares, even
            // when listener is null.
            Unit
        }
    }

    /**
     * oldState is ignored; every state rewrites the text and animates it through the switcher's
     * fades.
     */
    override fun renderState(oldState: BalanceDmcState?, newState: BalanceDmcState) {
        with(binding.balanceSwitcher) {
            updateText(newState.balanceText)
        }
    }

    companion object Factory {

        /**
         * The fragment is built without arguments.
         */
        fun createFragment(): Fragment {
            return BalanceDmcFragment()
        }
    }

}
