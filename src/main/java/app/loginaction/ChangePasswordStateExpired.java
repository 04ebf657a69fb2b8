/*
 * A SealedAction with no payload; the private constructor leaves instance as its only object.
 */
package app.loginaction;

public final class ChangePasswordStateExpired extends SealedAction {
   public static final ChangePasswordStateExpired instance = new ChangePasswordStateExpired();

   private ChangePasswordStateExpired() {
      super();
   }
}
