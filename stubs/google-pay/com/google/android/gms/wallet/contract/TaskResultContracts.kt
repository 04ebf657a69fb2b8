// Stand-in for Google Pay's result contracts (com.google.android.gms:play-services-wallet), which is not
// served here: only the members the app calls. The Google Pay sheet never opens: every payment comes back
// unpaid (cancelled), at once.
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class TaskResultContracts private constructor() {

    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {

        override fun createIntent(context: Context, input: Task<PaymentData>): Intent = Intent()

        override fun getSynchronousResult(
            context: Context,
            input: Task<PaymentData>,
        ): SynchronousResult<ApiTaskResult<PaymentData>> = SynchronousResult(unpaid())

        override fun parseResult(resultCode: Int, intent: Intent?): ApiTaskResult<PaymentData> = unpaid()

        private fun unpaid() = ApiTaskResult<PaymentData>(null, Status(CommonStatusCodes.CANCELED))
    }
}
