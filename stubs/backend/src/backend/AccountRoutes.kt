// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// Sign-in (password, 2FA code, IP confirmation, unverified e-mail), sign-up, e-mail verification,
// token exchange and refresh, logout, the user, passwords, 2FA setup and the account settings.
package backend

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

private fun strongEnough(password: String) = password.length >= 8 && password.any(Char::isLetter) && password.any(Char::isDigit)

/** AuthorizationResultV1Entity with tokens of a new session. */
private fun Store.authorizedV1(user: Store.User): Map<String, Any?> = newSession(user).let {
    mapOf(
        "Result" to "Authorized", "ResultHash" to null,
        "AuthToken" to it.accessToken, "AuthTokenExpiresAt" to it.accessExpiresAt.toString(),
        "RefreshToken" to it.refreshToken, "RefreshTokenExpiresAt" to it.refreshExpiresAt.toString(),
        "Code" to null, "Message" to null,
    )
}

private fun pendingV1(result: String, hash: String): Map<String, Any?> = mapOf(
    "Result" to result, "ResultHash" to hash, "AuthToken" to null, "AuthTokenExpiresAt" to null,
    "RefreshToken" to null, "RefreshTokenExpiresAt" to null, "Code" to null, "Message" to null,
)

/** After the password (and the 2FA code when [otpDone]): the next step of the sign-in. */
private fun Store.signInStep(user: Store.User, otpDone: Boolean): Map<String, Any?> = when {
    user.otpSecret != null && !otpDone -> pendingV1("OTPVerifyRequired", newHash(user, "otp"))
    user.ipConfirmationRequired -> {
        sendMail(user, "ip-confirmation")
        pendingV1("IPConfirmationRequired", newHash(user, "ip-attempt"))
    }
    else -> authorizedV1(user)
}

internal fun userJson(store: Store, u: Store.User): Map<String, Any?> = mapOf(
    "id" to u.id, "publicKey" to u.publicKey, "sagaPublicKey" to u.sagaPublicKey, "username" to u.username, "email" to u.email,
    "isEmailVerified" to u.emailVerified, "isPasswordSet" to u.passwordSet, "isSoftBanned" to u.softBanned,
    "imageUrl" to u.imageUrl, "level" to 0, "hasActiveSubscriptions" to store.hasActiveSubscription(u), "countryCode" to u.countryCode,
    "settings" to mapOf(
        "enabledDeviceConfirmation" to u.deviceConfirmationEnabled, "tradingApiToken" to "",
        "isSubscribedToNewsletters" to u.subscribedToNewsletters, "targetsLimit" to 100,
    ),
    "steamAccount" to mapOf(
        "steamId" to u.steamId, "icon" to "", "tradeUrl" to u.tradeUrl, "apiKey" to u.steamApiKey,
        "apiKeyStatus" to (if (u.steamApiKey == null) null else "valid"), "username" to "", "isProfilePrivate" to u.steamProfilePrivate, "level" to 0,
    ),
    "twitchAccount" to null, "twitterAccount" to null, "ethereumAccount" to u.ethereumAddress?.let { mapOf("address" to it) }, "linkedGames" to emptyList<Any>(),
    "agreementsInfo" to mapOf("isConfirmed" to u.agreementsConfirmed, "updated" to u.agreementsUpdated),
    "regType" to "email",
    "features" to listOf(mapOf("name" to "P2P", "enabled" to u.p2pEnabled), mapOf("name" to "p2pOnboardingSeen", "enabled" to u.p2pOnboardingSeen)),
    "restrictions" to emptyList<Any>(),
    "storefront" to mapOf("disabled" to u.storefrontDisabled, "alias" to u.storefrontAlias),
)

