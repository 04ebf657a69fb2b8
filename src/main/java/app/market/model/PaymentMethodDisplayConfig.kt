/*
 * Holds two optional AccountDetails, header and main, parcelled as nested parcelables.
 * writeParcelable and readParcelable both handle null, so a null header reads back as null without
 * shifting where main is read.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.AccountDetails

data class PaymentMethodDisplayConfig(
        val header: AccountDetails?,
        val main: AccountDetails?
) : Parcelable {

    class PaymentMethodDisplayConfigCreator : Parcelable.Creator<PaymentMethodDisplayConfig> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodDisplayConfig? {
            return PaymentMethodDisplayConfig(
                    header = parcel.readParcelable(PaymentMethodDisplayConfig::class.java.classLoader),
                    main = parcel.readParcelable(PaymentMethodDisplayConfig::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<PaymentMethodDisplayConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodDisplayConfig> = PaymentMethodDisplayConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(header, flags)
        dest.writeParcelable(main, flags)
    }
}
