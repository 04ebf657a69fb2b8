package app.action

import com.garvetor.dmarketmobile.model.Source

/**
 * A source was picked; the host opens it.
 */
class FeeSource(val source: Source) : SectionBase()
