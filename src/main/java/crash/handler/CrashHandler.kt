/*
 * Installs a process-wide uncaught-exception handler that records and sends a crash report for
 * each reportable exception, then passes the exception on to the handler that was installed before
 * it. enable() first uploads up to five stored reports, ranked by compareWith, and deletes them
 * only when the server replies with success true. It then installs one instance, kept in
 * installed, so later calls only log a warning. The previous default handler is captured at
 * install time and chained, so the app's existing crash behaviour still runs after reporting.
 */
package crash.handler

import android.util.Log
import crashreport.CrashRecorder
import crashreport.CrashReport
import crashreport.CrashUtils
import errors.ApiResponse
import errors.SdkEnvironment
import json.JsonArray
import json.JsonException
import kotlin.math.min
import util.Logger

class CrashHandler private constructor(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    companion object {
        private val tag: String? = CrashHandler::class.java.canonicalName

        private var installed: CrashHandler? = null

        
        private fun sendCrashReports() {
            // send stored crash reports
            if (Logger.isRestricted())
                return

            val reports = CrashUtils.reportFiles().map { crashReportFile ->
                // load every stored report
                CrashReport.Factory.load(crashReportFile)
            }.filter { crashReport ->
                // drop invalid reports
                crashReport.isValid()
            }.sortedWith({ crashReportA, crashReportB ->
                // sort the reports by priority
                crashReportA.compareWith(crashReportB)
            })

            // only the first reports up to the batch size are sent
            val batchCount = 5
            // With 8 valid reports, min(8, 5) puts reports[0] to reports[4] into the batch; with 3
            // reports, all three go in.
            val batch = JsonArray().apply {
                for (i in 0 until min(reports.size, batchCount)) add(reports[i])
            }

            CrashUtils.upload("crash_reports", batch, { response: ApiResponse ->
                try {
                    // Only the same first batchCount reports that were batched are deleted, so
                    // reports that were not sent stay on disk for a later enable() call.
                    if (response.error == null && response.json?.getBoolean("success") == true) {
                        // upload succeeded - delete the reports
                        for (crashReport in reports.take(batchCount)) {
                            crashReport.delete()
                        }
                    }
                } catch (e: JsonException) {
                }
            })
        }

        @Synchronized
        fun enable() {
            // This runs on every call, even when the handler is already installed, because the
            // installed check comes after it.
            if (SdkEnvironment.isReportingEnabled()) {
                this.sendCrashReports()
            }

            if (installed != null) {
                Log.w(tag, "Already enabled!")
                return
            }

            var defaultHandler =
                    Thread.getDefaultUncaughtExceptionHandler()

            installed = CrashHandler(
                    defaultHandler
            )

            // install this handler as the default one
            Thread.setDefaultUncaughtExceptionHandler(installed)
        }
    }

    override fun uncaughtException(
        t: Thread,
        e: Throwable
    ) {
        if (CrashUtils.shouldReport(e)) {
            CrashRecorder.record(e)

            // send crash report right now
            CrashReport.Factory.create(
                e,
                CrashReport.Type.CrashReport
            ).send()
        }

        if (previousHandler != null) {
            // forward the exception to the previous handler
            previousHandler.uncaughtException(t, e)
        }
    }
}
