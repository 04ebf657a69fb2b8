/*
 * Navigation event that carries only the KYC type to navigate to.
 */
package app.navigation.destinations

import com.garvetor.dmarketmobile.model.KycType

class KycTypeDestination(val kycType: KycType) : Destination()
