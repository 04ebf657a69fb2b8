/*
 * Navigation event carrying the Uri of a newly created temporary capture file.
 */
package app.args

import android.net.Uri

class TemporaryFileEvent internal constructor(val temporaryFileUri: Uri) : NavArgsBase()
