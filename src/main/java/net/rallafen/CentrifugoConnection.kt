/*
 * Supplies a Centrifugo-based client with its socket address and with the channels to subscribe
 * for a user. getChannels joins three shared offer channels with eight channels named from the
 * user id. Every channel but the online one gets a MessageParser that pairs a parseFrom call on
 * the raw bytes with a mapper that turns the parsed message into a ConfigBase model. The Steam
 * config is fetched from remote config on first use, and only the transfer-status mapper needs it.
 */
package net.rallafen

import config.RemoteConfig
import app.remoteconfig.requests.SteamConfigRequest
import android.net.Uri
import app.centrifugo.BaseCentrifugoClient
import app.centrifugo.CentrifugoChannels
import app.centrifugo.CentrifugoConnector
import app.coroutines.CoroutineDispatchers
import app.market.model.AccountUpdatedAlvaRio
import app.market.model.BalanceUpdatedAlvaRio
import app.market.model.ConfigBase
import app.market.model.HistoryUpdatedMessage
import app.market.model.InstantPriceChangedMessage
import app.market.model.InstantPriceUnavailableMessage
import app.market.model.MoneyAlvaRio
import app.market.model.OfferLockChangedAlvaRio
import app.market.model.OfferRemovedAlvaRio
import app.market.model.ParcelableAction
import app.market.model.TransferStatusChangedAlvaRio
import app.scope.AppCoroutineScope
import app.session2.SessionIdHasher
import app.util.TextUtils2
import com.garvetor.dmarketmobile.data.alvario.entity.Message
import com.garvetor.dmarketmobile.data.alvario.entity.TransferStatusChangedMessage
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.remote.config.api.model.SteamConfig
import com.squareup.moshi.Moshi
import feature.toggles.FeatureToggleManager

/**
 * The constructor arguments other than environmentUrl and remoteConfig go straight to
 * BaseCentrifugoClient.
 */
