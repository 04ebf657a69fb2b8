/*
 * Screen that asks the user to connect an account with a given sign-in provider. newInstance
 * stores the provider and a padding flag in the arguments, and the provider is handed to the
 * Koin-built view model, which publishes a view state and one-shot events. renderState copies the
 * state's resource ids onto the views. The two buttons forward clicks to the view model, and
 * handleEvent turns the resulting events into calls on the attached ConnectAccountListener.
 */
package connectaccount

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentConnectAccountBinding
import com.garvetor.dmarketmobile.model.SignInProvider
import kotlin.reflect.KClass
import app.mvi2.ViewModelScreen
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.animateVisibility
import app.util.isScrollableVertically
import app.util.getArgument
import app.util.getBooleanArgument
import by.kirich1409.viewbindingdelegate.viewBinding

class ConnectAccountFragment :
    ViewModelScreen<ConnectAccountViewState, ConnectAccountEvent>(R.layout.fragment_connect_account) {

    companion object {
        /**
         * The argument keys here must match the ones read back by the viewModel delegate and by
         * readBottomPaddingEnabled.
         */
        fun newInstance(
            signInProvider: SignInProvider,
            isBottomNavigationPaddingEnabled: Boolean
        ): Fragment = ConnectAccountFragment().apply {
            arguments = bundleOf(
                "sign_in_provider" to signInProvider,
                "isBottomNavigationPaddingEnabled" to isBottomNavigationPaddingEnabled
            )
        }
    }

    override val viewModelClass: KClass<ConnectAccountListener> = ConnectAccountListener::class

    /**
     * The provider stored under sign_in_provider becomes the Koin parameter used for the view
     * model's signInProvider constructor argument.
     */
    override val viewModel: ConnectAccountViewModel by viewModel { parametersOf(arguments.getArgument("sign_in_provider")) }

    private val binding by viewBinding { fragment: Fragment -> FragmentConnectAccountBinding.bind(fragment.requireView()) }

    /**
     * Both lazy values are read once, on first access in onViewCreated, when the arguments and
     * resources are available.
     */
    private val bottomPaddingEnabled: Boolean by lazy  { readBottomPaddingEnabled() }

    private val bottomPaddingSize: Int by lazy { readBottomPaddingSize() }

    private fun readBottomPaddingEnabled() = arguments.getBooleanArgument("isBottomNavigationPaddingEnabled")

    private fun readBottomPaddingSize() = resources.getDimensionPixelSize(R.dimen.dimen_16_dp)

    private fun onSignInButtonClick(view: View) {
        viewModel.requestSignIn()
    }

    private fun onSecondaryButtonClick(view: View) {
        viewModel.requestDismiss()
    }

    /**
     * When no listener is attached, the cast yields null and the event is dropped without any
     * call.
     */
    override fun handleEvent(event: ConnectAccountEvent) {
        when (event) {
            is SignInClickEvent -> {
                (listener as ConnectAccountListener?)?.onSignIn(event.signInProvider)
            }
            is ConnectAccountDismissEvent -> {
                (listener as ConnectAccountListener?)?.onDismiss()
            }
        }
    }

    override fun renderState(
        oldState: ConnectAccountViewState?,
        newState: ConnectAccountViewState
    ) {
        // Every view is set from newState alone and oldState is never compared, so each render
        // rewrites all fields.
        binding.apply {
            logo.setImageResource(newState.logoResourceId)
            descriptionText.setText(newState.titleResourceId)
            titleText.apply {
                when {
                    // The message goes into titleText. The Twitter and Twitch states carry null
                    // here, so the view is hidden for those providers.
                    newState.messageResourceId != null -> {
                        isVisible = true
                        setText(newState.messageResourceId)
                    }
                    else -> isVisible = false
                }
            }
            firstButton.apply {
                // The state holds a color resource id, which is resolved to a color int through
                // the button's context.
                setBackgroundColor(ContextCompat.getColor(context, newState.connectButtonBackgroundTintResourceId))
                setIconResource(newState.connectButtonDrawableResourceId)
                setText(newState.connectButtonTextResourceId)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            if (bottomPaddingEnabled) {
                // Adds the dimen_16_dp size to the existing bottom padding. For example, 8px of
                // layout padding plus 32px at density 2 gives 40px.
                val paddingBottom = view.paddingBottom + bottomPaddingSize
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom)
            }
            // After the first layout, show the top shadow only when the content can scroll.
            scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes the divider check run once, after the
                    // first layout, and not again on later relayouts.
                    v.removeOnLayoutChangeListener(this)
                    animateVisibility(
                        isResumed,
                        divider,
                        scrollView.isScrollableVertically()
                    )
                }
            })
            // Clicks only reach the view model here. The listener is called later, when the
            // resulting event comes back through handleEvent.
            firstButton.setOnClickListener(::onSignInButtonClick)
            secondButton.setOnClickListener(::onSecondaryButtonClick)
        }
    }
}
