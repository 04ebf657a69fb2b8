/*
 * Checks that a maintenance switch served by the local backend's remote config reaches
 * MaintenanceManager2. The backend starts once per class, and each test's cleanup empties its
 * served config and stops Koin. The test collects maintenance events before resolving
 * HomeViewModel, then drives the main looper until an event arrives.
 */
package com.garvetor.dmarketmobile.start

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.events2.HomeViewModel
import app.maintenance.MaintenanceManager2
import app.market.model.Maintenance
import com.garvetor.dmarketmobile.GarvetorApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/**
 * GarvetorApplication started from the manifest: its Koin graph gives MainActivity's view model,
 * which syncs the remote config from the stand-in, and the maintenance switch served there reaches
 * the app's maintenance manager.
 */
@RunWith(ProgramRunner::class)
class ApplicationStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = ProgramStart.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @After
    fun stopProgram() {
        // Clears the served config so the next test starts with an empty template.
        ProgramStart.backend.store.remoteConfig.clear()
        stopKoin()
    }

    @Test
    fun theRemoteConfigServedPutsTheAppUnderMaintenance() {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is GarvetorApplication)
        ProgramStart.backend.store.setRemoteConfig("is_maintenance", "true")
        val koin = GlobalContext.get()
        var maintenance: Maintenance? = null
        val scope = CoroutineScope(Dispatchers.IO)
        // Collects on IO rather than the main looper, so runUntil can keep idling the looper while
        // this waits for the first non-null event.
        scope.launch { maintenance = koin.get<MaintenanceManager2>().events.filterNotNull().first() }

        koin.get<HomeViewModel>()
        // Gives up after twenty seconds; a still-null value then fails the assertion below.
        ProgramStart.runUntil { maintenance != null }
        // Ends the collector if no event arrived.
        scope.cancel()

        assertEquals(Maintenance(isTemporary = true, url = null), maintenance)
    }
}
