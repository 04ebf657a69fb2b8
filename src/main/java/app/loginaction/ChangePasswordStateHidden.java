/*
 * A data-free SealedAction; code uses its one shared instance.
 */
package app.loginaction;

public final class ChangePasswordStateHidden extends SealedAction {
   public static final ChangePasswordStateHidden instance = new ChangePasswordStateHidden();

   private ChangePasswordStateHidden() {
      super();
   }
}
