/*
 * App-wide helpers: fixed build flags, a mailto URI builder, a dotted version comparison, a
 * coroutine debounce, a coroutine exception handler that reports to Crashlytics, lazily compiled
 * regexes and fixed client headers. The helpers are independent of each other. The only mutable
 * state is the job captured inside each closure that debounce returns.
 */
@file:JvmName("AppUtils")

package app.coroutines

import android.net.Uri
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics

// Build type and flavor are fixed for this build.
val isDebug = false
/**
 * Each flag compares fixed literals, so isRelease and isProduction are true and isInternal is
 * false; with isDebug false, isPublicBuild is true and isTest is false.
 */
val isRelease = "release".equals("release", ignoreCase = true)
val isProduction = "production".equals("production", ignoreCase = true)
val isInternal = "production".equals("internal", ignoreCase = true)
private val isReleaseProduction = isRelease && isProduction
val isPublicBuild = !isDebug && isReleaseProduction
val isTest = isDebug

fun buildMailtoUri(
    email: String,
    body: String?
): Uri {
    // Adds the mailto: scheme unless the input already begins with mailto.
    val mailto = if (email.startsWith("mailto")) email else "mailto:$email"
    // The body is percent-encoded with Uri.encode so spaces or ampersands cannot break the query
    // string.
    val uri = if (body != null) {
        "$mailto?body=${Uri.encode(body)}"
    } else {
        mailto
    }
    return Uri.parse(uri)
}

fun compareVersions(
    version1: String,
    version2: String
): Int {
    // A segment that is not a number becomes 0, so "1.x" compares like "1.0".
    val v1Parts = version1.split(".").map {
        try {
            it.toInt()
        } catch (e: Throwable) {
            0
        }
    }
    val v2Parts = version2.split(".").map {
        try {
            it.toInt()
        } catch (e: Throwable) {
            0
        }
    }

    val length = minOf(v1Parts.size, v2Parts.size)

    for (index in 0 until length) {
        val first = v1Parts[index]
        val second = v2Parts[index]
        if (first < second) {
            return -1
        }
        if (first > second) {
            return 1
        }
    }
    // When the shared segments are equal, the version with more segments counts as greater: for
    // "1.2" against "1.2.0", both start with 1 and 2, then size 2 against 3 returns -1.
    return v1Parts.size.compareTo(v2Parts.size)
}

/**
 * Each call cancels the pending job and starts a new delay, so in a rapid burst only the last
 * action runs, delayMillis after the final call.
 */
fun debounce(
    coroutineScope: CoroutineScope,
    delayMillis: Long
): (() -> Unit) -> Unit {
    var debounceJob: Job? = null

    return {
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(delayMillis)
            it()
            debounceJob = null
        }
    }
}

fun Pair<Float, Long>.secondAsLong(): Long = second

/**
 * Installing this in a coroutine context replaces any other exception handler there, because it
 * uses the CoroutineExceptionHandler key.
 */
val exceptionHandler: CoroutineExceptionHandler by lazy {
    val coroutineErrorHandlerKey = CoroutineExceptionHandler
    object : AbstractCoroutineContextElement(coroutineErrorHandlerKey),
        CoroutineExceptionHandler {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}

private val chromeVersionRegex by lazy {
    ".*Chrome/([0-9]+).*".toRegex()
}

/**
 * These patterns are compiled on first access and have no anchors; phoneRegex takes a plus sign
 * followed by 1 to 15 digits.
 */
val phoneRegex by lazy {
    "[+][0-9]{1,15}".toRegex()
}

val zIdRegex by lazy {
    "[Zz][0-9]{12}".toRegex()
}

val bitcoinRegex by lazy {
    "(bc1|[13])[a-zA-HJ-NP-Z0-9]{25,39}".toRegex()
}

val ethereumRegex by lazy {
    "0x+[A-Fa-f0-9]{40}".toRegex()
}

val litecoinRegex by lazy {
    "L[a-zA-Z0-9]{26,33}".toRegex()
}

/**
 * Fixed headers naming the client type and app version.
 */
val clientHeaders by lazy {
    mapOf(
        "x-client-type" to "android",
        "x-client-app-version" to "2.1.39"
    )
}
