/*
 * Wraps a Transfer and its TransferType as a parcelable ConfigBase that is built from a server
 * transfer-status message. create converts the message fields into a Transfer and maps the
 * message's type onto the local enum. The parcel format writes the Transfer, then the type, and
 * the creator reads them in that order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.data.alvario.entity.TransferStatusChangedMessage
import kotlinx.parcelize.parcelableCreator
import java.util.concurrent.TimeUnit

data class TransferStatusChangedAlvaRio(
        val transfer: Transfer,
        val transferType: TransferType
) : ConfigBase() {


    companion object {

        /**
         * Message times are seconds and become milliseconds. cancelAt adds timeSinceServerOffset
         * to the converted createdAt: createdAt 100 and an offset of 5000 give 105000. Status,
         * error and trade state pass through each type's fromValue, and the creator level becomes
         * a string.
         */
        fun create(message: TransferStatusChangedMessage.TransferStatusChanged, timeSinceServerOffset: Long): TransferStatusChangedAlvaRio {
            return TransferStatusChangedAlvaRio(
                    Transfer(
                            id = message.id,
                            status = TransferStatus.fromValue(message.status),
                            transferError = TradeErrorCode.fromValue(message.transferError),
                            createdAt = TimeUnit.SECONDS.toMillis(message.createdAt),
                            updatedAt = TimeUnit.SECONDS.toMillis(message.updatedAt),
                            cancelAt = TimeUnit.SECONDS.toMillis(message.createdAt) + timeSinceServerOffset,
                            steamTrade = SteamTrade(message.steamTradeID, TradeState.fromValue(message.steamTradeStatus)),
                            steamTradeBotInfo = Transfer.SteamTradeBotInfo(message.steamTradeCreatedAt, message.steamTradeCreatedBy, message.steamTradeCreatorLevel.toString()),
                            totalAssetIdList = message.totalAssetsList,
                            processedAssetIdList = message.processedAssetsList,
                            assetMap = message.newAssetMap
                    ),
                    transferType = when (message.type) {
                        // A null type, or any type other than Deposit and Withdraw, becomes
                        // UNKNOWN instead of failing.
                        null -> TransferType.UNKNOWN
                        TransferStatusChangedMessage.TransferType.Deposit -> TransferType.DEPOSIT
                        TransferStatusChangedMessage.TransferType.Withdraw -> TransferType.WITHDRAW
                        else -> TransferType.UNKNOWN
                    }
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TransferStatusChangedAlvaRio> = TransferStatusChangedAlvaRioCreator()
    }

    class TransferStatusChangedAlvaRioCreator : Parcelable.Creator<TransferStatusChangedAlvaRio> {
        override fun createFromParcel(parcel: Parcel): TransferStatusChangedAlvaRio? {
            return TransferStatusChangedAlvaRio(
                    parcelableCreator<Transfer>().createFromParcel(parcel),
                    TransferType.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransferStatusChangedAlvaRio?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the creator's read order: Transfer first, then the type.
        transfer.writeToParcel(dest, flags)
        transferType.writeToParcel(dest, flags)
    }
}
