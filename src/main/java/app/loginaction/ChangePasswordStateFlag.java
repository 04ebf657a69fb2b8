/*
 * A SealedAction carrying one boolean, set at construction and read via getEnabled. Unlike the
 * singleton actions, a new object is made for each use.
 */
package app.loginaction;

public final class ChangePasswordStateFlag extends SealedAction {
   private final boolean enabled;

   public ChangePasswordStateFlag(boolean enabled) {
      super();
      this.enabled = enabled;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }
}
