/*
 * A data-free SealedAction; the private constructor leaves instance as its only object.
 */
package app.loginaction;

public final class ChangePasswordStateUnverified extends SealedAction {
   public static final ChangePasswordStateUnverified instance = new ChangePasswordStateUnverified();

   private ChangePasswordStateUnverified() {
      super();
   }
}
