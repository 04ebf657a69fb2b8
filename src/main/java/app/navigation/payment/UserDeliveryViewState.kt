/*
 * Payment event holding a user's avatar view plus their delivery rate and time as strings.
 */
package app.navigation.payment

import android.view.View

class UserDeliveryViewState(
    val userAvatarView: View,
    val userDeliveryRate: String,
    val userDeliveryTime: String
) : PaymentDestination()
