/*
 * Abstract ActionDestination whose subclasses must supply both a HistoryOptions and a
 * TransactionsScreen. The protected constructor limits direct construction to subclasses and this
 * package.
 */
package app.home;

import com.garvetor.dmarketmobile.model.HistoryOptions;
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsScreen;

public abstract class ShowTransactions extends ActionDestination {
    public abstract HistoryOptions getHistoryOptions();

    public abstract TransactionsScreen getTransactionsScreen();

    protected ShowTransactions() {
        super();
    }
}
