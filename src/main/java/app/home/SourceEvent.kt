/*
 * Home event that carries the Source for the buy and source routes.
 */
package app.home

import com.garvetor.dmarketmobile.model.Source

class SourceEvent(val source: Source) : ActionDestination()
