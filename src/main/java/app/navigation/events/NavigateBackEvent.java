/*
 * Single shared navigation event with a private constructor; equality accepts any instance of the
 * type, and hash and text are constants, so every copy looks the same.
 */
package app.navigation.events;

public final class NavigateBackEvent implements NavigationEvent {
   public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();

   private NavigateBackEvent() {
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof NavigateBackEvent)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -152883112;
   }

   public String toString() {
      return "NavigateBackEvent";
   }
}
