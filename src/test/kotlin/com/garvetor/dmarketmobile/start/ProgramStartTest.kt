package com.garvetor.dmarketmobile.start

import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/**
 * The program's start, as a person sees it: GarvetorApplication from the manifest, MainActivity and
 * its navigation graph's home screen, against the backend stand-in on this machine. With
 * -Dstart.png=FILE it writes a picture of the screen.
 */
class ProgramStartTest : ProgramTestBase() {

    @Test
    fun theProgramStartsOnTheHomeScreen() {
        val activity = ProgramStart.startActivity { shownScreen(it) != null }.get()
        val screen = shownScreen(activity)
        println("Screen shown: ${screen?.javaClass?.name} (${navHost(activity)?.navController?.currentDestination?.displayName})")
        System.getProperty("start.png")?.let { ProgramStart.picture(activity, File(it)) }
        assertEquals(R.id.home2Fragment, navHost(activity)?.navController?.currentDestination?.id)
    }
}
