/*
 * States a UI can be asked to render: reset or show an input error, show content, show a failure,
 * show success, and toggle loading. Five of the states are data-less singletons reached through
 * INSTANCE. UpdateLoading is the only one that carries a value, a boolean, and it is compared by
 * that value, so two separately built UpdateLoading(true) objects are equal.
 */
package app.ui.paymentcard;

public interface UiState {

    public final class ResetInputError implements UiState {
        /**
         * The only instance; it clears an error shown earlier by ShowInputError.
         */
        public static final UiState.ResetInputError INSTANCE = new UiState.ResetInputError();

        private ResetInputError() {
        }

        /**
         * Type-only equality, as with every data-less state here.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResetInputError)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // A constant hash, matching the type-only equals.
            return -2117729569;
        }

        public String toString() {
            return "ResetInputError";
        }
    }

    public final class ShowContent implements UiState {
        /**
         * The only instance; the private constructor stops any duplicate.
         */
        public static final UiState.ShowContent INSTANCE = new UiState.ShowContent();

        private ShowContent() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowContent)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 171838350;
        }

        public String toString() {
            return "ShowContent";
        }
    }

    public final class ShowFailure implements UiState {
        /**
         * The only instance; it carries no error detail.
         */
        public static final UiState.ShowFailure INSTANCE = new UiState.ShowFailure();

        private ShowFailure() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowFailure)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return -1866266465;
        }

        public String toString() {
            return "ShowFailure";
        }
    }

    public final class ShowInputError implements UiState {
        /**
         * The only instance; it has no field naming which input is wrong.
         */
        public static final UiState.ShowInputError INSTANCE = new UiState.ShowInputError();

        private ShowInputError() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowInputError)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 733424937;
        }

        public String toString() {
            return "ShowInputError";
        }
    }

    public final class ShowSuccess implements UiState {
        /**
         * The only instance of the success state.
         */
        public static final UiState.ShowSuccess INSTANCE = new UiState.ShowSuccess();

        private ShowSuccess() {
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowSuccess)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 1648105240;
        }

        public String toString() {
            return "ShowSuccess";
        }
    }

    /**
     * The only state built with new, so it has to be compared with equals and not with ==.
     */
    public final class UpdateLoading implements UiState {
        /**
         * Whether loading is in progress, fixed at construction.
         */
        private final boolean isLoading;

        public UpdateLoading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        public final boolean isLoading() {
            return this.isLoading;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateLoading)) {
                return false;
            }
            // Equal only when both flags match, so UpdateLoading(true) and UpdateLoading(false)
            // differ.
            return this.isLoading == ((UpdateLoading) obj).isLoading;
        }

        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, which stays consistent with
            // equals.
            return Boolean.hashCode(this.isLoading);
        }

        public String toString() {
            // For example, this yields "UpdateLoading(isLoading=true)".
            return "UpdateLoading(isLoading=" + this.isLoading + ")";
        }
    }
}
