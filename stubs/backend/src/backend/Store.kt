// Stand-in of the marketplace backend for tests and the start command (BackendMain) - not the real service.
// The in-memory store: users (salted PBKDF2 password hashes), sessions, items and offers, targets,
// balances per currency (in cents), transactions, mails sent, and the CMS content.
package backend

import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** An error answer: HTTP status, error code (the app's labels such as "BadCredentials") and message. */
class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

class Store {

    class User(val id: String, var email: String, var username: String, var emailVerified: Boolean) {
        internal var salt: ByteArray? = null
        internal var passwordHash: ByteArray? = null
        val passwordSet: Boolean get() = passwordHash != null
        val publicKey: String = randomHex(16)
        /** The key the profile's "Copy public key" row copies. */
        val sagaPublicKey: String = randomHex(16)
        var otpSecret: String? = null
        internal var pendingOtpSecret: String? = null
        var ipConfirmationRequired = false
        var agreementsConfirmed = true
        var agreementsUpdated = 0L
        var subscribedToNewsletters = false
        var deviceConfirmationEnabled = false
        var p2pEnabled = false
        var p2pOnboardingSeen = false
        var tradeUrl = ""
        /** The linked Steam account's id ("" when none is linked). */
        var steamId = ""
        /** Whether the linked Steam profile (and so its inventory) is private (exchange helper: the item lists ask to make it public). */
        var steamProfilePrivate = false
        var steamApiKey: String? = null
        var countryCode = "US"
        var imageUrl = ""
        var softBanned = false
        var storefrontDisabled = false
        var storefrontAlias: String? = null
        /** The linked MetaMask wallet's address (Metamask account screen), null when none is linked. */
        var ethereumAddress: String? = null
        val balances = mutableMapOf<String, Long>()
        val pushTokens = mutableListOf<String>()
        var removalReason: String? = null
        var usPerson: Boolean? = null
        /** The identity check's status as the KYC state route answers it ("none", "KYCStateInReview", "KYCStateApproved" ...). */
        var kycIdentityStatus = "none"
        val favorites = linkedSetOf<String>()
        val carts = mutableMapOf<String, MutableList<String>>()
        val localReviews = linkedMapOf<String, Map<String, Any?>>()
        val reviewSources = linkedMapOf<String, Map<String, Any?>>()
        /** The KYC history: applications and data requests, as the history routes answer them ("ID", "CreatedAt", "Type", "Status", "Reasons"). */
        val kycApplications = mutableListOf<Map<String, Any?>>()
        val kycDataRequests = mutableListOf<Map<String, Any?>>()
    }

    class Offer(val offerId: String, var price: Long, var currency: String, var marketType: String, val createdAt: Long)

    class Item(
        val itemId: String, val classId: String, val gameId: String, var ownerId: String?,
        val title: String, val image: String, val description: String, val categoryPath: String,
        val createdAt: Long,
    ) {
        var offer: Offer? = null
        var exterior: String? = null
        var tradable = true
        /** Held in the marketplace's own inventory (withdrawable to Steam), not in the owner's Steam inventory. */
        var inMarket = false
        /** The titles of the stickers applied to it (the market's stickers filter matches them). */
        var stickers = listOf<String>()
        /** The item's trade platform as the listings give it ("steam"; "blockchain" for an item traded off Steam). */
        var gameType = "steam"
        /** A pack's contents (the titles of the items opening it gives); empty for an item that is no pack. */
        var packContents = listOf<String>()
    }

    /**
     * A withdraw to Steam (exchange helper): the stand-in has no Steam, so its trade is accepted at once,
     * unless [error] (such as "InvalidTradeURL") made it fail.
     */
    class Transfer(val transferId: String, val userId: String, val assetIds: List<String>, val createdAt: Long, val error: String = "")

    class Target(
        val targetId: String, val userId: String, val gameId: String, val title: String,
        val attributes: Map<String, Any?>, var amount: Long, var price: Long, var currency: String,
        var active: Boolean, val createdAt: Long,
    )

    class Transaction(
        val id: String, val userId: String, val type: String, var status: String, val updatedAt: Long,
        val subject: String, val amount: Long, val currency: String, val from: String, val to: String,
        val action: String, val customId: String, val changeType: String,
    )

    class Session(val userId: String, val accessToken: String, val accessExpiresAt: Long, val refreshToken: String, val refreshExpiresAt: Long)

    /** A mail the backend "sent": kind is verify-email, reset-password or ip-confirmation; hash is the link's key. */
    data class Mail(val to: String, val kind: String, val hash: String)

    data class Subscription(val id: String, val name: String, val price: Long, val currency: String, val periodDays: Long, val cashbackPercent: String)
    class UserSubscription(val id: String, val userId: String, val subscriptionId: String, val dateStart: Long, val dateEnd: Long)

    data class FaqCategory(val language: String, val categoryId: String, val title: String, val order: Int)
    data class FaqArticle(val language: String, val categoryId: String, val title: String, val description: String, val order: Int)
    data class Document(val title: String, val updatedAt: String, val text: String)
    /** A game of the CDN's games list (the market's game filter). */
    data class Game(val id: String, val slug: String, val title: String, val type: String, val maintenance: Boolean)

    private class Pending(val userId: String, val kind: String, val email: String)

    val users = mutableListOf<User>()
    val items = mutableListOf<Item>()
    val games = mutableListOf<Game>()
    /** Sticker titles the market's stickers filter offers (the CDN filters serve its slots for the CS:GO game a8db). */
    val stickers = mutableListOf<String>()
    val targets = mutableListOf<Target>()
    val transactions = mutableListOf<Transaction>()
    val transfers = mutableListOf<Transfer>()
    val mails = mutableListOf<Mail>()
    val faqCategories = mutableListOf<FaqCategory>()
    val faqArticles = mutableListOf<FaqArticle>()
    /** CMS documents by "privacyPolicy"/"termsOfUse" and upper-case language, e.g. "termsOfUse:EN". */
    val documents = mutableMapOf<String, Document>()
    /** Realtime (websocket) tokens issued by galvato-auth, token to user id. */
    val realtimeTokens = mutableMapOf<String, String>()
    val subscriptions = mutableListOf<Subscription>()
    val userSubscriptions = mutableListOf<UserSubscription>()
    /** Promo codes: code to the (gameId, title) of the items it gives; a code is used once. */
    val promoCodes = mutableMapOf<String, List<Pair<String, String>>>()
    /** Payment methods (money helper): per payment type ("BalanceDeposit"/"BalanceWithdraw"), with their field type and properties JSON. */
    data class PaymentMethod(
        val id: String, val title: String, val paymentType: String, val fieldType: String, val properties: String,
        /** Its limits and fee (USD decimal strings, fee in percent), sent in AdditionalProperties (USD action list). */
        val min: String = "0", val max: String = "0", val feePercent: String = "0", val feeStatic: String = "0",
        val tinValidationLimitLeft: String = "0",
    )
    /** A user's saved (tokenised) card or wallet of a payment method. */
    data class SavedCard(val id: String, val userId: String, val paymentMethodId: String, val title: String, val token: String = "")
    val paymentMethods = mutableListOf<PaymentMethod>()
    val savedCards = mutableListOf<SavedCard>()
    /** Tokenizations a card add opened (id to its payment method id), before a card token is set on them. */
    val tokenizations = mutableMapOf<String, String>()
    /** Deposits/withdrawals the payment method form asked for (amount as the app sends it); none is ever paid. */
    data class PaymentTransaction(val id: String, val userId: String, val paymentMethodId: String, val paymentType: String, val amount: String, val currency: String)
    val paymentTransactions = mutableListOf<PaymentTransaction>()
    /** The fields each payment transaction was sent with (name to value: a saved card's field type to its id), by transaction id. */
    val paymentFields = mutableMapOf<String, Map<String, String>>()
    /** Each payment transaction's state by id ("Initiated" until [settlePayment] completes or fails it). */
    val paymentStates = mutableMapOf<String, String>()

    /** Completes or fails a payment transaction, as its provider would: a completed deposit adds its amount to the balance, a failed withdraw gives it back. */
    @Synchronized
    fun settlePayment(id: String, completed: Boolean) {
        val transaction = paymentTransactions.first { it.id == id }
        paymentStates[id] = if (completed) "Completed" else "Failed"
        if (completed == (transaction.paymentType == "BalanceDeposit")) addMoney(userById(transaction.userId)!!, transaction.currency, transaction.amount.toLong())
    }
    /** Firebase installations (id to refresh token) and their auth tokens (token to id). */
    val installations = mutableMapOf<String, String>()
    val installationTokens = mutableMapOf<String, String>()
    /** The Remote Config template's values; its version counts the changes. */
    val remoteConfig = mutableMapOf<String, String>()
    var remoteConfigVersion = 1L
        private set
    private val sessions = mutableMapOf<String, Session>()
    private val refreshIndex = mutableMapOf<String, Session>()
    private val pending = mutableMapOf<String, Pending>()

    var accessTokenLifetimeSeconds = 3600L
    var refreshTokenLifetimeSeconds = 30L * 24 * 3600

    // ---- seeding helpers for tests --------------------------------------------------------

    @Synchronized
    fun addUser(email: String, password: String?, username: String = email.substringBefore('@'), emailVerified: Boolean = true): User {
        if (findUser(email) != null) throw ApiError(400, "CredentialsAlreadyExists", "E-mail already registered")
        val user = User(UUID.randomUUID().toString(), email, username, emailVerified)
        if (password != null) setPassword(user, password)
        users += user
        return user
    }

    /** Turns 2FA on for the user and returns the base32 secret (codes: [totp]). */
    @Synchronized
    fun enableOtp(email: String): String = newOtpSecret().also { user(email).otpSecret = it }

    @Synchronized
    fun setBalance(email: String, currency: String, cents: Long) { user(email).balances[currency.uppercase()] = cents }

    @Synchronized
    fun balance(email: String, currency: String): Long = user(email).balances[currency.uppercase()] ?: 0L

    /** An item in [ownerEmail]'s inventory (or the market's own stock when null); listed on the market when [price] is given. */
    @Synchronized
    fun addItem(
        ownerEmail: String?, gameId: String, title: String, price: Long? = null, currency: String = "USD",
        marketType: String = "garvetor", image: String = "", categoryPath: String = "",
    ): Item {
        val item = Item(
            UUID.randomUUID().toString(), "cls-" + title.lowercase().hashCode().toUInt().toString(16), gameId,
            ownerEmail?.let { user(it).id }, title, image, title, categoryPath, now(),
        )
        if (price != null) item.offer = Offer(UUID.randomUUID().toString(), price, currency.uppercase(), marketType, now())
        items += item
        return item
    }

    @Synchronized
    fun addGame(id: String, title: String, type: String = "steam", maintenance: Boolean = false): Game =
        Game(id, title.lowercase().replace(Regex("[^a-z0-9]+"), "-").trim('-'), title, type, maintenance).also { games += it }

    @Synchronized
    fun addTarget(email: String, gameId: String, title: String, amount: Long, price: Long, currency: String = "USD"): Target {
        val target = Target(UUID.randomUUID().toString(), user(email).id, gameId, title, mapOf("title" to title), amount, price, currency.uppercase(), true, now())
        targets += target
        return target
    }

    @Synchronized
    fun addSubscription(name: String, price: Long, currency: String = "USD", periodDays: Long = 30, cashbackPercent: String = "1"): Subscription =
        Subscription(UUID.randomUUID().toString(), name, price, currency.uppercase(), periodDays, cashbackPercent).also { subscriptions += it }

    @Synchronized
    fun addPromoCode(code: String, vararg items: Pair<String, String>) { promoCodes[code] = items.toList() }

    @Synchronized
    fun addFaqCategory(language: String, categoryId: String, title: String, order: Int = 0) { faqCategories += FaqCategory(language.lowercase(), categoryId, title, order) }

    @Synchronized
    fun addFaqArticle(language: String, categoryId: String, title: String, description: String, order: Int = 0) { faqArticles += FaqArticle(language.lowercase(), categoryId, title, description, order) }

    @Synchronized
    fun setDocument(kind: String, language: String, title: String, text: String, updatedAt: String = "2024-01-01T00:00:00.000Z") {
        documents["$kind:${language.uppercase()}"] = Document(title, updatedAt, text)
    }

    /** The last mail of [kind] sent to [email], or null. */
    @Synchronized
    fun lastMail(email: String, kind: String): Mail? = mails.lastOrNull { it.to.equals(email, true) && it.kind == kind }

    /** A hash for sign-in/exchange-token, as an external sign-in (web view) would hand to the app. */
    @Synchronized
    fun issueExchangeHash(email: String): String = newHash(user(email), "exchange")

    /** The provider's page behind a link with a merge [hash] (sign-in/social-account-merge-hash): links [steamId] to that user and returns the result hash it redirects with. */
    @Synchronized
    fun linkSteam(hash: String, steamId: String): String? = takeHash(hash, "exchange")?.let { it.steamId = steamId; newHash(it, "exchange") }

    /** A little demo data (used by BackendMain only). */
    @Synchronized
    fun setRemoteConfig(key: String, value: String) {
        remoteConfig[key] = value
        remoteConfigVersion++
    }

    fun seedDemo() {
        addUser("demo@example.com", "Demo-password-1", "demo")
        addGame("a8db", "Demo Shooter")
        addGame("9a92", "Demo Arena")
        setBalance("demo@example.com", "USD", 100_00)
        addUser("seller@example.com", "Seller-password-1", "seller")
        addItem("seller@example.com", "a8db", "Demo Knife | Field-Tested", 25_00)
        addItem("seller@example.com", "a8db", "Demo Rifle | Minimal Wear", 4_50, marketType = "p2p")
        addItem("seller@example.com", "9a92", "Demo Courier", 1_20)
        addItem("demo@example.com", "a8db", "Demo Pistol | Factory New")
        addTarget("demo@example.com", "a8db", "Demo Rifle | Minimal Wear", 1, 4_00)
        addSubscription("Demo plan", 9_99)
        addPromoCode("DEMO-CODE", "a8db" to "Demo Sticker")
        addFaqCategory("en", "general", "General", 1)
        addFaqArticle("en", "general", "What is this?", "A **demo** article.", 1)
        setDocument("termsOfUse", "EN", "Terms of use", "# Terms\nDemo terms.")
        setDocument("privacyPolicy", "EN", "Privacy policy", "# Privacy\nDemo policy.")
    }

    // ---- lookups ----------------------------------------------------------------------------

    @Synchronized
    fun findUser(email: String): User? = users.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    @Synchronized
    fun user(email: String): User = findUser(email) ?: throw IllegalArgumentException("No user $email")

    fun userById(id: String?): User? = users.firstOrNull { it.id == id }

    fun item(itemId: String): Item? = items.firstOrNull { it.itemId == itemId }

    fun itemByOffer(offerId: String): Item? = items.firstOrNull { it.offer?.offerId == offerId }

    /** The prices (minor units) of the offers on sale for [title]. */
    fun offerPrices(title: String): List<Long> = items.filter { it.title.equals(title, true) }.mapNotNull { it.offer?.price }

    // ---- passwords, sessions and one-time hashes ---------------------------------------------

    fun setPassword(user: User, password: String) {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        user.salt = salt
        user.passwordHash = hash(password, salt)
    }

    fun checkPassword(user: User, password: String): Boolean {
        val salt = user.salt ?: return false
        return java.security.MessageDigest.isEqual(hash(password, salt), user.passwordHash)
    }

    fun newSession(user: User): Session {
        val session = Session(user.id, randomHex(32), now() + accessTokenLifetimeSeconds, randomHex(32), now() + refreshTokenLifetimeSeconds)
        sessions[session.accessToken] = session
        refreshIndex[session.refreshToken] = session
        return session
    }

    fun sessionOf(accessToken: String): Session? = sessions[accessToken]?.takeIf { it.accessExpiresAt > now() }

    /** Swaps a refresh token for a new session (the old pair is revoked); null when unknown or expired. */
    fun refresh(refreshToken: String): Session? {
        val old = refreshIndex[refreshToken]?.takeIf { it.refreshExpiresAt > now() } ?: return null
        revoke(old)
        return newSession(userById(old.userId) ?: return null)
    }

    fun revoke(session: Session) {
        sessions.remove(session.accessToken)
        refreshIndex.remove(session.refreshToken)
    }

    fun revokeAll(user: User) = sessions.values.filter { it.userId == user.id }.forEach(::revoke)

    /** Expires [user]'s access tokens now (refresh tokens stay valid), for token-refresh tests. */
    @Synchronized
    fun expireAccessTokens(email: String) {
        val id = user(email).id
        sessions.values.filter { it.userId == id }.forEach { sessions[it.accessToken] = Session(it.userId, it.accessToken, 0, it.refreshToken, it.refreshExpiresAt) }
    }

    fun newHash(user: User, kind: String): String = randomHex(24).also { pending[it] = Pending(user.id, kind, user.email) }

    fun sendMail(user: User, kind: String): Mail = Mail(user.email, kind, newHash(user, kind)).also { mails += it }

    /** Uses up a one-time hash of [kind]; null when unknown. */
    fun takeHash(hash: String, kind: String): User? {
        val p = pending[hash]?.takeIf { it.kind == kind } ?: return null
        pending.remove(hash)
        return userById(p.userId)
    }

    fun peekHash(hash: String, kind: String): User? = pending[hash]?.takeIf { it.kind == kind }?.let { userById(it.userId) }

    // ---- money and trading ------------------------------------------------------------------

    fun hasActiveSubscription(user: User): Boolean = userSubscriptions.any { it.userId == user.id && it.dateEnd > now() }

    fun balanceOf(user: User, currency: String): Long = user.balances[currency.uppercase()] ?: 0L

    fun addMoney(user: User, currency: String, cents: Long) {
        user.balances[currency.uppercase()] = balanceOf(user, currency) + cents
    }

    fun record(user: User, type: String, subject: String, amount: Long, currency: String, from: String, to: String, customId: String, changeType: String) {
        transactions += Transaction(UUID.randomUUID().toString(), user.id, type, "success", now(), subject, amount, currency, from, to, type, customId, changeType)
    }

    /**
     * Buys the offers: each must be active, not the buyer's own and priced as the buyer saw it;
     * the buyer must afford the total per currency. Items move to the buyer, money to the sellers.
     */
    fun buy(buyer: User, wanted: List<Triple<String, Long, String>>): List<Item> {
        if (wanted.map { it.first }.toSet().size != wanted.size) throw ApiError(400, "InvalidParam", "An offer is listed twice")
        val bought = wanted.map { (offerId, price, currency) ->
            val item = itemByOffer(offerId) ?: throw ApiError(400, "OfferNotFound", "Offer $offerId is not on sale")
            val offer = item.offer!!
            if (item.ownerId == buyer.id) throw ApiError(400, "CannotBuyOwnOffer", "Offer $offerId is your own")
            if (offer.currency != currency.uppercase() || offer.price != price) throw ApiError(400, "PriceChanged", "Offer $offerId now costs ${offer.price} ${offer.currency}")
            item
        }
        bought.groupBy { it.offer!!.currency }.forEach { (currency, list) ->
            if (balanceOf(buyer, currency) < list.sumOf { it.offer!!.price }) throw ApiError(400, "BalanceInsufficientFunds", "Not enough $currency balance")
        }
        for (item in bought) {
            val offer = item.offer!!
            val seller = userById(item.ownerId)
            addMoney(buyer, offer.currency, -offer.price)
            record(buyer, "purchase", item.title, offer.price, offer.currency, buyer.id, seller?.id ?: "market", offer.offerId, "Debit")
            if (seller != null) {
                addMoney(seller, offer.currency, offer.price)
                record(seller, "sell", item.title, offer.price, offer.currency, buyer.id, seller.id, offer.offerId, "Credit")
            }
            item.ownerId = buyer.id
            item.offer = null
        }
        return bought
    }

    companion object {
        private val random = SecureRandom()
        private const val BASE32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

        fun now(): Long = System.currentTimeMillis() / 1000

        fun randomHex(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

        fun newOtpSecret(): String = (1..32).map { BASE32[random.nextInt(32)] }.joinToString("")

        private fun hash(password: String, salt: ByteArray): ByteArray =
            SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256)).encoded

        /** The 6-digit TOTP code (RFC 6238, SHA-1, 30 s) of a base32 secret at [epochSeconds]. */
        fun totp(secret: String, epochSeconds: Long = now()): String {
            val bits = secret.uppercase().filter { it in BASE32 }.map { BASE32.indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
            val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
            val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
            val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(epochSeconds / 30).array())
            val o = h[h.size - 1].toInt() and 0xf
            val code = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
            return (code % 1_000_000).toString().padStart(6, '0')
        }

        fun checkTotp(secret: String, code: String): Boolean = (-1..1).any { totp(secret, now() + it * 30) == code.trim() }
    }
}
