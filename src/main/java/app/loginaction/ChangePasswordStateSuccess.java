/*
 * A SealedAction holding no data; only instance exists, because the constructor is private.
 */
package app.loginaction;

public final class ChangePasswordStateSuccess extends SealedAction {
   public static final ChangePasswordStateSuccess instance = new ChangePasswordStateSuccess();

   private ChangePasswordStateSuccess() {
      super();
   }
}
