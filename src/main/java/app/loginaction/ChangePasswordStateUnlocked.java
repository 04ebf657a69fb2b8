/*
 * A SealedAction with no data, available only through instance, since construction is private.
 */
package app.loginaction;

public final class ChangePasswordStateUnlocked extends SealedAction {
   public static final ChangePasswordStateUnlocked instance = new ChangePasswordStateUnlocked();

   private ChangePasswordStateUnlocked() {
      super();
   }
}
