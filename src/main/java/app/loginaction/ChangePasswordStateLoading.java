/*
 * A SealedAction carrying nothing; code must use instance, since the constructor is private.
 */
package app.loginaction;

public final class ChangePasswordStateLoading extends SealedAction {
   public static final ChangePasswordStateLoading instance = new ChangePasswordStateLoading();

   private ChangePasswordStateLoading() {
      super();
   }
}
