/*
 * A fragment screen where the user enters or fetches a trade URL after an error in a withdraw,
 * sell or exchange flow. newInstance puts the ErrorSource and an optional error code into the
 * arguments, and the view model is built from those same keys. Clicks and text edits are forwarded
 * to TradeUrlViewModel. State changes come back through renderState, which redraws the views.
 * One-off results come back through handleEvent, which either notifies the listener or opens a
 * URL.
 */
package tradeurl

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.mvi2.ViewModelScreen
import app.resources3.LayoutIds
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import app.util.BundleArgs
import app.util.DialogUtils
import app.util.isScrollableVertically
import com.garvetor.dmarketmobile.databinding.FragmentTradeUrlBinding
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding

class ErrorScreenFactory :
    ViewModelScreen<TradeUrlViewState, TradeUrlEvent>(LayoutIds.fragment_trade_url) {

    /**
     * The binding calls requireView, which throws if no view exists, so it may only be read after
     * onCreateView has produced the view.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentTradeUrlBinding.bind(fragment.requireView()) }

    companion object {
        private const val TYPE_KEY = "type"
        private const val ERROR_CODE_KEY = "error_code"

        /**
         * The keys written here must match the ones read in the viewModel parameters below; a null
         * errorCode is stored as null and read back as null by getString.
         */
        fun newInstance(type: ErrorSource, errorCode: String?): Fragment {
            return ErrorScreenFactory().apply {
                arguments = bundleOf(TYPE_KEY to type, ERROR_CODE_KEY to errorCode)
            }
        }
    }

    /**
     * The parameter order must match TradeUrlViewModel's first two constructor parameters: the
     * ErrorSource first, then the error message.
     */
    override val viewModel: TradeUrlViewModel by viewModel(
        parameters = {
            parametersOf(
                BundleArgs.getParcelableCompat(arguments, TYPE_KEY),
                arguments?.getString(ERROR_CODE_KEY)
            )
        }
    )
    override val viewModelClass: KClass<RestrictionState> = RestrictionState::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OR-ing in the underline flag keeps the existing paint flags, so the action text looks
        // like a link.
        binding.actionText.paintFlags = binding.actionText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.scrollView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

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
                // The listener removes itself on the first call, so the shadow is decided once,
                // after the first layout, and later size changes do not update it.
                v.removeOnLayoutChangeListener(this)
                // The shadow above the button layout is shown only when the content can scroll
                animateVisibility(
                    isResumed,
                    binding.overlayView,
                    binding.scrollView.isScrollableVertically()
                )
            }
        })
        // This link-like text asks the view model to fetch a URL, which comes back as an
        // OpenUrlEvent.
        binding.actionText.setOnClickListener(::onFetchClick)
        binding.urlInput.addTextChangedListener(TextWatcherAdapter.ofTextChanged(::onUrlTextChanged))
        binding.submitButton.setOnClickListener { onSubmitClick(binding, it) }
    }

    /**
     * If the listener is null the submitted event is dropped, and a URL event is ignored when the
     * fragment has no context.
     */
    override fun handleEvent(event: TradeUrlEvent) {
        when (event) {
            is TradeUrlSubmitted -> (listener as RestrictionState?)?.onTradeUrlReady()
            is OpenUrlEvent -> context?.let { DialogUtils.openUrl(context = it, url = event.url) }
            else -> Unit
        }
    }

    /**
     * Every view is redrawn from newState alone, and oldState is not read.
     */
    override fun renderState(
        oldState: TradeUrlViewState?,
        newState: TradeUrlViewState,
    ) = with(binding) {
        with(descriptionText) {
            // When there is no error code, the text is also cleared so hidden stale text does not
            // linger.
            if (newState.errorCode != null) {
                text = newState.errorCode
                visibility = View.VISIBLE
            } else {
                text = ""
                visibility = View.GONE
            }
        }

        loadingView.setSpinnerColor(newState.loadingSpinnerColorResourceId)
        // A fresh drawable is fetched on every render, so the background follows whatever
        // ErrorSource the state was built from.
        submitButton.background = ContextCompat.getDrawable(requireContext(), newState.nextButtonBackgroundResourceId)
        animateVisibility(isResumed, loadingView, newState.isLoadingShown)
        // The status error appears and disappears without animation, unlike the loading view.
        animateVisibility(isResumed, statusText, newState.isErrorShown, animate = false)
    }

    private fun onFetchClick(view: View) {
        viewModel.fetchTradeUrl()
    }

    /**
     * Any edit clears the blank-input error; the position arguments are ignored.
     */
    private fun onUrlTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.clearError()
    }

    private fun onSubmitClick(binding: FragmentTradeUrlBinding, view: View) {
        // The raw input is passed on unchanged, and the blank check happens in the view model.
        viewModel.submitTradeUrl(binding.urlInput.text.toString())
    }
}
