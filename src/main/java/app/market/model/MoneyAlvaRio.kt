/*
 * Describes a money event, a deposit or withdrawal outcome, together with its transaction payload
 * and a creation time. It can be built from incoming Message data and moved through a Parcel. The
 * outer writeToParcel delegates to the nested MoneyEventType and Payload in turn, then writes
 * createdAt. createFromParcel reads the same three parts back in that order. MoneyEventType
 * translates Message.MoneyDepositType values. Payload translates Message.MoneyPayload, parsing its
 * currency and amount fields.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import app.util.TextUtils2
import com.garvetor.dmarketmobile.data.alvario.entity.Message
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class MoneyAlvaRio(
    val type: MoneyEventType,
    val payload: MoneyAlvaRio.Payload,
    val createdAt: Long
) : ConfigBase() {
    /**
     * The order here must match createFromParcel: type, then payload, then createdAt. A reorder
     * would make every later field read the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        payload.writeToParcel(parcel, flags)
        parcel.writeLong(this.createdAt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MoneyAlvaRio> {
        override fun createFromParcel(parcel: Parcel) = MoneyAlvaRio(
            MoneyEventType.CREATOR.createFromParcel(parcel),
            Payload.CREATOR.createFromParcel(parcel),
            parcel.readLong()
        )

        override fun newArray(size: Int) = arrayOfNulls<MoneyAlvaRio>(size)
    }

    enum class MoneyEventType : Parcelable {
        UNKNOWN,
        SUCCESSFUL_MONEY_DEPOSIT,
        SUCCESSFUL_WITHDRAW,
        FAILED_MONEY_DEPOSIT,
        FAILED_WITHDRAW,
        PENDING_MONEY_DEPOSIT_EVENT;

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<MoneyEventType> {
            /**
             * Throws if the stored name is null or no longer names a constant.
             */
            override fun createFromParcel(parcel: Parcel) = MoneyEventType.valueOf(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MoneyEventType>(size)

            /**
             * Deposit types not listed here map to UNKNOWN rather than failing.
             */
            fun fromDepositType(moneyDepositType: Message.MoneyDepositType) = when (moneyDepositType) {
                Message.MoneyDepositType.SuccessfulMoneyDepositEvent -> MoneyEventType.SUCCESSFUL_MONEY_DEPOSIT
                Message.MoneyDepositType.SuccessfulWithdrawEvent -> MoneyEventType.SUCCESSFUL_WITHDRAW
                Message.MoneyDepositType.FailedMoneyDepositEvent -> MoneyEventType.FAILED_MONEY_DEPOSIT
                Message.MoneyDepositType.FailedWithdrawEvent -> MoneyEventType.FAILED_WITHDRAW
                Message.MoneyDepositType.PendingMoneyDepositEvent -> MoneyEventType.PENDING_MONEY_DEPOSIT_EVENT
                else -> MoneyEventType.UNKNOWN
            }
        }

    }

    /**
     * Transaction details of a money event; amount is held as a Long.
     */
    data class Payload(
        val transactionId: String,
        val paymentMethodId: String,
        val currencyType: CurrencyType,
        val amount: Long
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.transactionId)
            parcel.writeString(this.paymentMethodId)
            this.currencyType.writeToParcel(parcel, flags)
            parcel.writeLong(this.amount)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Payload> {
            /**
             * Currency goes through parseOrDefault, and the amount field is converted to a Long by
             * TextUtils2.parseAmount.
             */
            fun fromMoneyPayload(moneyPayload: Message.MoneyPayload) = Payload(
                moneyPayload.txID,
                moneyPayload.paymentMethodID,
                CurrencyType.factory.parseOrDefault(moneyPayload.currency),
                TextUtils2.parseAmount(moneyPayload.amount)
            )

            /**
             * Reads in write order: transactionId, paymentMethodId, currency, amount. Either
             * string being null throws.
             */
            override fun createFromParcel(parcel: Parcel) = Payload(
                parcel.readString()!!,
                parcel.readString()!!,
                CurrencyType.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )

            override fun newArray(size: Int) = arrayOfNulls<Payload>(size)
        }
    }
}
