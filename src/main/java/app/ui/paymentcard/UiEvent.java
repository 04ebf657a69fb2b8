/*
 * Closed set of three UI events, each a singleton with no data: hide the keyboard, navigate back,
 * and report that a payment card was removed. Each private constructor leaves INSTANCE as the only
 * value, so callers can match on type or compare with the shared instance.
 */
package app.ui.paymentcard;

public interface UiEvent {

    public final class HideKeyboard implements UiEvent {
        /**
         * The only instance; compare against it or check the type.
         */
        public static final UiEvent.HideKeyboard INSTANCE = new UiEvent.HideKeyboard();

        private HideKeyboard() {
        }

        /**
         * Any two HideKeyboard objects are equal, and since only INSTANCE exists this reduces to
         * identity.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof HideKeyboard)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A fixed constant, which matches equals because every instance is equal.
            return -967144307;
        }

        public String toString() {
            return "HideKeyboard";
        }
    }

    public final class NavigateBack implements UiEvent {
        /**
         * The only instance; the private constructor blocks any other.
         */
        public static final UiEvent.NavigateBack INSTANCE = new UiEvent.NavigateBack();

        private NavigateBack() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateBack)) {
                return false;
            }
            return true;
        }

        /**
         * A constant hash, in line with the type-only equals above.
         */
        public int hashCode() {
            return 1278220092;
        }

        public String toString() {
            return "NavigateBack";
        }
    }

    public final class OnPaymentCardRemoved implements UiEvent {
        /**
         * The only instance, used to signal that the card removal finished.
         */
        public static final UiEvent.OnPaymentCardRemoved INSTANCE = new UiEvent.OnPaymentCardRemoved();

        private OnPaymentCardRemoved() {
        }

        /**
         * Equality depends only on the type, because the event carries no fields.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnPaymentCardRemoved)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1293950669;
        }

        public String toString() {
            return "OnPaymentCardRemoved";
        }
    }
}
