/*
 * Holds one payment option's display, fee, amount-limit, KYC and tokenization settings, and can be
 * written to and rebuilt from an Android Parcel. The computed flags sort the option by its
 * provider, its display variant and its id. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them. Each nullable value is preceded by a 0/1 presence int, and each
 * list is preceded by its size. A method can carry another PaymentMethod as its redirect, which is
 * written and read recursively.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.PaymentMethodDisplayConfig
import app.market.model.PaymentMethodField
import app.market.model.PaymentProvider
import app.market.model.UserKycLight

data class PaymentMethod(
    val id: String,
    val title: String,
    val roundedImageUrl: String?,
    val isAmountRequired: Boolean,
    val feeStatic: Long,
    val feePercent: Float,
    val feeFormula: String?,
    val isFeeCalculationEnabled: Boolean,
    val feeMinAmount: Long?,
    val feeMaxAmount: Long?,
    val minimalAmountPerTx: Long,
    val maximalAmountPerTx: Long,
    val tinValidationLimitLeft: Long,
    val isTaxable: Boolean,
    val isKycRequired: Boolean,
    val kycLight: UserKycLight,
    val kycType: KycType,
    val isTokenizable: Boolean,
    val isTokenizationHold: Boolean,
    val tokenizationType: PaymentProvider?,
    val isEditableTokenization: Boolean,
    val maxTokenizations: Int,
    val fieldList: List<PaymentMethodField>,
    val redirectPaymentMethod: PaymentMethod?,
    val note: String?,
    val noteData: String?,
    val displayConfig: PaymentMethodDisplayConfig?,
) : Parcelable {

    /**
     * Set once at construction, and only when displayConfig.main is an AccountDetails.Undefined;
     * otherwise null. It is not written to the Parcel but is recomputed from the restored
     * displayConfig.
     */
    val variantKey = (displayConfig?.main as? AccountDetails.Undefined)?.key

    val isTipalti: Boolean
        get() = tokenizationType == PaymentProvider.TIPALTI

    val isSolidgate: Boolean
        get() = tokenizationType == PaymentProvider.SOLIDGATE

    /**
     * True for the Solidgate provider or for any method that hasCheckoutFlow accepts.
     */
    val isSpecialCheckout: Boolean
        get() = isSolidgate || hasCheckoutFlow

    val hasRedirect: Boolean
        get() = redirectPaymentMethod != null

    /**
     * True only for this exact id string.
     */
    val isWithdrawal: Boolean
        get() = id == "zsu.zsu.withdraw"

    /**
     * A null tokenizationType yields false, because null == true is false.
     */
    val supportsTokenizationType: Boolean
        get() = tokenizationType?.isInstant == true

    /**
     * True for the CHECKOUT or CHECKOUT_LIMITED provider, or whenever variantKey is "google_pay",
     * whatever the provider.
     */
    val hasCheckoutFlow: Boolean
        get() = tokenizationType.let { type -> type == PaymentProvider.CHECKOUT || type == PaymentProvider.CHECKOUT_LIMITED  || variantKey == "google_pay" }

    /**
     * Reads must mirror writeToParcel one for one, or every later value is misread. id and title
     * are asserted non-null, so a null string there throws. Booleans come back as ints, where any
     * non-zero value means true.
     */
    constructor (parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readFloat(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        UserKycLight.CREATOR.createFromParcel(parcel),
        KycType.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else PaymentProvider.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt(),
        ArrayList<PaymentMethodField>().apply {
            // The size int written by writeToParcel decides how many fields follow; a size of 0
            // gives an empty list.
            repeat(parcel.readInt()) {
                add(PaymentMethodField.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentMethodDisplayConfig.CREATOR.createFromParcel(parcel),
    )

    /**
     * Each optional value is written as a presence int followed by the value only when it is
     * present, so the reader knows whether to read one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(roundedImageUrl)
        parcel.writeInt(if (isAmountRequired) 1 else 0)
        parcel.writeLong(feeStatic)
        parcel.writeFloat(feePercent)
        parcel.writeString(feeFormula)
        parcel.writeInt(if (isFeeCalculationEnabled) 1 else 0)
        // For example, feeMinAmount = 500 writes 1 then 500, while null writes only 0, and the
        // reader then skips readLong.
        if (feeMinAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(feeMinAmount)
        }
        if (feeMaxAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(feeMaxAmount)
        }
        parcel.writeLong(minimalAmountPerTx)
        parcel.writeLong(maximalAmountPerTx)
        parcel.writeLong(tinValidationLimitLeft)
        parcel.writeInt(if (isTaxable) 1 else 0)
        parcel.writeInt(if (isKycRequired) 1 else 0)
        kycLight.writeToParcel(parcel, flags)
        kycType.writeToParcel(parcel, flags)
        parcel.writeInt(if (isTokenizable) 1 else 0)
        parcel.writeInt(if (isTokenizationHold) 1 else 0)
        if (tokenizationType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            tokenizationType.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isEditableTokenization) 1 else 0)
        parcel.writeInt(maxTokenizations)
        // The count must come before the elements, because the reader uses it to know how many to
        // read back.
        parcel.writeInt(fieldList.size)
        fieldList.forEach { field -> field.writeToParcel(parcel, flags) }
        if (redirectPaymentMethod == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // This nests a full PaymentMethod, which can hold its own redirect, so a chain of
            // redirects is written depth-first.
            redirectPaymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeString(note)
        parcel.writeString(noteData)
        if (displayConfig == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            displayConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator through the static field named CREATOR, which is why
     * the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<PaymentMethod> {

        override fun createFromParcel(parcel: Parcel): PaymentMethod {
            return PaymentMethod(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