internal fun BackendStandIn.accountRoutes() {
    on("POST", "/marketplace-api/{version}/sign-in") { c ->
        val user = c.store.findUser(c.need("Email")) ?: throw ApiError(400, "AccountNotFound", "No account with this e-mail")
        if (!c.store.checkPassword(user, c.need("Password"))) throw ApiError(400, "BadCredentials", "Wrong e-mail or password")
        if (!user.emailVerified) throw ApiError(400, "EmailIsNotVerified", "The e-mail is not verified")
        c.store.signInStep(user, otpDone = false)
    }
    on("POST", "/marketplace-api/{version}/verify-otp") { c ->
        val hash = c.need("ResultHash")
        val user = c.store.peekHash(hash, "otp") ?: throw ApiError(400, "OTPSessionExpired", "The sign-in session has expired")
        if (!Store.checkTotp(user.otpSecret ?: "", c.need("Code"))) throw ApiError(400, "InvalidOTPCode", "Wrong code")
        c.store.takeHash(hash, "otp")
        c.store.signInStep(user, otpDone = true)
    }
    on("POST", "/marketplace-api/{version}/sign-in/exchange-token") { c ->
        val user = c.store.takeHash(c.need("ResultHash"), "exchange") ?: throw ApiError(400, "InvalidResultHash", "Unknown or used hash")
        c.store.signInStep(user, otpDone = false)
    }
    on("POST", "/marketplace-api/{version}/user/client-ip/confirm") { c ->
        val hash = c.map().values.firstOrNull { it is String }?.toString().orEmpty()
        val user = c.store.takeHash(hash, "ip-confirmation") ?: throw ApiError(400, "IPConfirmationExpired", "The confirmation link has expired")
        c.store.authorizedV1(user)
    }
    on("POST", "/marketplace-api/{version}/user/client-ip/resend-confirmation") { c ->
        val user = c.str("ResultHash", "resultHash", "hash")?.let { c.store.peekHash(it, "ip-attempt") }
            ?: c.str("Email", "email")?.let { c.store.findUser(it) }
        if (user != null) c.store.sendMail(user, "ip-confirmation")
        Unit
    }
    on("POST", "/marketplace-api/{version}/refresh-token") { c ->
        val s = c.store.refresh(c.need("RefreshToken")) ?: throw ApiError(401, "InvalidRefreshToken", "Refresh token is unknown or expired")
        mapOf(
            "AuthToken" to s.accessToken, "AuthTokenExpiresAt" to s.accessExpiresAt.toString(),
            "RefreshToken" to s.refreshToken, "RefreshTokenExpiresAt" to s.refreshExpiresAt.toString(), "Code" to null, "Message" to null,
        )
    }
    on("DELETE", "/account/{version}/logout") { c ->
        c.user()
        c.session()?.let { c.store.revoke(it) }
        Unit
    }
    on("POST", "/marketplace-api/{version}/l_attempt") { c -> mapOf("Exists" to (c.store.findUser(c.need("Email", "email")) != null)) }
    on("POST", "/account/{version}/sign-up") { c ->
        val email = c.need("email").trim()
        val password = c.need("password")
        if (!EMAIL.matches(email)) throw ApiError(400, "INVALID_EMAIL", "The e-mail is not valid")
        if (!strongEnough(password)) throw ApiError(400, "PASSWORD_NOT_STRONG_ENOUGH", "At least 8 characters with letters and digits")
        if (c.store.findUser(email) != null) throw ApiError(400, "CredentialsAlreadyExists", "The e-mail is already registered")
        val user = c.store.addUser(email, password, c.str("username")?.ifBlank { null } ?: email.substringBefore('@'), emailVerified = false)
        user.subscribedToNewsletters = c.map()["isSubscribedToNewsletters"] == true
        user.agreementsConfirmed = c.map()["agreementsConfirmed"] != false
        c.store.sendMail(user, "verify-email")
        mapOf("id" to user.id, "code" to null, "message" to null)
    }
    on("GET", "/account/{version}/verify-email") { c ->
        val user = c.store.takeHash(c.query("hash").orEmpty(), "verify-email") ?: throw ApiError(400, "InvalidHash", "The link is not valid")
        user.emailVerified = true
        mapOf("email" to user.email, "isVerify" to true, "token" to c.store.newSession(user).accessToken)
    }
    on("POST", "/account/{version}/resend-email-verification") { c ->
        c.str("email", "Email")?.let { c.store.findUser(it) }?.takeIf { !it.emailVerified }?.let { c.store.sendMail(it, "verify-email") }
        Unit
    }
    on("POST", "/account/{version}/reset-password") { c ->
        c.store.findUser(c.need("email"))?.let { c.store.sendMail(it, "reset-password") }
        Unit
    }
    on("POST", "/account/{version}/reset-password-complete") { c ->
        val password = c.need("NewPassword")
        if (!strongEnough(password)) throw ApiError(400, "WeakPassword", "At least 8 characters with letters and digits")
        val user = c.store.takeHash(c.need("Token"), "reset-password") ?: throw ApiError(400, "InvalidToken", "The recovery link is not valid")
        c.store.setPassword(user, password)
        c.store.revokeAll(user)
        user.emailVerified = true
        val s = c.store.newSession(user)
        mapOf(
            "auth_result" to "Authorized", "result_hash" to null, "token" to s.accessToken, "token_expires_at" to s.accessExpiresAt.toString(),
            "refresh_token" to s.refreshToken, "refresh_token_expires_at" to s.refreshExpiresAt.toString(), "code" to null, "message" to null,
        )
    }
    on("POST", "/account/{version}/create-password") { c ->
        val user = c.user()
        val password = c.need("password")
        if (!strongEnough(password)) throw ApiError(400, "WeakPassword", "At least 8 characters with letters and digits")
        c.store.setPassword(user, password)
        Unit
    }
    on("POST", "/marketplace-api/{version}/user/change-password") { c ->
        val user = c.user()
        if (!c.store.checkPassword(user, c.need("OldPassword"))) throw ApiError(400, "BadCredentials", "The old password does not match")
        val password = c.need("NewPassword")
        if (!strongEnough(password)) throw ApiError(400, "WeakPassword", "At least 8 characters with letters and digits")
        c.store.setPassword(user, password)
        c.store.revokeAll(user)
        c.store.authorizedV1(user)
    }
    on("GET", "/account/{version}/user") { c -> userJson(c.store, c.user()) }
    on("PATCH", "/account/{version}/user/username") { c ->
        val user = c.user()
        user.username = c.need("username", "Username").trim().ifEmpty { throw ApiError(400, "InvalidParam", "Empty username") }
        userJson(c.store, user)
    }
    on("PUT", "/account/{version}/confirm-agreements") { c ->
        val user = c.user()
        user.agreementsConfirmed = c.map()["isConfirmedAgreements"] == true
        user.agreementsUpdated = Store.now()
        user.subscribedToNewsletters = c.map()["isSubscribedToNewsletters"] == true
        userJson(c.store, user)
    }
    on("PATCH", "/account/{version}/user/p2p/enable") { c -> c.user().also { it.p2pEnabled = true }.let { userJson(c.store, it) } }
    on("PATCH", "/account/{version}/user/p2p/onboarding-seen") { c -> c.user().also { it.p2pOnboardingSeen = true }.let { userJson(c.store, it) } }
    on("GET", "/marketplace-api/{version}/user/security") { c ->
        mapOf("MFA" to mapOf("OTP" to mapOf("Enabled" to (c.user().otpSecret != null))))
    }
    on("GET", "/marketplace-api/{version}/user/security/mfa/otp/secret") { c ->
        val user = c.user()
        val secret = Store.newOtpSecret()
        user.pendingOtpSecret = secret
        mapOf("Secret" to secret, "QRImageURL" to "otpauth://totp/${user.email}?secret=$secret")
    }
    on("POST", "/marketplace-api/{version}/user/security/mfa/otp/enable") { c ->
        val user = c.user()
        val secret = c.need("Secret")
        if (secret != user.pendingOtpSecret) throw ApiError(400, "InvalidSecret", "Request a new secret first")
        if (!Store.checkTotp(secret, c.need("Code"))) throw ApiError(400, "InvalidOTPCode", "Wrong code")
        user.otpSecret = secret
        user.pendingOtpSecret = null
        c.store.authorizedV1(user)
    }
    on("POST", "/marketplace-api/{version}/user/security/mfa/otp/disable") { c ->
        val user = c.user()
        val secret = user.otpSecret ?: throw ApiError(400, "OTPNotEnabled", "2FA is not enabled")
        if (!Store.checkTotp(secret, c.need("Code", "code"))) throw ApiError(400, "InvalidOTPCode", "Wrong code")
        user.otpSecret = null
        Unit
    }
    on("PUT", "/account/{version}/trade-url") { c -> c.user().tradeUrl = c.need("tradeUrl"); Unit }
    on("PATCH", "/account/{version}/user/steam-api-key") { c -> c.user().steamApiKey = c.need("steamApiKey"); Unit }
    on("PUT", "/account/{version}/account-settings") { c ->
        val user = c.user()
        user.deviceConfirmationEnabled = c.map()["enabledDeviceConfirmation"] == true
        user.subscribedToNewsletters = c.map()["isSubscribedToNewsletters"] == true
        Unit
    }
    on("PUT", "/account/{version}/user/update-steam-email") { c ->
        val user = c.user()
        val email = c.need("email").trim()
        if (!EMAIL.matches(email)) throw ApiError(400, "INVALID_EMAIL", "The e-mail is not valid")
        if (c.store.findUser(email)?.takeIf { it !== user } != null) throw ApiError(400, "CredentialsAlreadyExists", "The e-mail is already registered")
        user.email = email
        user.emailVerified = false
        user.subscribedToNewsletters = c.map()["isSubscribedToNewsletters"] == true
        c.store.sendMail(user, "verify-email")
        Unit
    }
    on("POST", "/marketplace-api/{version}/user/payment-country") { c ->
        c.user().countryCode = c.str("CountryCode", "countryCode", "country") ?: throw ApiError(400, "InvalidParam", "country is required")
        Unit
    }
    on("POST", "/account/{version}/storefront/settings") { c ->
        val user = c.user()
        user.storefrontDisabled = c.map()["disabled"] == true
        user.storefrontAlias = c.str("alias")
        Unit
    }
    on("GET", "/account/{version}/storefront/info/{walletId}") { c ->
        c.user()
        val owner = c.store.users.firstOrNull { it.id == c.param("walletId") || it.storefrontAlias == c.param("walletId") }
            ?: throw ApiError(404, "NotFound", "No storefront")
        mapOf("disabled" to owner.storefrontDisabled, "alias" to owner.storefrontAlias, "imageUrl" to owner.imageUrl, "walletId" to owner.id)
    }
    on("GET", "/account/{version}/user/account-removal/reasons") { c ->
        c.user()
        mapOf("reasons" to listOf("No longer needed", "Privacy", "Other").map { mapOf("name" to it, "custom" to (it == "Other")) })
    }
    on("GET", "/account/{version}/user/account-removal/status") { c -> mapOf("status" to if (c.user().removalReason != null) "active" else "inactive") }
    on("POST", "/account/{version}/user/account-removal/request") { c ->
        c.user().removalReason = c.need("reason")
        Unit
    }
    on("POST", "/marketplace-api/{version}/user/device/register") { c ->
        c.user().pushTokens += c.need("DeviceToken")
        Unit
    }
    on("GET", "/account/{version}/sign-in/social-account-merge-hash") { c -> mapOf("hash" to c.store.newHash(c.user(), "exchange")) }
    // Both jwt values here are plain text, a fixed prefix followed by the user id, with no
    // signature. A Zendesk JWT is a signed token made of header, payload and signature parts, so
    // Zendesk's check would reject these.
    on("GET", "/account/{version}/token/zendesk/sso") { c -> mapOf("jwt" to "stand-in." + c.user().id) }
    on("GET", "/account/{version}/token/zendesk/live-chat") { c -> mapOf("jwt" to "stand-in." + c.user().id) }
    on("GET", "/account/{version}/user/blocked-balance") { c ->
        c.user()
        mapOf("amounts" to emptyMap<String, Any>(), "pendingWithdrawals" to emptyMap<String, Any>(), "reserved" to emptyMap<String, Any>())
    }
}
