package app.home;

import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType;

/**
 * Carries the external login type unchanged; a null passed in is returned by the getter.
 */
public final class OpenExternalLogin extends ActionDestination {
    private final ExternalLoginScreenType.ExternalLoginType screenType;

    public OpenExternalLogin(ExternalLoginScreenType.ExternalLoginType screenType) {
        super();
        this.screenType = screenType;
    }

    public final ExternalLoginScreenType.ExternalLoginType getScreenType() {
        return this.screenType;
    }
}
