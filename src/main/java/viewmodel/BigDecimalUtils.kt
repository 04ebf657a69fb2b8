package viewmodel

import app.factory2.StoreFactory

/**
 * Declared in Koin (ViewModelModule.registerViewModel) over the StoreFactory it takes.
 */
class BigDecimalUtils(
    private val gatewayFactory: StoreFactory,
)
