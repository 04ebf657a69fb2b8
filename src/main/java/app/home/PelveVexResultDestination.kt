/*
 * Home-screen action event pairing a PelveVex screen type with a Bundle of result arguments.
 */
package app.home

import android.os.Bundle
import com.garvetor.dmarketmobile.presentation.fragment.pelvevex.PelveVexScreenType

class PelveVexResultDestination(val pelveVexScreenType: PelveVexScreenType, val resultArguments: Bundle) : ActionDestination()
