/*
 * Drives the app's start-up and session checks end to end under Robolectric, against a backend
 * store shared by every test in the class. Each test sets the remote config keys it needs, starts
 * the activity through ProgramStart with a condition to wait for, and then reads the views of the
 * screen or dialog that comes up. Settings a test changes are restored in a finally block, because
 * later tests start from the same store. The update tests swap the app's Play update manager for
 * Play's FakeAppUpdateManager before the activity starts, so the update checks talk to the fake.
 */
package com.garvetor.dmarketmobile.jobs

import android.view.View
import com.garvetor.dmarketmobile.databinding.ViewSoftBanBinding
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.resources3.ResourceIds2
import app.resources3.StringIds
import app.update2.PlayAppUpdateManagerProvider
import app.user.UserRepository
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogFragmentAlertBinding
import com.garvetor.dmarketmobile.databinding.DialogFragmentTermsOfUsePromptBinding
import com.garvetor.dmarketmobile.databinding.FragmentAccountBinding
import com.garvetor.dmarketmobile.databinding.FragmentMaintenanceBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import maintenance.MaintenanceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The start's checks: maintenance from the remote config shows the maintenance screen, an
 * update version above the app's asks for the update, a soft-banned user gets the soft-ban overlay,
 * a user whose agreements are not confirmed gets the terms-of-use prompt; and signing out from the
 * profile tab's log-out row ends the session.
 */
class StartJobTest : ProgramTestBase() {

    /**
     * The accounts are made once for the class, so each test that signs in uses its own user, and
     * a test's changes to one user don't reach another.
     */
    companion object {
        private const val PASSWORD = "Right-password-1"
        private const val BANNED = "banned@example.com"
        private const val NEWCOMER = "newcomer@example.com"
        private const val LEAVER = "leaver@example.com"

        /**
         * Runs once before any test in the class. The users go straight into the backend store, so
         * sign-in finds them without going through a sign-up flow.
         */
        @JvmStatic
        @BeforeClass
        fun seed() {
            val store = ProgramStart.backend.store
            // Marked soft-banned on the backend, so signing in as this user leads to the soft-ban
            // overlay.
            store.addUser(BANNED, PASSWORD, "banned", true).softBanned = true
            // Agreements left unconfirmed, so the terms-of-use prompt appears after sign-in.
            store.addUser(NEWCOMER, PASSWORD, "newcomer", true).agreementsConfirmed = false
            // A plain account; the log-out test ends this user's session, so no other test should
            // use it.
            store.addUser(LEAVER, PASSWORD, "leaver", true)
        }
    }

