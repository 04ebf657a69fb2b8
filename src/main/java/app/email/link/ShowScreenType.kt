/*
 * An event that carries which email screen to open when change email is clicked.
 */
package app.email.link

import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType

internal class ShowScreenType(
    val screenType: EmailScreenType
) : EmailLinkEvent()
