package tasks

import Se.a_2
import Se.b_2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Resumes with a failed Result instead of throwing when the task fails.
suspend fun b_2.await(): Result<a_2> {
    // The continuation may be resumed only once; a second resume throws.
    return suspendCoroutine { continuation ->
        this.c()
            .g {
                continuation.resume(Result.success(it))
            }
            .e {
                continuation.resume(Result.failure(it))
            }
    }
}

fun a_2.isSuccessful(): Boolean {
    return this.a() == 11
}

fun a_2.isRunning(): Boolean {
    return this.d() == 2
}

fun a_2.isCancelled(): Boolean {
    return this.d() == 3
}
