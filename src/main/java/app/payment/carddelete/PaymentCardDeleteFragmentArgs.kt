/*
 * Carries the required payment-method value for the card-delete screen and rebuilds it from a
 * navigation Bundle. fromBundle reads a single key and throws instead of returning an incomplete
 * object.
 */
package app.payment.carddelete

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import java.io.Serializable

data class PaymentCardDeleteFragmentArgs(
  public val paymentMethodItemFieldValue: PaymentMethodItemFieldValue
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PaymentCardDeleteFragmentArgs {
      // Sets the class loader so that a Parcelable stored in the bundle resolves to the app's
      // class when it is read.
      bundle.setClassLoader(PaymentCardDeleteFragmentArgs::class.java.getClassLoader())
      val __paymentMethodItemFieldValue : PaymentMethodItemFieldValue?
      if (bundle.containsKey("payment_method_item_field_value")) {
        // Only Parcelable or Serializable types can be read back through bundle.get, and any other
        // type is rejected.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethodItemFieldValue::class.java)) {
          __paymentMethodItemFieldValue = bundle.get("payment_method_item_field_value") as
              PaymentMethodItemFieldValue?
        } else {
          throw UnsupportedOperationException(PaymentMethodItemFieldValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null still fails, because the field is non-null.
        if (__paymentMethodItemFieldValue == null) {
          throw IllegalArgumentException("Argument \"payment_method_item_field_value\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"payment_method_item_field_value\" is missing and does not have an android:defaultValue")
      }
      return PaymentCardDeleteFragmentArgs(__paymentMethodItemFieldValue)
    }
  }
}
