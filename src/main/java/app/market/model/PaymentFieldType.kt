/*
 * Maps the field names of a payment form to enum entries. fromFieldName resolves a name by
 * checking every entry's fieldNames without regard to case, and names it does not know fall back
 * to STRING. The parcel form is the enum name, written by writeToParcel and restored with valueOf
 * by the creator.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

/**
 * An entry can accept more than one field name, and any one of them resolves to that entry.
 */
enum class PaymentFieldType(
    val fieldNames: Array<String>
) : Parcelable {
    EMAIL(fieldNames = arrayOf("FieldTypeEmail")),
    ACCOUNT_HOLDER_NAME(fieldNames = arrayOf("FieldAccountHolderName")),
    FIRST_AND_LAST_NAME(fieldNames = arrayOf("FieldFirstAndLastName")),
    WEBMONEY(fieldNames = arrayOf("FieldTypeWebmoney")),
    PHONE(fieldNames = arrayOf("FieldTypePhone")),
    YANDEX_WALLET(fieldNames = arrayOf("FieldTypeYandexWallet")),
    /**
     * Both "FieldTypeCardToken" and "FieldRapydBeneficiary" resolve to CARD_TOKEN.
     */
    CARD_TOKEN(arrayOf("FieldTypeCardToken", "FieldRapydBeneficiary")),
    QIWI_WALLET(fieldNames = arrayOf("FieldTypeQIWIWallet")),
    PAYONEER_WALLET(arrayOf("FieldTypePayoneerWallet", "FieldTypePayoneerWalletSelect")),
    BITCOIN_WALLET(arrayOf("FieldTypeBitcoinWallet")),
    LITECOIN_WALLET(arrayOf("FieldLitecoinWallet")),
    ETHEREUM_WALLET(arrayOf("FieldTypeEthereumWallet")),
    KINGUIN(fieldNames = arrayOf("FieldKinguinCode")),
    SOLANA_WALLET(arrayOf("FieldSolanaWallet")),
    ERC20_WALLET(arrayOf("FieldERC20Wallet")),
    TRC20_WALLET(arrayOf("FieldTRC20Wallet")),
    BTC_CASH_WALLET(arrayOf("FieldBitcoinCashWallet")),
    TRON_WALLET(arrayOf("FieldTRXWallet")),
    UUID(arrayOf("FieldUUID")),
    CVV(arrayOf("FieldCVV")),
    STRING(arrayOf("FieldString")),
    VERSION(arrayOf("FieldVersion")),
    SIGNATURE(arrayOf("FieldSignature"));

    class PaymentFieldTypeCreator : Parcelable.Creator<PaymentFieldType> {
        override fun createFromParcel(parcel: Parcel): PaymentFieldType {
            // An unknown name throws IllegalArgumentException, unlike fromFieldName, which falls
            // back.
            return PaymentFieldType.valueOf(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentFieldType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the enum name, not a field name, so the creator's valueOf can read it back.
        dest.writeString(this.name)
    }

    companion object {

        /**
         * Entries are checked in declaration order, and the first one with a name equal to value
         * ignoring case wins. For example, "fieldtypephone" gives PHONE, while "FieldUnknown"
         * matches nothing and gives STRING.
         */
        fun fromFieldName(value: String): PaymentFieldType {
            return PaymentFieldType.entries.find { paymentFieldType ->
                paymentFieldType.fieldNames.find { name ->
                    name.equals(value, ignoreCase = true)
                } != null
            } ?: STRING
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentFieldType> = PaymentFieldTypeCreator()
    }
}
