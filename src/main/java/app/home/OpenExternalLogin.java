/*
 * ActionDestination that carries one ExternalLoginScreenType, set in the constructor and returned
 * unchanged by getScreenType. Nothing checks the value for null.
 */
package app.home;

import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType;

public final class OpenExternalLogin extends ActionDestination {
    private final ExternalLoginScreenType screenType;

    public OpenExternalLogin(ExternalLoginScreenType screenType) {
        super();
        this.screenType = screenType;
    }

    public final ExternalLoginScreenType getScreenType() {
        return this.screenType;
    }
}
