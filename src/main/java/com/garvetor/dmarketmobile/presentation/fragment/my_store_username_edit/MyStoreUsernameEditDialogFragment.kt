/*
 * Shows a sheet dialog for editing the my-store username. The current name arrives in the
 * navigation args and is handed to the view model through Koin's parametersOf. The Done key and
 * the submit button both send the input text to saveUsername. Each state update drives
 * renderState, which sets the loading view and the input text. Each effect drives handleEvent,
 * which closes the sheet, shows or dismisses an error snackbar, or clears focus and hides the
 * keyboard. The snackbar reference persists between effects and is dropped in onDestroyView.
 */
package com.garvetor.dmarketmobile.presentation.fragment.my_store_username_edit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentMyStoreUsernameEditBinding
import app.resources3.ColorResources
import app.mvi2.ViewModelSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.garvetor.dmarketmobile.R
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.analytics.events.dismiss
import app.analytics.events.showSnackbarFragment
import mystore.username.CloseDialogEffect
import mystore.username.HideErrorEffect
import mystore.username.ShowErrorEffect
import mystore.username.ShowProgressEffect
import mystore.username.MyStoreUsernameEditDialogFragmentArgs
import mystore.username.UsernameEditEffect
import mystore.username.UsernameEditViewModel
import mystore.username.MyStoreUsernameEditViewState
import utils.hideKeyboard
import app.ui.widget.SnackbarView

public class MyStoreUsernameEditDialogFragment :
    ViewModelSheetDialogFragment<MyStoreUsernameEditViewState, UsernameEditEffect>(R.layout.fragment_my_store_username_edit) {
  private val navArgs: MyStoreUsernameEditDialogFragmentArgs by navArgs()

  /**
   * The lambda runs on first access to viewModel, so the navigation args are read at that point
   * and not at construction.
   */
  override val viewModel: UsernameEditViewModel by viewModel {
    parametersOf(this@MyStoreUsernameEditDialogFragment.navArgs.currentUsername)
  }

  /**
   * Holds the last snackbar returned by showSnackbarFragment. It is passed back into that call on
   * each error and into dismiss.
   */
  private var snackbar: SnackbarView? = null

  private val binding: FragmentMyStoreUsernameEditBinding by
      viewBinding(FragmentMyStoreUsernameEditBinding::bind)

  fun obtainViewModel(): UsernameEditViewModel = viewModel

  protected override fun handleEvent(`event`: UsernameEditEffect): Unit {
    when (event) {
      CloseDialogEffect -> {
        findNavController().popBackStack()
      }

      // Shows the error snackbar for a failed save.
      ShowErrorEffect -> {
        showSnackbar()
      }

      // Removes any earlier error snackbar when a new save starts.
      ShowProgressEffect -> {
        dismissSnackbar()
      }

      HideErrorEffect -> {
        // Moves focus from the input to the root view before the keyboard is hidden.
        binding.root.requestFocus()
        // When the fragment has no activity, the keyboard is left as it is.
        activity?.apply {
          this.hideKeyboard(binding.root)
        }
      }
    }
  }

  protected override fun renderState(oldViewState: MyStoreUsernameEditViewState?,
      newViewState: MyStoreUsernameEditViewState): Unit {
    binding.apply {
      // The loading view is shown only while isProgressEnabled is true.
      this.loadingView.isVisible=newViewState.isProgressEnabled
      // Runs on every render, whatever oldViewState held, so the input always shows the state's
      // username.
      this.usernameInput.setText(newViewState.username)
    }
  }

  public override fun onDestroyView(): Unit {
    super.onDestroyView()
    snackbar=null
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      // Returns true only for IME_ACTION_DONE, which consumes that key. Every other action returns
      // false and gets its default handling.
      this.usernameInput.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          // Null text becomes an empty string, so saveUsername always receives a non-null value.
          obtainViewModel().saveUsername(usernameInput.text?.toString() ?: "")
          true
        } else {
          false
        }
      }
      this.submitButton.setOnClickListener{
          obtainViewModel().saveUsername(usernameInput.text?.toString() ?: "")
        }
    }

  }

  private fun showSnackbar(): Unit {
    // The snackbar is hosted by the sheet's container two levels above the fragment view
    (view?.parent?.parent as? ViewGroup)?.let {
      // Nothing happens when the view or its grandparent is missing or is not a ViewGroup. The
      // returned view replaces the stored reference, and the snackbar's callback dismisses it.
      snackbar=showSnackbarFragment(it, snackbar,
          SnackbarData(SNACKBAR_ID_ERROR, MessageType.ERROR, R.string.my_store_username_snackbar_error, null,
              ColorResources.ERROR_COPY_COLOR, R.drawable.warning)) { _, _ ->
          dismissSnackbar()
        }
    }

  }

  private fun dismissSnackbar(): Unit {
    // The snackbar reference may be null here, for example before any error has been shown.
    dismiss(snackbar, SNACKBAR_ID_ERROR)
  }

  companion object {
    /**
     * The same id is used by both show and dismiss, so both target the same snackbar.
     */
    public const val SNACKBAR_ID_ERROR: String = "my_store_username_snackbar_id_error"

  }
}
