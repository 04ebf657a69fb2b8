/*
 * Navigation event asking for history options to be applied; it stores the given reference as is,
 * with no null check.
 */
package app.navigation.events;

import com.garvetor.dmarketmobile.model.HistoryOptions;

public final class ApplyHistoryOptionsEvent implements NavigationEvent {
   private final HistoryOptions options;

   public ApplyHistoryOptionsEvent(HistoryOptions options) {
      this.options = options;
   }

   public final HistoryOptions getOptions() {
      return this.options;
   }
}