class CentrifugoConnection(
    environmentUrl: String,
    applicationScope: AppCoroutineScope,
    dispatchers: CoroutineDispatchers,
    connectionTokenManager: CentrifugoConnector,
    moshi: Moshi,
    featureToggleManager: FeatureToggleManager,
    jkkatProvider: SessionIdHasher,
    remoteConfig: RemoteConfig,
) : BaseCentrifugoClient(
    applicationScope, dispatchers, connectionTokenManager, moshi, featureToggleManager, jkkatProvider
) {
    /**
     * Kept so that fetchSteamConfig can reach the remote config after construction.
     */
    private val remoteConfig: RemoteConfig = remoteConfig
    /**
     * The realtime_url setting names the server when set (tests point it at this machine); else
     * only the host of environmentUrl is kept, with the wss scheme. The socket path is fixed here.
     */
    private val url: String = String.format(
        "%s/centrifugov5/connection/websocket",
        System.getProperty(BaseCentrifugoClient.REALTIME_URL)?.trimEnd('/') ?: "wss://" + Uri.parse(environmentUrl).host
    )

    /**
     * SYNCHRONIZED lets concurrent first reads share one fetch. Kotlin's lazy does not cache a
     * thrown exception, so if fetchSteamConfig fails, the next read tries again.
     */
    private val lazySteamConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { fetchSteamConfig() }

    /**
     * Returns the string built once at construction, so a later change to the system property has
     * no effect on this instance.
     */
    override val webSocketUrl: String
        get() = url

    /**
     * The offer channels come first, then the user channels. The offer channels do not depend on
     * userId, so every user gets the same three.
     */
    override fun getChannels(userId: String): Array<ChannelSpec> {
        return createOfferChannels() + createUserChannels(userId)
    }

    /**
     * The online channel is built with only a name, so its parser is left at ChannelSpec's default
     * and no mapper from this class applies to it.
     */
    private fun createOfferChannels(): Array<ChannelSpec> {
        return arrayOf(
            ChannelSpec(
                name = CentrifugoChannels.offerLockChangedChannel(),
                parser = MessageParser(
                    parseMessageClass = Message.OfferLockChangedMessage::class,
                    parserFunction = { bytes -> parseOfferLockChanged(bytes) },
                    internalMapperFunction = { message -> toOfferLockChanged(message) }
                )
            ),
            ChannelSpec(
                name = CentrifugoChannels.offerRemovedChannel(),
                parser = MessageParser(
                    parseMessageClass = Message.OfferRemovedMessage::class,
                    parserFunction = { bytes -> parseOfferRemoved(bytes) },
                    internalMapperFunction = { message -> toOfferRemoved(message) }
                )
            ),
            ChannelSpec(
                name = CentrifugoChannels.onlineChannel()
            )
        )
    }

    private fun parseOfferLockChanged(offerLockChangedMessage: ByteArray): Message.OfferLockChangedMessage {
        return Message.OfferLockChangedMessage.parseFrom(offerLockChangedMessage)
    }

    /**
     * The arguments are positional and must follow the order of OfferLockChangedAlvaRio's
     * constructor: offer, lock flag, account, item.
     */
    private fun toOfferLockChanged(message: Message.OfferLockChangedMessage): ConfigBase {
        return OfferLockChangedAlvaRio(
            message.offerID,
            message.isLocked,
            message.accountID,
            message.itemID
        )
    }

    private fun parseOfferRemoved(offerRemovedMessage: ByteArray): Message.OfferRemovedMessage {
        return Message.OfferRemovedMessage.parseFrom(offerRemovedMessage)
    }

    /**
     * The raw reason goes through OfferRemoveReason.fromMessageReason, while the ids and
     * triggeredBy are copied as they are.
     */
    private fun toOfferRemoved(message: Message.OfferRemovedMessage): ConfigBase {
        return OfferRemovedAlvaRio(
            offerId = message.offerID,
            reason = OfferRemovedAlvaRio.OfferRemoveReason.fromMessageReason(message.reason),
            itemId = message.itemID,
            triggeredBy = message.triggeredBy
        )
    }

    /**
     * Reading this blocks until the first fetch finishes. toTransferStatus is its only reader
     * here, so the config is requested only once a transfer-status message has to be mapped.
     */
    private val steamConfig: SteamConfig
        get() = lazySteamConfig.value

    /**
     * getOrThrow turns a failed lookup into an exception, which escapes from the steamConfig read
     * and from the mapping of that message.
     */
    private fun fetchSteamConfig(): SteamConfig {
        return remoteConfig.getConfig(SteamConfigRequest()).getOrThrow()
    }

    /**
     * Each of the eight channel names takes userId, and each MessageParser gets its arguments in
     * the order message class, byte parser, mapper. Adding a channel means adding a parse and a
     * to-model function in the same pattern.
     */
    private fun createUserChannels(userId: String): Array<ChannelSpec> {
        return arrayOf(
            ChannelSpec(
                CentrifugoChannels.historyUpdatedChannel(userId),
                MessageParser(
                    Message.HistoryUpdatedMessage::class,
                    { bytes -> parseHistoryUpdated(bytes) },
                    { message -> toHistoryUpdate(message) })
            ),
            ChannelSpec(
                CentrifugoChannels.accountUpdatedChannel(userId),
                MessageParser(
                    Message.AccountUpdatedMessage::class,
                    { bytes -> parseAccountUpdated(bytes) },
                    { message -> toAccountUpdate(message) })
            ),
            ChannelSpec(
                CentrifugoChannels.balanceUpdatedChannel(userId),
                MessageParser(
                    Message.BalanceUpdatedMessage::class,
                    { bytes -> parseBalanceUpdated(bytes) },
                    { message -> toBalanceUpdate(message) })
            ),
            ChannelSpec(
                CentrifugoChannels.moneyChannel(userId),
                MessageParser(
                    Message.MoneyMessage::class,
                    { bytes -> parseMoneyMessage(bytes) },
                    { message -> toMoneyUpdate(message) })
            ),
            ChannelSpec(
                CentrifugoChannels.instantPriceChangedChannel(userId),
                MessageParser(
                    Message.InstantPriceChangedMessage::class,
                    { bytes -> parseInstantPriceChanged(bytes) },
                    { message -> toInstantPriceChanged(message) })
            ),
            ChannelSpec(
                CentrifugoChannels.instantPriceUnavailableChannel(userId),
                MessageParser(
                    Message.InstantPriceUnavailableMessage::class,
                    { bytes -> parseInstantPriceUnavailable(bytes) },
                    { message -> toInstantPriceUnavailable(message) })
            ),
            ChannelSpec(
                CentrifugoChannels.inventoryBlacklistedChannel(userId),
                MessageParser(
                    Message.InventoryBlacklisted::class,
                    { bytes -> parseInventoryBlacklisted(bytes) },
                    { message -> toInventoryBlacklisted(message) })
            ),
            ChannelSpec(
                CentrifugoChannels.transferStatusChangedChannel(userId),
                MessageParser(
                    TransferStatusChangedMessage.TransferStatusChanged::class,
                    { bytes -> parseTransferStatusChanged(bytes) },
                    { message -> toTransferStatus(message) })
            )
        )
    }

    /**
     * Each parseX function hands the bytes to the generated parseFrom of its message type, and
     * each toX function gets that parsed object back from the MessageParser.
     */
    private fun parseHistoryUpdated(historyUpdatedMessage: ByteArray): Message.HistoryUpdatedMessage {
        return Message.HistoryUpdatedMessage.parseFrom(historyUpdatedMessage)
    }

    /**
     * Only accountID is carried over, so the model tells which account changed, not what changed
     * in it.
     */
    private fun toHistoryUpdate(message: Message.HistoryUpdatedMessage): ConfigBase {
        return HistoryUpdatedMessage(message.accountID)
    }

    private fun parseAccountUpdated(accountUpdatedMessage: ByteArray): Message.AccountUpdatedMessage {
        return Message.AccountUpdatedMessage.parseFrom(accountUpdatedMessage)
    }

    /**
     * Only createdAt is passed on; the account fields of the message are not read.
     */
    private fun toAccountUpdate(message: Message.AccountUpdatedMessage): ConfigBase {
        return AccountUpdatedAlvaRio(message.createdAt)
    }

    private fun parseBalanceUpdated(balanceUpdatedMessage: ByteArray): Message.BalanceUpdatedMessage {
        return Message.BalanceUpdatedMessage.parseFrom(balanceUpdatedMessage)
    }

    /**
     * Like the history update, the model holds only the account id.
     */
    private fun toBalanceUpdate(message: Message.BalanceUpdatedMessage): ConfigBase {
        return BalanceUpdatedAlvaRio(message.accountID)
    }

    private fun parseMoneyMessage(moneyMessage: ByteArray): Message.MoneyMessage {
        return Message.MoneyMessage.parseFrom(moneyMessage)
    }

    /**
     * The type and payload are converted by MoneyAlvaRio's own factories, and createdAt is
     * passed through unchanged.
     */
    private fun toMoneyUpdate(message: Message.MoneyMessage): ConfigBase {
        return MoneyAlvaRio(
            MoneyAlvaRio.MoneyEventType.fromDepositType(message.type),
            MoneyAlvaRio.Payload.fromMoneyPayload(message.payload),
            message.createdAt
        )
    }

    private fun parseInstantPriceChanged(instantPriceChangedMessage: ByteArray): Message.InstantPriceChangedMessage {
        return Message.InstantPriceChangedMessage.parseFrom(instantPriceChangedMessage)
    }

    /**
     * parseOrDefault gives the default currency for an unknown code instead of failing. Only
     * price.currency is read, so exchangePrice is taken as the same currency and only its amount
     * is parsed.
     */
    private fun toInstantPriceChanged(message: Message.InstantPriceChangedMessage): ConfigBase {
        return InstantPriceChangedMessage(
            message.itemID,
            CurrencyType.factory.parseOrDefault(message.price.currency),
            TextUtils2.parseAmount(message.price.amount),
            TextUtils2.parseAmount(message.exchangePrice.amount),
            message.targetID
        )
    }

    private fun parseInstantPriceUnavailable(instantPriceUnavailableMessage: ByteArray): Message.InstantPriceUnavailableMessage {
        return Message.InstantPriceUnavailableMessage.parseFrom(instantPriceUnavailableMessage)
    }

    /**
     * Only itemID is kept from the message.
     */
    private fun toInstantPriceUnavailable(message: Message.InstantPriceUnavailableMessage): ConfigBase {
        return InstantPriceUnavailableMessage(message.itemID)
    }

    private fun parseInventoryBlacklisted(inventoryBlacklistedMessage: ByteArray): Message.InventoryBlacklisted {
        return Message.InventoryBlacklisted.parseFrom(inventoryBlacklistedMessage)
    }

    /**
     * The parsed message is not read, so every blacklist event maps to a new ParcelableAction with
     * no data from the message.
     */
    private fun toInventoryBlacklisted(message: Message.InventoryBlacklisted): ConfigBase {
        return ParcelableAction()
    }

    private fun parseTransferStatusChanged(transferStatusChangedMessage: ByteArray): TransferStatusChangedMessage.TransferStatusChanged {
        return TransferStatusChangedMessage.TransferStatusChanged.parseFrom(transferStatusChangedMessage)
    }

    /**
     * The Steam trade timer duration goes to the factory together with the whole message. The
     * first call here triggers the lazy config fetch, and a failed fetch makes this mapping throw.
     */
    private fun toTransferStatus(message: TransferStatusChangedMessage.TransferStatusChanged): ConfigBase {
        return TransferStatusChangedAlvaRio.create(message, steamConfig.tradeTimerDurationMs)
    }

    /**
     * Declared empty, so only the companion of BaseCentrifugoClient, which holds REALTIME_URL, is
     * used above.
     */
    companion object
}
