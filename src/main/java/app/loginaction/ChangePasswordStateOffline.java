/*
 * A SealedAction without payload; only the static instance exists, since construction is private.
 */
package app.loginaction;

public final class ChangePasswordStateOffline extends SealedAction {
   public static final ChangePasswordStateOffline instance = new ChangePasswordStateOffline();

   private ChangePasswordStateOffline() {
      super();
   }
}
