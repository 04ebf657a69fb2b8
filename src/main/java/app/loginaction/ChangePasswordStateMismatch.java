/*
 * A SealedAction with no data; the private constructor keeps instance as the sole object.
 */
package app.loginaction;

public final class ChangePasswordStateMismatch extends SealedAction {
   public static final ChangePasswordStateMismatch instance = new ChangePasswordStateMismatch();

   private ChangePasswordStateMismatch() {
      super();
   }
}
