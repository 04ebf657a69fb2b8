/*
 * A SealedAction holding no data, available only as instance.
 */
package app.loginaction;

public final class ChangePasswordStateIdle extends SealedAction {
   public static final ChangePasswordStateIdle instance = new ChangePasswordStateIdle();

   private ChangePasswordStateIdle() {
      super();
   }
}
