/*
 * A SealedAction carrying no data; the private constructor leaves the shared instance as the only
 * object.
 */
package app.loginaction;

public final class ChangePasswordStateCancelled extends SealedAction {
   public static final ChangePasswordStateCancelled instance = new ChangePasswordStateCancelled();

   private ChangePasswordStateCancelled() {
      super();
   }
}
