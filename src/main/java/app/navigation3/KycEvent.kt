/*
 * Navigation event carrying a KycType; openKyc and openWebKyc both emit it.
 */
package app.navigation3

import app.navigation.events.NavigationEvent

import com.garvetor.dmarketmobile.model.KycType

class KycEvent(val kycType: KycType) : NavigationEvent
