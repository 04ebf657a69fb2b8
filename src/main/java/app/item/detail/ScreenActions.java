/*
 * Declares the display and navigation calls a screen must provide, added to the calls inherited
 * from Analytics; it defines no behaviour of its own.
 */
package app.item.detail;

import app.mvi2.Analytics;
import com.garvetor.dmarketmobile.model.Item;
import com.garvetor.dmarketmobile.model.ListOptions;
import com.garvetor.dmarketmobile.presentation.fragment.infodialog.InfoDialogType;
import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuItemsSet;
import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType;
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType;

public interface ScreenActions extends Analytics {

    void showMessage(String str);

    void showListOptions(Item item, ListOptions listOptions);

    /**
     * showLoading and hideLoading are separate calls, and the interface itself does not enforce
     * that they are called in pairs or in order.
     */
    void showLoading();

    void showItemDetails(Item item);

    void showItemActions(Item item);

    void showItemMenu(ItemMenuItemsSet itemMenuItemsSet);

    void showInfoDialog(InfoDialogType infoDialogType);

    void showLoggedOutPrompt(LoggedOutPromptScreenType loggedOutPromptScreenType);

    void showSellScreen(SellScreenType sellScreenType);

    void showItemEditor(Item item);

    void navigateBack();

    void showEmptyState();

    void showError(String str);

    /**
     * Takes the start and the end as two longs, the same pair of values that TimeRange carries.
     */
    void showTimeRange(long startTime, long endTime);

    void showItemPreview(Item item);

    void hideLoading();

}
