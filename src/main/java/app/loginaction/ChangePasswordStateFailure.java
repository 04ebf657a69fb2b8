/*
 * A data-free SealedAction; the private constructor means only the static instance is ever used.
 */
package app.loginaction;

public final class ChangePasswordStateFailure extends SealedAction {
   public static final ChangePasswordStateFailure instance = new ChangePasswordStateFailure();

   private ChangePasswordStateFailure() {
      super();
   }
}
