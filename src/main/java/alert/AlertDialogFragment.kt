/*
 * Shows a modal alert whose content comes from AlertArguments that
 * AlertDialogFragmentBuilder.build() stores under the "arguments" key. The view model is created
 * lazily from those arguments, and renderState fills the title, message and two buttons from
 * AlertViewState, hiding any whose value is null. Button clicks go to the view model. Each
 * AlertViewEvent it emits dismisses the dialog before the request and button ids are passed on.
 */
package alert

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import app.logging.TelemetryBootstrap
import app.mvi2.ViewModelHostFragment
import app.resources2.ResourceIds
import app.resources3.LayoutIds
import app.util.BundleArgs
import com.garvetor.dmarketmobile.databinding.DialogFragmentAlertBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding

internal class AlertDialogFragment : ViewModelHostFragment<AlertViewState, AlertViewEvent>(LayoutIds.dialogFragmentAlert) {
    override val viewModelClass = ActionIds::class
    /**
     * Private and never reassigned, so onCreateDialog always builds a dialog that cannot be
     * cancelled by the back key or by touching outside.
     */
    private var cancelable = false
    private val binding: DialogFragmentAlertBinding by viewBinding { fragment ->
        DialogFragmentAlertBinding.bind(fragment.requireView())
    }
    /**
     * Read anew from the arguments Bundle on every access rather than cached.
     */
    private val alertArguments: AlertArguments?
        get() = BundleArgs.getParcelable(arguments, "arguments") as AlertArguments?

    // Created on first access; alertArguments are read inside the lambda, so arguments must be
    // set by then.
    override val viewModel: AlertViewModel by viewModel { parametersOf(alertArguments) }

    /**
     * A null field sets its view to GONE, and nothing here sets VISIBLE back, so a view hidden by
     * one state stays hidden under later states. Non-null button states style their button through
     * applyTo.
     */
    override fun renderState(state: AlertViewState) {
        binding.title.run {
            val title = state.title
            when {
                title != null -> setText(title)
                else -> visibility = View.GONE
            }
        }
        binding.message.run {
            val message = state.message
            when {
                message != null -> setText(message)
                else -> visibility = View.GONE
            }
        }
        binding.positiveButton.run {
            val positiveButton = state.positiveButtonTextState
            when {
                positiveButton != null -> positiveButton.applyTo(this)
                else -> visibility = View.GONE
            }
        }
        binding.negativeButton.run {
            val negativeButton = state.negativeButtonTextState
            when {
                negativeButton != null -> negativeButton.applyTo(this)
                else -> visibility = View.GONE
            }
        }
    }

    /**
     * With cancelable false, the dialog closes through the dismiss call in onEvent rather than by
     * cancel gestures.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), ResourceIds.alertDialogTheme).apply {
            setCancelable(cancelable)
            setCanceledOnTouchOutside(cancelable)
        }
    }

    /**
     * Dismisses before forwarding, so the dialog is already closing when the request id, button id
     * and data are passed on. Nothing is forwarded while viewState is null.
     */
    override fun onEvent(viewEvent: AlertViewEvent) {
        dismiss()
        (viewState as ActionIds?)?.run {
            onDialogButtonClicked(viewEvent.requestId, viewEvent.buttonId, viewEvent.data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = dialog
        // The back-press handler is registered only when the dialog is an AppCompatDialog.
        if (act is AppCompatDialog) {
            // The callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed. While registered it consumes the back press and only logs to telemetry,
            // so the dialog's default back handling does not run.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                TelemetryBootstrap.instance.telemetryController.log(null)
            }
        }
        // Clicks only notify the view model. The dialog closes later in onEvent, when the view
        // model emits an event.
        binding.positiveButton.setOnClickListener {
            viewModel.onPositiveButtonClick()
        }
        binding.negativeButton.setOnClickListener {
            viewModel.onNegativeButtonClick()
        }
    }

    override val viewStateClass: KClass<*>
        get() = viewModelClass

    companion object {
        fun builder() = AlertDialogFragmentBuilder()
    }

    /**
     * Defaults: request id "alert", button ids "positive" and "negative", and every text and the
     * data Bundle null. A setter that is never called leaves its default in the built arguments.
     */
    class AlertDialogFragmentBuilder {
        private var requestId: String = "alert"
        private var title: String? = null
        private var message: String? = null
        private var positiveButtonId: String = "positive"
        private var positiveButtonText: String? = null
        private var negativeButtonId: String = "negative"
        private var negativeButtonText: String? = null
        private var data: Bundle? = null

        fun setRequestId(requestId: String) = apply {
            this.requestId = requestId
        }

        fun setTitle(title: String) = apply {
            this.title = title
        }

        fun setMessage(message: String) = apply {
            this.message = message
        }

        fun setPositiveButtonId(buttonId: String) = apply {
            this.positiveButtonId = buttonId
        }

        fun setPositiveButtonText(positiveButtonText: String) = apply {
            this.positiveButtonText = positiveButtonText
        }

        fun setNegativeButtonId(buttonId: String) = apply {
            this.negativeButtonId = buttonId
        }

        /**
         * Unlike the other text setters this one accepts null, which clears a negative text set
         * earlier.
         */
        fun setNegativeButtonText(negativeButtonText: String?) = apply {
            this.negativeButtonText = negativeButtonText
        }

        fun setData(data: Bundle) = apply {
            this.data = data
        }

        /**
         * Each call returns a new fragment whose arguments hold the builder's current values under
         * the "arguments" key that alertArguments reads.
         */
        fun build(): AlertDialogFragment {
            return AlertDialogFragment().apply {
                arguments = bundleOf("arguments" to AlertArguments(
                    requestId = requestId,
                    title = title,
                    message = message,
                    positiveButtonId = positiveButtonId,
                    positiveButtonText = positiveButtonText,
                    negativeButtonId = negativeButtonId,
                    negativeButtonText = negativeButtonText,
                    data = data
                ))
            }
        }

        /**
         * Builds a fresh fragment on every call and passes mnemonic as the FragmentManager tag.
         */
        fun show(fragmentManager: androidx.fragment.app.FragmentManager, mnemonic: String?) {
            build().show(fragmentManager, mnemonic)
        }
    }
}
