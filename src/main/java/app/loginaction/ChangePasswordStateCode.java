/*
 * A SealedAction carrying one int code, fixed at construction and read through getCode.
 */
package app.loginaction;

public final class ChangePasswordStateCode extends SealedAction {
   private final int code;

   public ChangePasswordStateCode(int code) {
      super();
      this.code = code;
   }

   public final int getCode() {
      return this.code;
   }
}
