/*
 * Each screen event is either an object, when it needs no data, or a class that holds what the
 * fragment needs to act on it.
 */
package com.garvetor.dmarketmobile.presentation.fragment.target.state

import android.os.Parcelable
import app.mvi2.ViewEvent
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.currency.CurrencyType

/** Events of the target list screen (TargetViewModel to TargetFragment). */
sealed class TargetEvent : ViewEvent

object OpenTargetCreation : TargetEvent()

class OpenTargetEditor(val targetState: Parcelable, val appraiseTargetDetails: AppraiseTargetDetails) : TargetEvent()

object ShowEmptyState : TargetEvent()

object ShowError : TargetEvent()

/**
 * hasRetry tells whether the error offers a retry.
 */
class ShowLoadError(val hasRetry: Boolean) : TargetEvent()

object ShowLoading : TargetEvent()

/**
 * The shortfall is amount, counted in currencyType.
 */
class ShowShortfall(val currencyType: CurrencyType, val amount: Long) : TargetEvent()

object ShowTargetsLimitExceeded : TargetEvent()
