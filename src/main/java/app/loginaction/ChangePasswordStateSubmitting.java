/*
 * A SealedAction without fields; every use shares the single instance, since construction is
 * private.
 */
package app.loginaction;

public final class ChangePasswordStateSubmitting extends SealedAction {
   public static final ChangePasswordStateSubmitting instance = new ChangePasswordStateSubmitting();

   private ChangePasswordStateSubmitting() {
      super();
   }
}
