/*
 * A data-free SealedAction exposed as one static instance.
 */
package app.loginaction;

public final class ChangePasswordStateLocked extends SealedAction {
   public static final ChangePasswordStateLocked instance = new ChangePasswordStateLocked();

   private ChangePasswordStateLocked() {
      super();
   }
}
