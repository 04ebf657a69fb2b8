/*
 * An immutable view state holding one flag. Equality, hashing and the text form all derive from
 * that flag alone, so two instances built with the same value compare equal.
 */
package app.viewstate;

import app.mvi2.ViewState;

/**
 * View state for the username screen.
 */
public final class UsernameViewState implements ViewState {
    private final boolean isLoadingShown;

    public UsernameViewState(boolean isLoadingShown) {
        this.isLoadingShown = isLoadingShown;
    }

    public final boolean getLoadingShown() {
        return this.isLoadingShown;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof UsernameViewState)) return false;
        return this.isLoadingShown == ((UsernameViewState) other).isLoadingShown;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals, since equal states share the same flag and therefore the
        // same hash.
        return Boolean.hashCode(this.isLoadingShown);
    }

    @Override
    public String toString() {
        return "UsernameViewState(isLoadingShown=" + this.isLoadingShown + ")";
    }
}
