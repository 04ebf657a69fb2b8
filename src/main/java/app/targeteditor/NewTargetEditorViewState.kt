/*
 * Holds the full state of a target editor screen as a ViewState. The top-level fields cover the
 * title, balance, proceed button text and enabled flag, loading flag, floating message and an
 * optional restricted block. elementList carries the screen's rows as an ordered list of Element
 * subclasses.
 */
package app.targeteditor

import app.mvi2.ViewState
import app.filter.label.TextState as LabelState
import app.ui.textstyle.TextState
import app.ui3.FloatingMessageState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.view.ChartView
import com.garvetor.dmarketmobile.presentation.view.ItemView

data class NewTargetEditorViewState(
    val titleTextState: TextState,
    val balance: String,
    val proceedButtonTextState: TextState,
    val restrictedViewState: RestrictedViewState?,
    val floatingMessageState: FloatingMessageState,
    val elementList: List<Element>,
    val isLoadingShown: Boolean,
    val isProceedButtonEnabled: Boolean
) : ViewState {
    /**
     * Every row kind extends this sealed class, so a when over Element can cover all kinds without
     * an else branch. id is the only property all kinds share.
     */
    sealed class Element {
        abstract val id: String

        data class Header(
            override val id: String,
            val itemViewState: ItemView.ItemViewState,
            val title: String,
        ) : Element()

        /**
         * Each of the three resource ids is nullable, so any part of the subtitle can be absent.
         */
        data class Subtitle(
            override val id: String,
            val startTextResourceId: Int?,
            val middleTextResourceId: Int?,
            val endTextResourceId: Int?,
        ) : Element()

        /**
         * label uses the filter TextState, imported as LabelState, while value uses the textstyle
         * TextState; the two are different types despite the shared simple name.
         */
        data class Select(
            override val id: String,
            val iconResId: Int,
            val label: LabelState,
            val value: TextState,
            val isErrorEnabled: Boolean,
        ) : Element()

        data class Error(override val id: String, val message: TextState) : Element()

        data class Title(
            override val id: String,
            val title: TextState
        ) : Element()

        /**
         * value is the only var here and is nullable, so it can change on an existing instance.
         * Being in the primary constructor, it still affects equals, hashCode and copy.
         */
        data class Price(
            override val id: String,
            val currencyType: CurrencyType,
            val pricePrefix: String,
            val label: Int,
            var value: String?,
            val payErrorResourceId: Int?
        ) : Element()

        data class Tabs(
            override val id: String,
            val tabPosition: Int
        ) : Element()

        data class Chart(
            override val id: String,
            val historyTabNameResourceIdList: List<Int>,
            val selectedHistoryTabIndex: Int,
            val isFiltersButtonEnabled: Boolean,
            val historyChartViewState: ChartView.State
        ) : Element()


        /**
         * float, pattern and phase are nullable, while date, operationType and price are plain
         * strings.
         */
        data class Sale(
            override val id: String,
            val date: String,
            val operationType: String,
            val price: String,
            val rarityIconResId: Int?,
            val popupTitleResId: Int,
            val float: String?,
            val pattern: String?,
            val phase: String?

        ) : Element()

        data class Amount(
            override val id: String,
            val value: String
        ) : Element()

        data class Exterior(
            override val id: String,
            val label: String,
            val value: String,
            val floatValueResourceId: Int,
            val isErrorEnabled: Boolean,
        ) : Element()
    }

    /**
     * Used through the nullable restrictedViewState field; timeValue may itself be null.
     */
    data class RestrictedViewState(val titleTextState: TextState, val timeValue: String?)
}
