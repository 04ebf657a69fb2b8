package exchange

import com.garvetor.dmarketmobile.model.Source
import kotlinx.parcelize.Parcelize

/**
 * The exchange wizard opened from the home screen.
 */
@Parcelize
data object HomeExchangeSource : Source
