package infodialog

import app.sell.mvi.SellEffectHandler

/**
 * Each call returns a new SellEffectHandler; nothing is cached or shared.
 */
class InfoDialogUseCaseFactory {

    fun create() = SellEffectHandler()
}
