// Stand-in for the Google Pay button options (com.google.android.gms:play-services-wallet), which is not served
// here: only the members the app calls.
package com.google.android.gms.wallet.button

class ButtonOptions private constructor(
    val buttonType: Int,
    val allowedPaymentMethods: String?,
) {
    class Builder internal constructor() {
        private var buttonType = 0
        private var allowedPaymentMethods: String? = null

        fun setButtonType(buttonType: Int): Builder = apply { this.buttonType = buttonType }

        fun setAllowedPaymentMethods(allowedPaymentMethods: String): Builder =
            apply { this.allowedPaymentMethods = allowedPaymentMethods }

        fun build(): ButtonOptions = ButtonOptions(buttonType, allowedPaymentMethods)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
