/*
 * A SealedAction with no fields; the private constructor makes instance its only object.
 */
package app.loginaction;

public final class ChangePasswordStateInvalid extends SealedAction {
   public static final ChangePasswordStateInvalid instance = new ChangePasswordStateInvalid();

   private ChangePasswordStateInvalid() {
      super();
   }
}
