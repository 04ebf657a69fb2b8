/*
 * A data-free SealedAction exposed as one shared instance; it cannot be constructed elsewhere.
 */
package app.loginaction;

public final class ChangePasswordStateEditing extends SealedAction {
   public static final ChangePasswordStateEditing instance = new ChangePasswordStateEditing();

   private ChangePasswordStateEditing() {
      super();
   }
}
