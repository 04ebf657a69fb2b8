/*
 * Home-screen action event whose only field is a SellScreenType.
 */
package app.home

import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType

class SellDestination(val screenType: SellScreenType) : ActionDestination()
