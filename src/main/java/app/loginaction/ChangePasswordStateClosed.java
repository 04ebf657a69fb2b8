/*
 * A data-free SealedAction; callers use the single shared instance field.
 */
package app.loginaction;

public final class ChangePasswordStateClosed extends SealedAction {
   public static final ChangePasswordStateClosed instance = new ChangePasswordStateClosed();

   private ChangePasswordStateClosed() {
      super();
   }
}