    /**
     * Finds the maintenance screen in its wrapper container, but only once it has a view, so a
     * wait on this ends only when the screen can be bound.
     */
    private fun shownMaintenance(activity: MainActivity): MaintenanceFragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.maintenanceFragmentWrapper) as? MaintenanceFragment)?.takeIf { it.view != null }

    /** The app's log calls reach the log: home's start asks for a remote config sync and logs it. */
    @Test
    fun theStartsLogCallsReachTheLog() {
        // Robolectric's ShadowLog collects android.util.Log calls; this checks for the exact
        // message text.
        val logged = { ShadowLog.getLogs().any { it.msg == "requestRemoteConfigSynchronize" } }
        // The wait ends only when a screen is shown and the message has been logged, whichever
        // comes last.
        ProgramStart.startActivity { ProgramStart.shownScreen(it) != null && logged() }
        assertTrue(logged())
    }

    @Test
    fun maintenanceInTheRemoteConfigShowsTheMaintenanceScreen() {
        // The store is shared with the other tests, so the maintenance flag is set before the
        // start reads the config and is turned off in finally.
        val store = ProgramStart.backend.store
        store.setRemoteConfig("is_maintenance", "true")
        try {
            val activity = ProgramStart.startActivity(configFetched = true) { shownMaintenance(it) != null }.get()
            val screen = shownMaintenance(activity)
            assertTrue("no maintenance screen", screen != null)
            // The title is filled in after the view exists, so the test waits for text before
            // comparing it.
            ProgramStart.runUntil { FragmentMaintenanceBinding.bind(screen!!.requireView()).titleText.text.isNotEmpty() }
            assertEquals(activity.getString(StringIds.maintenance_temporary_title),
                FragmentMaintenanceBinding.bind(screen!!.requireView()).titleText.text.toString())
            // Temporary maintenance has no web version to offer.
            assertFalse(FragmentMaintenanceBinding.bind(screen.requireView()).retryButton.isShown)
            // Saves a picture of the screen under target/ to look at by hand.
            ProgramStart.picture(activity, File("target/start-maintenance.png"))
        } finally {
            store.setRemoteConfig("is_maintenance", "false")
        }
    }

    /** An unavailable backend is the case that carries the maintenance URL: the web-version screen's button opens it. */
    @Test
    fun anUnavailableBackendShowsTheWebVersionScreenWhoseButtonOpensTheUrl() {
        val store = ProgramStart.backend.store
        // Both keys must be set before the start, because the screen's button opens the
        // maintenance URL.
        store.setRemoteConfig("is_backend_unavailable", "true")
        store.setRemoteConfig("maintenance_url", "https://web.example.com/market")
        try {
            val activity = ProgramStart.startActivity(configFetched = true) { shownMaintenance(it) != null }.get()
            val screen = FragmentMaintenanceBinding.bind(shownMaintenance(activity)!!.requireView())
            ProgramStart.runUntil { screen.titleText.text.isNotEmpty() }
            assertEquals(activity.getString(StringIds.maintenance_web_version_title), screen.titleText.text.toString())
            assertTrue(screen.retryButton.isShown)
            ProgramStart.tap(screen.retryButton)
            // Robolectric records the intent the button starts instead of launching it; its data
            // string must be the configured URL.
            assertEquals("https://web.example.com/market", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.dataString)
        } finally {
            // Both keys are reset so later starts in the class don't show this screen.
            store.setRemoteConfig("is_backend_unavailable", "false")
            store.setRemoteConfig("maintenance_url", "")
        }
    }

    /** The Play Store is not on this host: the app's update manager is Play's own fake, offering a flexible update only. */
    @Test
    fun anUpdateVersionAboveTheAppsAsksForTheUpdate() {
        val store = ProgramStart.backend.store
        // A version above the app's own, which makes the update a forced one, as the missing
        // cancel button below confirms.
        store.setRemoteConfig("application_update_version", "9.0.0")
        store.setRemoteConfig("application_update_url", "https://updates.example.com/app")
        try {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            // Play's fake offers an update with version code 2 and allows only the flexible type.
            val play = FakeAppUpdateManager(context).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
            val provider = PlayAppUpdateManagerProvider(context)
            // Uses reflection to set the provider's private lazy field to the fake, so the
            // provider returns the fake instead of building a real manager.
            PlayAppUpdateManagerProvider::class.java.getDeclaredField("updateManagerLazy").apply { isAccessible = true }.set(provider, lazyOf(play))
            // Registers this provider with Koin, so the app resolves the instance that wraps the
            // fake.
            loadKoinModules(module { single { provider } })
            // The update dialog is found by its tag and counts only once its view exists.
            val dialog = { a: MainActivity -> (a.supportFragmentManager.findFragmentByTag("UPDATE_DIALOG") as? DialogFragment)?.takeIf { it.view != null } }
            val activity = ProgramStart.startActivity(configFetched = true) { dialog(it) != null }.get()
            assertTrue("no update dialog", dialog(activity) != null)
            val texts = DialogFragmentAlertBinding.bind(dialog(activity)!!.requireView())
            assertEquals(activity.getString(ResourceIds2.string_resources_title_update_dialog), texts.title.text.toString())
            // A forced update offers no cancel.
            assertFalse(texts.negativeButton.isShown)
            // The dialog is a window of its own: its view is drawn.
            val bitmap = ProgramStart.drawn(dialog(activity)!!.requireDialog().window!!.decorView)
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            File("target/start-update.png").outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            // OK opens the update's page.
            texts.positiveButton.performClick()
            // Waits for the dialog to close before checking which intent was started.
            ProgramStart.runUntil { dialog(activity) == null }
            assertEquals("https://updates.example.com/app", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.dataString)
        } finally {
            store.setRemoteConfig("application_update_version", "")
            store.setRemoteConfig("application_update_url", "")
        }
    }

    /** An optional update that Play offers as flexible only starts Play's flexible flow (the fake's confirmation dialog). */
    @Test
    fun anOptionalFlexibleUpdateStartsTheFlexibleFlow() {
        // With this low version the remote config doesn't force the update, so Play's flexible
        // offer decides the flow. Unlike the test above, the key is set before the try, and it is
        // the only one reset.
        ProgramStart.backend.store.setRemoteConfig("application_update_version", "0.0.1")
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val play = FakeAppUpdateManager(context).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        val provider = PlayAppUpdateManagerProvider(context)
        PlayAppUpdateManagerProvider::class.java.getDeclaredField("updateManagerLazy").apply { isAccessible = true }.set(provider, lazyOf(play))
        loadKoinModules(module { single { provider } })
        try {
            // The fake shows its confirmation dialog only when the app starts Play's update flow,
            // so its visibility is what the wait checks.
            ProgramStart.startActivity(configFetched = true) { play.isConfirmationDialogVisible }
            assertTrue("no flexible update flow", play.isConfirmationDialogVisible)
        } finally {
            ProgramStart.backend.store.setRemoteConfig("application_update_version", "")
        }
    }

    @Test
    fun aSoftBannedUserGetsTheSoftBanOverlay() {
        // Signs in and blocks until the activity is ready.
        val activity = ProgramStart.signIn(BANNED, PASSWORD).get()
        // The soft-ban overlay is the view with this id; below, it is bound as the soft-ban
        // layout.
        val overlay = activity.findViewById<View>(R.id.noConnectionFake)
        ProgramStart.runUntil { overlay.isShown }
        assertTrue(overlay.isShown)
        // Continue stands below the overlay's message (it stood at the top, above icon and message).
        val banned = ViewSoftBanBinding.bind(overlay)
        // getLocationOnScreen fills an [x, y] pair; index 1 is the view's top edge on screen.
        val top = { view: View -> IntArray(2).also { view.getLocationOnScreen(it) }[1] }
        // The button's top must be at or below the message's bottom edge (the message's top plus
        // its height).
        assertTrue(top(banned.button) >= top(banned.messageText) + banned.messageText.height)
        // Saves a picture of the overlay under target/.
        ProgramStart.picture(activity, File("target/start-softban.png"))
    }

    @Test
    fun aUserWithUnconfirmedAgreementsConfirmsTheTermsOfUse() {
        val activity = ProgramStart.signIn(NEWCOMER, PASSWORD).get()
        // The prompt is found by its tag and counts only once its view exists.
        val prompt = { activity.supportFragmentManager.findFragmentByTag("TERMS_OF_USE_PROMPT_DIALOG")?.takeIf { it.view != null } }
        ProgramStart.runUntil { prompt() != null }
        DialogFragmentTermsOfUsePromptBinding.bind(prompt()!!.requireView()).run {
            // Accept with the box unticked sends nothing and turns the box to the error tint.
            ProgramStart.tap(acceptButton)
            // Reads the checkbox's button tint, whose default color turns to the error tint when
            // accept is pressed without a tick.
            val tint = { androidx.core.widget.CompoundButtonCompat.getButtonTintList(checkBox)?.defaultColor }
            ProgramStart.runUntil { tint() == activity.getColor(R.color.accent_tint) }
            assertEquals(activity.getColor(R.color.accent_tint), tint())
            // The refused accept must not have reached the backend: the user is still unconfirmed
            // there.
            assertFalse(ProgramStart.backend.store.user(NEWCOMER).agreementsConfirmed)
            ProgramStart.tap(checkBox)
            ProgramStart.tap(acceptButton)
        }
        // Waits for both the backend's update and the prompt's dismissal, since either can come
        // first.
        ProgramStart.runUntil { ProgramStart.backend.store.user(NEWCOMER).agreementsConfirmed && prompt() == null }
        assertTrue(ProgramStart.backend.store.user(NEWCOMER).agreementsConfirmed)
        assertNull(prompt())
    }

    @Test
    fun confirmingTheProfileTabsLogOutSignsTheUserOut() {
        val activity = ProgramStart.signIn(LEAVER, PASSWORD).get()
        val account = ProgramStart.openProfileTab(activity)
        // button1 opens the log-out confirmation, which appears as a dialog in the account
        // fragment's child fragment manager.
        FragmentAccountBinding.bind(account.requireView()).button1.performClick()
        val dialog = { account.childFragmentManager.findFragmentByTag("LOGOUT_DIALOG")?.takeIf { it.view != null } }
        ProgramStart.runUntil { dialog() != null }
        DialogFragmentAlertBinding.bind(dialog()!!.requireView()).positiveButton.performClick()
        // Asks Koin's global context for the app's UserRepository to read whether a session is
        // still active.
        val users = GlobalContext.get().get<UserRepository>()
        ProgramStart.runUntil { !users.isLoggedIn() }
        assertFalse(users.isLoggedIn())
        // Signed out, the profile drops the signed-in user's rows (log out among them).
        val profile = FragmentAccountBinding.bind(account.requireView())
        ProgramStart.runUntil { profile.button1.visibility == View.GONE }
        // button1 and container24 must both be gone once the user is signed out.
        assertEquals(listOf(View.GONE, View.GONE), listOf(profile.button1.visibility, profile.container24.visibility))
        // Checks that the backend logged a DELETE request on the account's logout path with the
        // outcome this test expects.
        assertTrue(ProgramStart.backend.requestLog.any { it.startsWith("DELETE /account/") && it.contains("/logout -> 2") })
    }
}
