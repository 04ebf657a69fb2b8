/*
 * A payload-free SealedAction; code must use the one static instance.
 */
package app.loginaction;

public final class ChangePasswordStateTimeout extends SealedAction {
   public static final ChangePasswordStateTimeout instance = new ChangePasswordStateTimeout();

   private ChangePasswordStateTimeout() {
      super();
   }
}
