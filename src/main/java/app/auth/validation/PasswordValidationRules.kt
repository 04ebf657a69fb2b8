/*
 * Maps an empty password to the password-empty message resource, and any other password to null.
 */
package app.auth.validation

import app.resources3.ResourceIds

/**
 * Password validation rules for authentication.
 */
interface PasswordValidationRules {

    fun passwordRequiredRes(password: String): Int? {
        return when {
            password.isEmpty() -> ResourceIds.passwordEmptyMessage
            else -> null
        }
    }

    /**
     * Gives the same result as passwordRequiredRes, written with takeIf.
     */
    fun passwordEmptyRes(password: String): Int? {
        return ResourceIds.passwordEmptyMessage.takeIf { password.isEmpty() }
    }
}
