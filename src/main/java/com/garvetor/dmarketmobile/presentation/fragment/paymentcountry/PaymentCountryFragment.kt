/*
 * Shows the payment country picker, a searchable list whose states and one-off events come from a
 * view model built from the navigation arguments. User input is forwarded to the view model: the
 * back button, search text, the keyboard Done action, list taps and the snackbar retry.
 * renderState redraws the loading view, the action bar and the list from each state. onEvent
 * handles navigation, the keyboard and error snackbars. Picking a country can push another
 * instance of this same screen, so several can be stacked, and a toggle event can pop all of them
 * at once.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentcountry

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCountryBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.findListener
import app.mvi2.BaseViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paymentcountry.BackEvent
import paymentcountry.CountrySelected
import paymentcountry.ErrorEvent
import paymentcountry.LoadingEvent
import paymentcountry.PaymentCountryAdapter
import paymentcountry.PaymentCountryBase
import paymentcountry.PaymentCountryFragmentArgs
import paymentcountry.PaymentCountryViewModel
import paymentcountry.PaymentCountryViewState
import paymentcountry.ToggleEvent
import com.garvetor.dmarketmobile.R
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.resources3.ColorResources
import app.ui3.ElevationAnimator
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import app.util.bindText
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches

internal class PaymentCountryFragment :
    BaseViewModelFragment<PaymentCountryViewState, PaymentCountryBase>(R.layout.payment_country),
    FavoriteSelectionListener {
  private val navArgs: PaymentCountryFragmentArgs by navArgs()

  /**
   * The view model receives the states-mode flag and the country from the navigation arguments, in
   * that order.
   */
  override val viewModel: PaymentCountryViewModel by viewModel {
    parametersOf(navArgs.isStatesModeEnabled, navArgs.paymentCountry)
  }

  private val binding: FragmentPaymentCountryBinding by viewBinding { fragment: Fragment ->
    FragmentPaymentCountryBinding.bind(fragment.requireView())
  }

  /**
   * Looked up once, on first use, without thread synchronisation. It may be null, and then showing
   * and hiding errors does nothing.
   */
  private val errorView: AnalyticsTracker? by lazy(LazyThreadSafetyMode.NONE) {
    findListener(AnalyticsTracker::class)
  }

  /**
   * Both are set in onViewCreated; reading either before that throws.
   */
  private lateinit var paymentCountryAdapter: PaymentCountryAdapter

  private lateinit var headerElevationHelper: ElevationAnimator

  override val ownViewModelStore: PaymentCountryViewModel
    get() = viewModel

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The lambda tells the helper whether the list is scrolled away from its top, that is, whether
    // it can still scroll up (direction -1).
    headerElevationHelper = ElevationAnimator(viewLifecycleOwner.lifecycle,
        binding.overlayFrame) {
        binding.recyclerView.canScrollVertically(-1)
    }

    paymentCountryAdapter = PaymentCountryAdapter()
    with(binding) {
      recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,
          false)
      recyclerView.adapter = paymentCountryAdapter
      // Re-evaluates the elevation on every scroll step, so the header follows the list position.
      recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          headerElevationHelper.updateElevation()
        }
      })
      actionBar.imageButtonView.setOnClickListener(::onBackClicked)
      searchInput.addTextChangedListener(TextWatcherAdapter.FACTORY.ofTextChanged(::onSearchTextChanged))
      searchInput.setOnEditorActionListener(::onSearchEditorAction)
      // A tapped item's string goes to the view model's selection handler.
      paymentCountryAdapter.setItemClickListener(::onSearchQuerySubmitted)
    }
  }

  /**
   * Ignores callbacks for other ids, and every action except retry.
   */
  override fun onAction(id: String, actionId: String) {
    if (id == FRAGMENT_ID) {
      when (actionId) {
        ACTION_RETRY -> {
          viewModel.onRetryClicked()
        }
      }
    }
  }

  private fun onBackClicked(view: View) {
    viewModel.onCloseClicked()
  }

  private fun onSearchTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
    // A null text is sent as an empty string.
    viewModel.onSearchTextChanged(text?.toString().orEmpty())
  }

  /**
   * Returning true consumes the keyboard Done action; any other action returns false, so default
   * handling continues.
   */
  private fun onSearchEditorAction(view: TextView, actionId: Int, event: KeyEvent?) =
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        viewModel.onBackClicked()
        true
      } else {
        false
      }

  private fun onSearchQuerySubmitted(item: String) {
    viewModel.onItemSelected(item)
  }

  /**
   * Dismissing the snackbar needs no handling here.
   */
  override fun onDismiss(id: String) {}

  override fun renderState(state: PaymentCountryViewState) {
    with(binding) {
      animateVisibility(isResumed, loadingView, state.isLoadingShown)
      actionBar.imageButtonView.setImageResource(state.actionBarButtonDrawableResId)
      actionBar.titleView.bindText(state.actionBarTitleTextState)

      // The adapter receives the whole element list from each state.
      paymentCountryAdapter.submitList(state.elementList)
    }
  }

  override fun onEvent(event: PaymentCountryBase) {
    when (event) {
      is BackEvent -> {
        hideKeyboard()
        // Moving focus to the container takes it off the search field after the keyboard is
        // hidden.
        binding.container.requestFocus()
      }
      is ErrorEvent -> {
        showError(event.hasData)
      }
      is LoadingEvent -> {
        dismissErrorView()
      }
      is CountrySelected -> {
        // Opens another instance of this screen with the event's flag and country. The helper is
        // given this screen's id as the destination that must be current.
        findNavController().navigateIfCurrentDestinationMatches(R.id.paymentCountryFragment,
            PaymentCountryActions.create(event.enabled, event.paymentCountry))
      }
      is ToggleEvent -> {
        hideKeyboard()
        with(findNavController()) {
          if (event.isPopToRoot) {
            // Leaves every stacked country screen at once
            do {
              // For example, with a stack of screen A followed by three country screens, three
              // pops run. The loop stops once A is current, or when the stack is empty.
              popBackStack()
              val destination = currentDestination
            } while (destination != null && destination.id == R.id.paymentCountryFragment)
          } else {
            // Otherwise only the top country screen is closed.
            popBackStack()
          }
        }
      }
    }.apply { }
  }

  /**
   * Hides this fragment's snackbar when loading starts again.
   */
  private fun dismissErrorView() {
    this.errorView?.hideSnackbar(FRAGMENT_ID)
  }

  /**
   * The snackbar offers retry when the error event reports data, and otherwise only close.
   */
  private fun showError(showRetry: Boolean) {
    this.errorView?.showSnackbar(SnackbarData(
            id = FRAGMENT_ID,
            type = MessageType.ERROR,
            messageResourceId = R.string.payment_country_error,
            messageSpans = null,
            iconBackgroundResourceId = ColorResources.error,
            iconResourceId = R.drawable.ic_error,
            snackbarAction = if (showRetry) SnackbarAction.RETRY else SnackbarAction.CLOSE,
        ))
  }

  /**
   * FRAGMENT_ID tags this screen's snackbars, and ACTION_RETRY is the action id matched in
   * onAction.
   */
  companion object {
    private const val ACTION_RETRY = "retry"
    private const val FRAGMENT_ID = "payment_country"
  }
}
