// Stand-in for Google Pay's payment data (com.google.android.gms:play-services-wallet), which is not served
// here: only the members the app calls. No payment is ever made, so no instance comes back from the stand-in.
package com.google.android.gms.wallet

class PaymentData private constructor(private val json: String) {

    fun toJson(): String = json

    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentData = PaymentData(json)
    }
}
