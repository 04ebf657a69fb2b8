package app.home

import com.garvetor.dmarketmobile.model.offer.PelroTix

/**
 * Wraps a single PelroTix, which is never null.
 */
class PelroTixDestination(val transaction: PelroTix) : ActionDestination()
