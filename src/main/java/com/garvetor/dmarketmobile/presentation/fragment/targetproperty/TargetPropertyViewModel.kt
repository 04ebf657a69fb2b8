/*
 * Drives a screen for picking a value of one target constructor control. It turns the control's
 * value list into view elements, tracks the chosen value and sends it out as a NamedPropertyValue
 * event. Changes to selectedValue through selectItem or restore are followed by refreshElements,
 * which rebuilds the element list from the current selection through buildElements. The balance
 * arrives asynchronously from the reload repository and is patched into the same view state. A
 * remote config flag changes when a selection is emitted and whether exterior pickers get an extra
 * Exterior element.
 */
package com.garvetor.dmarketmobile.presentation.fragment.targetproperty

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.garvetor.dmarketmobile.model.TargetConstructorControl
import com.garvetor.dmarketmobile.model.TargetProperty
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.market.model.FilterControlType
import app.market.model.UserBalance
import exterior.getExteriorShortResId
import exterior.getExteriorStringResId
import exterior.getWearRangeForExterior
import app.payment2.ReloadRepository
import app.mvi2.BaseViewModel
import config.RemoteConfig
import config.RemoteConfigKey
import app.resources3.ResourceIds
import app.ui.targetproperty.NamedPropertyValue
import app.ui.targetproperty.PropertyBase
import app.ui.targetproperty.TargetPropertyCloseEvent
import app.filter.label.TextState.CharSequenceText
import app.filter.label.TextState.StringRes

