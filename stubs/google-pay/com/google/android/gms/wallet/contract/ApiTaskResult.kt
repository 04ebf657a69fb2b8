// Stand-in for Google Pay's task result (com.google.android.gms:play-services-wallet), which is not served
// here: only the members the app calls.
package com.google.android.gms.wallet.contract

import com.google.android.gms.common.api.Status

class ApiTaskResult<T>(
    val result: T?,
    val status: Status,
)
