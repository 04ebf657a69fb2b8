/*
 * A SealedAction without fields, shared through instance because the constructor is private.
 */
package app.loginaction;

public final class ChangePasswordStateFinished extends SealedAction {
   public static final ChangePasswordStateFinished instance = new ChangePasswordStateFinished();

   private ChangePasswordStateFinished() {
      super();
   }
}
