/*
 * Models one payment method entry (an existing card or an "add new card" row) that can be passed
 * between Android components through a Parcel, and decides via isRejected whether the entry falls
 * outside the allowed card types and issuer countries. writeToParcel and the CREATOR must keep the
 * same field order, because a Parcel holds only positional values. Nullable nested objects are
 * preceded by an int marker so the reader knows whether to call the nested CREATOR.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.PaymentFieldType

data class PaymentMethodItemFieldValue(
    val id: String,
    val title: String,
    val isAddNewCard: Boolean,
    val fieldType: PaymentFieldType?,
    val fieldTypeValue: String?,
    val paymentProviderId: String?,
    val tokenizationId: String?,
    val additionalProperties: AdditionalProperties?
) : Parcelable {

    /**
     * Parcels scheme and then issuerCountry, and createFromParcel reads them back in that order.
     * Both may be null because writeString and readString carry null through.
     */
    data class AdditionalProperties(
        val scheme: String?,
        val issuerCountry: String?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(scheme)
            dest.writeString(issuerCountry)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AdditionalProperties> = object : Parcelable.Creator<AdditionalProperties> {
                override fun createFromParcel(parcel: Parcel): AdditionalProperties {
                    return AdditionalProperties(
                        scheme = parcel.readString(),
                        issuerCountry = parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<AdditionalProperties?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Returns true when no known card type can be resolved. Example: if the scheme is null or
     * empty and PaymentCardType.fromTitle(title) gives UNKNOWN, then cardType is null and the
     * entry is disallowed. A resolved type is allowed only if it appears in
     * allowedPaymentCardTypes.
     */
    private fun isPaymentCardTypeDisallowed(allowedPaymentCardTypes: List<PaymentCardType>): Boolean {
        val scheme = additionalProperties?.scheme?.takeIf { it.isNotEmpty() }
        // A missing or unknown scheme falls back to the card type derived from the title
        val cardType = scheme?.let { PaymentCardType.fromScheme(it) }?.takeIf { it != PaymentCardType.UNKNOWN }
            ?: PaymentCardType.fromTitle(title).takeIf { it != PaymentCardType.UNKNOWN }
        return cardType == null || !allowedPaymentCardTypes.contains(cardType)
    }

    private fun isIssuerCountryDisallowed(allowedIssuerCountryCodes: List<String>): Boolean {
        // A null or empty issuer country counts as disallowed, so entries without one are always
        // rejected by this check.
        val country: String = additionalProperties?.issuerCountry?.takeIf { it.isNotEmpty() }
            ?: return true
        // The comparison ignores case, so "de" matches an allowed "DE". An empty allowed list
        // rejects every country.
        return !allowedIssuerCountryCodes.any { it.equals(country, true) }
    }

    fun isRejected(
        allowedPaymentCardTypes: List<PaymentCardType>,
        allowedIssuerCountryCodes: List<String>
    ): Boolean {
        // Issuer country is checked first. When it is already disallowed, the `||` skips the card
        // type check.
        return isIssuerCountryDisallowed(allowedIssuerCountryCodes)
                || isPaymentCardTypeDisallowed(allowedPaymentCardTypes)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // A Boolean is stored as 1 or 0, and createFromParcel treats any non-zero value as true.
        dest.writeInt(if (isAddNewCard) 1 else 0)
        // A marker of 0 means null. A marker of 1 is followed by the PaymentFieldType's own
        // fields, and the reader checks this int before calling PaymentFieldType.CREATOR.
        if (fieldType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            fieldType.writeToParcel(dest, flags)
        }
        dest.writeString(fieldTypeValue)
        dest.writeString(paymentProviderId)
        dest.writeString(tokenizationId)
        if (additionalProperties == null) dest.writeInt(0) else {
            dest.writeInt(1)
            additionalProperties.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodItemFieldValue> =
            object : Parcelable.Creator<PaymentMethodItemFieldValue> {
                override fun createFromParcel(parcel: Parcel): PaymentMethodItemFieldValue {
                    return PaymentMethodItemFieldValue(
                        id = parcel.readString()!!,
                        title = parcel.readString()!!,
                        isAddNewCard = parcel.readInt() != 0,
                        fieldType = if (parcel.readInt() == 0) null else PaymentFieldType.CREATOR.createFromParcel(
                            parcel
                        ),
                        fieldTypeValue = parcel.readString(),
                        paymentProviderId = parcel.readString(),
                        tokenizationId = parcel.readString(),
                        additionalProperties = if (parcel.readInt() == 0) null else AdditionalProperties.CREATOR.createFromParcel(
                                parcel
                            ),
                    )
                }

                override fun newArray(size: Int): Array<PaymentMethodItemFieldValue?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
