/*
 * A payload-free SealedAction exposed as one shared instance.
 */
package app.loginaction;

public final class ChangePasswordStateRetry extends SealedAction {
   public static final ChangePasswordStateRetry instance = new ChangePasswordStateRetry();

   private ChangePasswordStateRetry() {
      super();
   }
}