class TargetPropertyViewModel(
    private val targetConstructorControl: TargetConstructorControl,
    private val parentControl: TargetConstructorControl?,
    initialSelectedValue: String,
    private val floatRange: String?,
    private val allowMultiple: Boolean,
    targetPropertyInteractor: ReloadRepository,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel<TargetPropertyViewState, PropertyBase>() {

    /**
     * Single holder of the current choice: buildElements reads it, onSaveState persists it and
     * emitSelection sends it.
     */
    private var selectedValue: String = initialSelectedValue

    init {
        // The state is set before reloadData starts, so updateBalance and refreshElements find a
        // value to copy; balance stays empty until a USD balance arrives.
        viewState().setValue(
            TargetPropertyViewState(
                title = targetConstructorControl.title,
                balance = "",
                elementList = buildElements(),
            ),
        )

        targetPropertyInteractor.reloadData(viewModelScope) { updateBalance(it) }
    }

    override fun onRestoreState(state: Parcelable?) {
        val bundle = state as? Bundle
        // A missing bundle or key keeps the current value rather than clearing it.
        selectedValue = bundle?.getString(KEY_SELECTED_VALUE) ?: selectedValue
        refreshElements()
    }

    override fun onSaveState(): Parcelable = bundleOf(
        KEY_SELECTED_VALUE to selectedValue,
    )

    fun onCloseClick() {
        viewEvents().setValue(TargetPropertyCloseEvent)
    }

    /**
     * An id that matches no value in valueList is ignored, and the elements are not rebuilt.
     */
    fun selectItem(itemId: String) {
        targetConstructorControl.valueList
            .firstOrNull { it.value == itemId }
            ?.let { selectedValue = it.value; refreshElements() }

        // With the flag on, each call emits at once, even when the id was ignored; with it off,
        // only onConfirmClick or reemitSelection sends the selection.
        if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) {
            emitSelection()
        }
    }

    fun reemitSelection() {
        emitSelection()
    }

    fun onConfirmClick() {
        emitSelection()
    }

    /**
     * Only stores the value, with null becoming an empty string; the elements are not rebuilt, so
     * the shown list changes on the next refresh, while the next emit already sends the new value.
     */
    fun setSelectedValue(itemId: String, value: String?) {
        selectedValue = value.orEmpty()
    }

    /**
     * Both branches send the same event: the control name paired with the current selectedValue.
     */
    private fun emitSelection() {
        when (targetConstructorControl.view) {
            FilterControlType.INPUT_CHIPS ->
                viewEvents().setValue(
                    NamedPropertyValue(
                        targetConstructorControl.name,
                        selectedValue,
                    ),
                )

            else ->
                viewEvents().setValue(
                    NamedPropertyValue(
                        targetConstructorControl.name,
                        selectedValue,
                    ),
                )
        }
    }

    private fun updateBalance(userBalance: UserBalance) {
        // With no USD entry the method returns and the shown balance stays as it was.
        val balance = userBalance.balanceMap[CurrencyType.USD]?.toLong() ?: return

        val state = viewState()
        state.value?.let {
            state.setValue(it.copy(balance = CurrencyType.USD.formatValueWithSign(balance)))
        }
    }

    private fun refreshElements() {
        // Does nothing if the state has no value yet; init sets one when the object is
        // constructed.
        val state = viewState()
        state.value?.let {
            state.setValue(it.copy(elementList = buildElements()))
        }
    }

    /**
     * The when covers each listed control type; UNKNOWN yields no elements, and TRADE_LOCK shares
     * the single-select options.
     */
    private fun buildElements(): List<TargetPropertyViewState.Element> =
        when (targetConstructorControl.view) {
            FilterControlType.UNKNOWN -> emptyList()
            FilterControlType.SELECT_SINGLE,
            FilterControlType.TRADE_LOCK,
            -> buildSelectOptions()

            FilterControlType.INPUT_CHIPS -> createInputChips()
            FilterControlType.EXTERIOR_PICKER -> buildExteriorElements()
        }

    private fun buildExteriorElements(): List<TargetPropertyViewState.Element> {
        val options = buildSelectOptions()

        // With the redesign flag on, exterior pickers show only the options, without the summary
        // element.
        if (remoteConfig.isEnabled(RemoteConfigKey.TARGET_REDESIGN_ENABLED)) return options

        // Both resource ids are looked up from the current selectedValue, so the summary follows
        // the selection on each refresh.
        val exteriorElement =
            TargetPropertyViewState.Element.Exterior(
                id = "exterior_display",
                floatValueResourceId = getExteriorShortResId(selectedValue),
                floatIntervalResourceId = getExteriorStringResId(selectedValue),
            )

        return options + exteriorElement
    }

    private fun buildSelectOptions(): List<TargetPropertyViewState.Element> {
        // Filtering applies only when this control is the float part and its parent is the
        // exterior control. For example, the title "0.07 - 0.15" splits into "0.07", "", "",
        // "0.15"; the empty pieces fail to parse and are dropped, and the value is kept only if
        // 0.07 and 0.15 are both in wearRange. A title with no numbers gives an empty list, for
        // which all returns true, so it is kept.
        val items =
            if (isFloatPart() && isParentExterior()) {
                val wearRange = getWearRangeForExterior(floatRange)

                // Keeps only values whose numbers all lie within the wear range of the parent exterior
                targetConstructorControl.valueList.filter { value: TargetConstructorControl.Value ->
                    value.title
                        .split("[^.0-9]".toRegex())
                        .mapNotNull { it.toDoubleOrNull() }
                        .all { it in wearRange }
                }
            } else {
                targetConstructorControl.valueList
            }

        // Set during mapping, so later options see whether an earlier one matched; for example,
        // values 1, 2, 3 with selectedValue 2 and allowMultiple give 1 and 2 selected and 3 not.
        var hasSelection = false

        return items.mapTo(ArrayList(items.size)) { value: TargetConstructorControl.Value ->
            val isSelected: Boolean = value.value == selectedValue
            if (isSelected) {
                hasSelection = true
            }

            TargetPropertyViewState.Element.Option(
                id = value.value,
                title =
                    when {
                        // For trade lock, the value "0" gets a fixed label resource instead of its
                        // own title.
                        targetConstructorControl.view == FilterControlType.TRADE_LOCK && value.value == "0" ->
                            StringRes(ResourceIds.noTorreToLabel)
                        else ->
                            CharSequenceText(value.title)
                    },
                // With allowMultiple, options up to the first match (or all, if none matches) are selected too
                isSelected = isSelected || (allowMultiple && !hasSelection),
            )
        }
    }

    /**
     * Returns one chip element whose id is the control name; paint seed requires 2 to 3
     * selections, and any other control 1 up to Int.MAX_VALUE.
     */
    private fun createInputChips(): List<TargetPropertyViewState.Element> {
        return listOf(
            TargetPropertyViewState.Element.InputChips(
                id = targetConstructorControl.name,
                startChip = StringRes(ResourceIds.inputChipsStartLabel),
                endChip = StringRes(ResourceIds.inputChipsEndLabel),
                minSelected = if (isPaintSeed()) 2 else 1,
                maxSelected = if (isPaintSeed()) 3 else Int.MAX_VALUE,
                selectedValue = selectedValue,
            ),
        )
    }

    /**
     * A null parent control counts as not exterior.
     */
    private fun isParentExterior(): Boolean =
        parentControl?.name == TargetProperty.EXTERIOR.key

    private fun isFloatPart(): Boolean =
        targetConstructorControl.name == TargetProperty.FLOAT_PART.key

    private fun isPaintSeed(): Boolean =
        targetConstructorControl.name == TargetProperty.PAINT_SEED.key

    companion object {

        /**
         * Bundle key shared by onSaveState and onRestoreState.
         */
        private const val KEY_SELECTED_VALUE = "selected_value"
    }
}
