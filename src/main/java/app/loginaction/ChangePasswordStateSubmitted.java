/*
 * A data-free SealedAction; the private constructor makes the static instance its only object.
 */
package app.loginaction;

public final class ChangePasswordStateSubmitted extends SealedAction {
   public static final ChangePasswordStateSubmitted instance = new ChangePasswordStateSubmitted();

   private ChangePasswordStateSubmitted() {
      super();
   }
}
