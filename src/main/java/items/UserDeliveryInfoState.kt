/*
 * Carries an avatar view with delivery rate and time strings.
 */
package items

import android.view.View

class UserDeliveryInfoState(
    val userAvatarView: View,
    val userDeliveryRate: String,
    val userDeliveryTime: String
) : ItemsAction()
