/*
 * View event carrying the result Bundle for the screen to deliver.
 */
package app.pelvevex

import android.os.Bundle

class PelveVexResultEvent(val resultArguments: Bundle) : PelveVexViewEvent()
