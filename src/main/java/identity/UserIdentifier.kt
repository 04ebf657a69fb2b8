package identity

/**
 * The string is kept in the private value. Data-class equality also checks the subtype, so
 * Email("a") is not equal to Phone("a").
 */
public sealed class UserIdentifier(private val value: String) {
    /**
     * Represents the User's email address.
     *
     */
    public data class Email(val emailAddress: String) : UserIdentifier(emailAddress)

    /**
     * Represents a User's phone number.
     *
     */
    public data class Phone(val phoneNumber: String) : UserIdentifier(phoneNumber)

    /**
     * Represents a user URL.
     *
     */
    public data class Url(val url: String) : UserIdentifier(url)

    /**
     * Represents plain text that is none of the other kinds.
     *
     */
    public data class None(val normalText: String) : UserIdentifier(normalText)
}
