/*
 * A data-free SealedAction; only the static instance exists, because construction is private.
 */
package app.loginaction;

public final class ChangePasswordStateVisible extends SealedAction {
   public static final ChangePasswordStateVisible instance = new ChangePasswordStateVisible();

   private ChangePasswordStateVisible() {
      super();
   }
}
