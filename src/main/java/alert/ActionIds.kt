package alert

import android.os.Bundle

/**
 * Takes the result of an alert: the request id the alert was built with, the id of the pressed
 * button and the alert's data. AlertDialogFragment finds it in an enclosing host.
 */
interface ActionIds {
    fun onDialogButtonClicked(requestId: String, buttonId: String, bundle: Bundle?)
}
