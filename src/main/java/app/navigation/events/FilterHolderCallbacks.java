/*
 * Action source whose callbacks select or deselect a filter holder given its type.
 */
package app.navigation.events;

import app.action.ActionSource;
import com.garvetor.dmarketmobile.model.FilterHolderType;

public interface FilterHolderCallbacks extends ActionSource {
    void selectFilterHolder(FilterHolderType filterHolderType);

    void deselectFilterHolder(FilterHolderType filterHolderType);
}
