/*
 * A SealedAction holding no data; code refers to the shared instance.
 */
package app.loginaction;

public final class ChangePasswordStateEmpty extends SealedAction {
   public static final ChangePasswordStateEmpty instance = new ChangePasswordStateEmpty();

   private ChangePasswordStateEmpty() {
      super();
   }
}
