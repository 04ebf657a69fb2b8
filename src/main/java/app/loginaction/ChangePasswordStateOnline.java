/*
 * A SealedAction holding no data, shared through instance.
 */
package app.loginaction;

public final class ChangePasswordStateOnline extends SealedAction {
   public static final ChangePasswordStateOnline instance = new ChangePasswordStateOnline();

   private ChangePasswordStateOnline() {
      super();
   }
}
