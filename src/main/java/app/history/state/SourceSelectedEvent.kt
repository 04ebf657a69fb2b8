/*
 * Event carrying the source chosen through the selectSource call.
 */
package app.history.state

import com.garvetor.dmarketmobile.model.Source

internal class SourceSelectedEvent(val source: Source) : MyItemsEvent()
