/*
 * Action source that can select or deselect a filter holder by its type.
 */
package app.history.state;

import app.action.ActionSource;
import com.garvetor.dmarketmobile.model.FilterHolderType;

public interface FilterHolderListener extends ActionSource {
    void selectFilterHolder2(FilterHolderType filterHolderType);

    void deselectFilterHolder2(FilterHolderType filterHolderType);
}
