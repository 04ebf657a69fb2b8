package app.help

import app.market.model.AgreementItem

/** Gives the help screen's items. */
interface HelpProvider {
    fun getTittles(): Array<AgreementItem?>
}
