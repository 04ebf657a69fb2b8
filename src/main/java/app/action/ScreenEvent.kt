package app.action

import android.os.Bundle

/**
 * Asks the section host to show the screen of a section; arguments carry the e-mail, the game and
 * the filter holder type the screen is opened with.
 */
class ScreenEvent(val section: MarketSection, val arguments: Bundle) : SectionBase()
