/*
 * A SealedAction with no fields, used only as instance.
 */
package app.loginaction;

public final class ChangePasswordStateReset extends SealedAction {
   public static final ChangePasswordStateReset instance = new ChangePasswordStateReset();

   private ChangePasswordStateReset() {
      super();
   }
}
