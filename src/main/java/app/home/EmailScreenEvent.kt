/*
 * Home destination event that carries an EmailScreenType for the e-mail screen.
 */
package app.home

import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType

class EmailScreenEvent(val screenType: EmailScreenType)  : ActionDestination()
