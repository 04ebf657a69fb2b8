/*
 * Contract for a view that lists ItemCategory entries, shows dialogs, items and offers for them,
 * and switches refreshing and interactive states. Each registered ActionListener receives a
 * ScreenDestination through onAction.
 */
package app.home;

import app.market.model.ItemCategory;
import app.menu.FloatingMenuItem;

public interface ExchangeView {
    void addListener(ExchangeView.ActionListener listener);

    void clearItems();

    void setInteractive(boolean interactive);

    void removeListener(ExchangeView.ActionListener listener);

    void setRefreshing(boolean refreshing);

    void showDialog(ItemCategory info, FloatingMenuItem dialog);

    void showItem(ItemCategory info, boolean scrollTo);

    void showOffer(ItemCategory info, long instant, boolean animate, boolean target, boolean progress);

    interface ActionListener {
        void onAction(ScreenDestination screenDestination);
    }
}
