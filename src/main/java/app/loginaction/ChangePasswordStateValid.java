/*
 * A SealedAction carrying nothing, exposed as one shared instance.
 */
package app.loginaction;

public final class ChangePasswordStateValid extends SealedAction {
   public static final ChangePasswordStateValid instance = new ChangePasswordStateValid();

   private ChangePasswordStateValid() {
      super();
   }
}
