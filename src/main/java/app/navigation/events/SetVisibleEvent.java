/*
 * Navigation event carrying one visibility flag fixed when the event is constructed.
 */
package app.navigation.events;

public final class SetVisibleEvent implements NavigationEvent {
   private final boolean visible;

   public SetVisibleEvent(boolean visible) {
      this.visible = visible;
   }

   public final boolean getVisible() {
      return this.visible;
   }
}
