/*
 * A payload-free SealedAction, reached through the shared instance.
 */
package app.loginaction;

public final class ChangePasswordStateLoaded extends SealedAction {
   public static final ChangePasswordStateLoaded instance = new ChangePasswordStateLoaded();

   private ChangePasswordStateLoaded() {
      super();
   }
}
