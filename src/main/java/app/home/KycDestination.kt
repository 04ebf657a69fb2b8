/*
 * Home-screen action event whose only field is a KycType value.
 */
package app.home

import com.garvetor.dmarketmobile.model.KycType

class KycDestination(val kycType: KycType) : ActionDestination()
