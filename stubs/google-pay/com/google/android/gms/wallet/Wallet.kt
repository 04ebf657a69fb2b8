// Stand-in for Google Pay's entry point (com.google.android.gms:play-services-wallet), which is not served
// here: only the members the app calls.
package com.google.android.gms.wallet

import android.content.Context

object Wallet {

    @JvmStatic
    fun getPaymentsClient(context: Context, options: WalletOptions): PaymentsClient = PaymentsClient(options.environment)

    class WalletOptions private constructor(val environment: Int) {

        class Builder {
            private var environment = 3

            fun setEnvironment(environment: Int): Builder = apply { this.environment = environment }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }
}
