/*
 * A SealedAction carrying no data; code refers to instance because it cannot construct its own.
 */
package app.loginaction;

public final class ChangePasswordStateStarted extends SealedAction {
   public static final ChangePasswordStateStarted instance = new ChangePasswordStateStarted();

   private ChangePasswordStateStarted() {
      super();
   }
}
