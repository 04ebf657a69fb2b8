/*
 * A SealedAction without payload; code uses instance, since the constructor is private.
 */
package app.loginaction;

public final class ChangePasswordStateVerified extends SealedAction {
   public static final ChangePasswordStateVerified instance = new ChangePasswordStateVerified();

   private ChangePasswordStateVerified() {
      super();
   }
}
