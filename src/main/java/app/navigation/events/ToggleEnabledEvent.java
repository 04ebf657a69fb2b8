/*
 * Navigation event carrying one enabled flag fixed when the event is constructed.
 */
package app.navigation.events;

public final class ToggleEnabledEvent implements NavigationEvent {
   private final boolean enabled;

   public ToggleEnabledEvent(boolean enabled) {
      this.enabled = enabled;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }
}
