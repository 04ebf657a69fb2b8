/*
 * A SealedAction with no fields; only the static instance exists, because the constructor is
 * private.
 */
package app.loginaction;

public final class ChangePasswordStateConfirmed extends SealedAction {
   public static final ChangePasswordStateConfirmed instance = new ChangePasswordStateConfirmed();

   private ChangePasswordStateConfirmed() {
      super();
   }
}
