/*
 * A data-free SealedAction; the private constructor leaves the shared instance as its only object.
 */
package app.loginaction;

public final class ChangePasswordStatePending extends SealedAction {
   public static final ChangePasswordStatePending instance = new ChangePasswordStatePending();

   private ChangePasswordStatePending() {
      super();
   }
}
