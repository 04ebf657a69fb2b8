/*
 * Navigation event carrying an Intent the screen should launch for file picking.
 */
package app.args

import android.content.Intent

class OpenFileChooserEvent internal constructor(val intent: Intent) : NavArgsBase()
