package com.garvetor.dmarketmobile.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.user.UserRepository
import backend.Store
import com.garvetor.dmarketmobile.databinding.FragmentTwoFaVerificationBinding
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationFragment
import com.garvetor.dmarketmobile.presentation.fragment.twofaverification.TwoFAVerificationFragment
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentChangePasswordBinding
import com.garvetor.dmarketmobile.databinding.FragmentForgotPasswordBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.forgotpassword.ForgotPasswordFragment
import com.garvetor.dmarketmobile.databinding.FragmentExternalLoginBinding
import com.garvetor.dmarketmobile.databinding.FragmentLoggedOutActionBinding
import com.garvetor.dmarketmobile.databinding.FragmentEmailLinkBinding
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailFragment
import androidx.fragment.app.FragmentManager
import auth2.LoggedOutActionFragment
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginFragment
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordFragment
import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType
import com.garvetor.dmarketmobile.presentation.fragment.home2.HomeNavActions
import com.garvetor.dmarketmobile.presentation.fragment.login.LoginFragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.net.URI
import app.emailverification.EmailVerificationFragmentArgs
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

/**
 * From the program's start, the login screen of the navigation graph signs the user in with
 * e-mail and password against the backend stand-in and goes back home; a wrong password is refused
 * with its error and the screen stays; a user with 2FA enters the code and is signed in; a new IP address and an
 * unverified e-mail lead to the e-mail step, which Continue, back and change e-mail leave; the new-IP mail's link signs the user in. A signed-in user changes the password (old and new) on the screen home's
 * change-password action opens, and the stand-in then accepts the new password; a user who forgot the password
 * opens the link of the reset mail, sets a new password on the reset screen and is signed in with it. Home's Steam sign-in
 * opens the stand-in's sign-in link in the web view, and the provider's redirect with a result hash signs
 * the user in; a signed-out user opening the items tab gets the logged-out prompt, whose Steam button opens
 * the Steam sign-in.
 */
class LoginJobTest : ProgramTestBase() {

    companion object {
        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.addUser("buyer@example.com", "Right-password-1", "buyer", true)
            ProgramStart.backend.store.addUser("changer@example.com", "Old-password-1", "changer", true)
            ProgramStart.backend.store.addUser("forgetful@example.com", "Lost-password-1", "forgetful", true)
            // This user has a null password, so it can sign in only through the exchange hash
            // issued in the Steam redirect test.
            ProgramStart.backend.store.addUser("steamer@example.com", null, "steamer", true)
            // Giving the user an OTP secret makes the password sign-in stop at the 2FA step;
            // entersTheCodeAndIsSignedIn later derives the code from this same stored secret.
            ProgramStart.backend.store.addUser("guarded@example.com", "Right-password-1", "guarded", true).otpSecret = Store.newOtpSecret()
            // With ipConfirmationRequired set, the password sign-in stops at the e-mail step and
            // an ip-confirmation mail is stored; roamer below gets the same for the items-tab
            // prompt.
            ProgramStart.backend.store.addUser("traveller@example.com", "Right-password-1", "traveller", true).ipConfirmationRequired = true
            ProgramStart.backend.store.addUser("unverified@example.com", "Right-password-1", "unverified", false)
            ProgramStart.backend.store.addUser("prompted@example.com", "Right-password-1", "prompted", true).otpSecret = Store.newOtpSecret()
            ProgramStart.backend.store.addUser("mindless@example.com", "Lost-password-1", "mindless", true)
            ProgramStart.backend.store.addUser("homesick@example.com", "Lost-password-1", "homesick", true)
            ProgramStart.backend.store.addUser("roamer@example.com", "Right-password-1", "roamer", true).ipConfirmationRequired = true
        }
    }

    /**
     * Set by logIn and itemsTabPrompt; everything that reads it with activity!! relies on one of
     * them having run earlier in the same test.
     */
    private var activity: com.garvetor.dmarketmobile.presentation.activity.main.MainActivity? = null
    /**
     * Set only by itemsTabPrompt, so program!!.newIntent in the roamer test works only because the
     * prompt opened this activity; logIn leaves it null.
     */
    private var program: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    private fun logIn(email: String, password: String): Boolean {
        val activity = ProgramStart.startActivity { shownScreen(it) != null }.get()
        this.activity = activity
        ProgramStart.logIn(activity, email, password)
        val users = GlobalContext.get().get<UserRepository>()
        // The wait ends as soon as the login screen is no longer shown or no user is signed in;
        // the result is whether a user is signed in at that moment, false for the wrong-password
        // and 2FA cases.
        ProgramStart.runUntil { shownScreen(activity) !is LoginFragment || !users.isLoggedIn() }
        return users.isLoggedIn()
    }

    @Test
    fun theRightPasswordSignsTheUserIn() {
        assertTrue(logIn("buyer@example.com", "Right-password-1"))
        assertEquals(R.id.home2Fragment, navHost(activity!!)!!.navController.currentDestination?.id)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        assertFalse(logIn("buyer@example.com", "Wrong-password-1"))
        // A refused sign-in leaves the login destination current.
        assertEquals(R.id.loginFragment, navHost(activity!!)!!.navController.currentDestination?.id)
        val error = activity!!.getString(R.string.loginErrorBadCredentials)
        // The refusal's message arrives after the failed request, so it is awaited among the texts
        // under snackbarLayout before being asserted.
        ProgramStart.runUntil { error in ProgramStart.texts(activity!!.findViewById(R.id.snackbarLayout)) }
        assertTrue(error in ProgramStart.texts(activity!!.findViewById(R.id.snackbarLayout)))
    }

    /** On the 2FA code step, enters the code of [email]'s authenticator and waits until the user is signed in. */
    private fun entersTheCodeAndIsSignedIn(email: String) {
        ProgramStart.runUntil { (shownScreen(activity!!) as? TwoFAVerificationFragment)?.view != null }
        FragmentTwoFaVerificationBinding.bind(shownScreen(activity!!)!!.requireView()).run {
            // The code comes from the secret the seed gave this user, so it is computed at the
            // moment it is entered.
            codeInput.setText(Store.totp(ProgramStart.backend.store.user(email).otpSecret!!))
            // The entered code is sent by tapping resendButton; the helper then waits on the user
            // repository, not on any screen.
            ProgramStart.tap(resendButton)
        }
        val users = GlobalContext.get().get<UserRepository>()
        ProgramStart.runUntil { users.isLoggedIn() }
        assertTrue(users.isLoggedIn())
    }

    @Test
    fun aUserWithTwoFaSignsInWithTheCode() {
        // The right password alone does not sign in a user with an OTP secret, so logIn returns
        // false and the code step follows.
        assertFalse(logIn("guarded@example.com", "Right-password-1"))
        entersTheCodeAndIsSignedIn("guarded@example.com")
    }

    @Test
    fun aNewIpAndAnUnverifiedEmailLeadToTheEmailStep() {
        assertFalse(logIn("traveller@example.com", "Right-password-1"))
        ProgramStart.runUntil { shownScreen(activity!!) is EmailVerificationFragment }
        assertTrue(shownScreen(activity!!) is EmailVerificationFragment)
        // The IP confirmation mail is already stored by the time the e-mail step shows.
        assertNotNull(ProgramStart.backend.store.lastMail("traveller@example.com", "ip-confirmation"))
        // Resend sends the IP confirmation mail again.
        ProgramStart.tap(FragmentEmailLinkBinding.bind(emailStep().requireView()).footerText)
        // mails counts every mail of that kind to that address, so 2 means the first mail plus the
        // resent one.
        ProgramStart.runUntil { mails("traveller@example.com", "ip-confirmation") == 2 }
        assertEquals(2, mails("traveller@example.com", "ip-confirmation"))
        // Continue leaves the step without a crash.
        ProgramStart.tap(FragmentEmailLinkBinding.bind(emailStep().requireView()).primaryButton)
        ProgramStart.runUntil { shownScreen(activity!!) !is EmailVerificationFragment }
        assertFalse(shownScreen(activity!!) is EmailVerificationFragment)
        // Still signed out on the same activity, a user with an unverified e-mail also reaches the
        // step, and is not signed in.
        ProgramStart.logIn(activity!!, "unverified@example.com", "Right-password-1")
        ProgramStart.runUntil { shownScreen(activity!!) is EmailVerificationFragment }
        assertFalse(GlobalContext.get().get<UserRepository>().isLoggedIn())
        assertTrue(shownScreen(activity!!) is EmailVerificationFragment)
        // Back leaves the step (to the sign-in prompt) without a crash.
        activity!!.onBackPressedDispatcher.onBackPressed()
        ProgramStart.runUntil { shownScreen(activity!!) !is EmailVerificationFragment }
        assertFalse(shownScreen(activity!!) is EmailVerificationFragment)
    }

    @Test
    fun aSignedInUserChangesThePassword() {
        // The lambda opens the change-password screen through home's action in its Change mode,
        // whose form takes the old password along with the new one twice.
        val activity = ProgramStart.signInAndOpen("changer@example.com", "Old-password-1", R.id.changePasswordFragment) {
            it.navigate(HomeNavActions.factory.actionToChangePassword(ChangePasswordScreenType.Change))
        }
        val screen = shownScreen(activity) as ChangePasswordFragment
        // A wrong old password is refused by the backend with its own message, not the generic error.
        FragmentChangePasswordBinding.bind(screen.requireView()).run {
            changePasswordOldEditText.setText("Wrong-password-1")
            changePasswordNewEditText.setText("New-password-2")
            changePasswordReenterNewEditText.setText("New-password-2")
            changePasswordActionButton.performClick()
        }
        val mismatch = activity.getString(R.string.oldPasswordMismatch)
        ProgramStart.runUntil { mismatch in ProgramStart.texts(activity.findViewById(R.id.snackbarLayout)) }
        assertTrue(mismatch in ProgramStart.texts(activity.findViewById(R.id.snackbarLayout)))
        // The same screen takes the second attempt; all three fields are set again before the
        // button is clicked.
        FragmentChangePasswordBinding.bind(screen.requireView()).run {
            changePasswordOldEditText.setText("Old-password-1")
            changePasswordNewEditText.setText("New-password-2")
            changePasswordReenterNewEditText.setText("New-password-2")
            changePasswordActionButton.performClick()
        }
        val store = ProgramStart.backend.store
        // Success is judged in the store: the wait ends once the backend accepts the new password
        // for this user.
        ProgramStart.runUntil { store.checkPassword(store.user("changer@example.com"), "New-password-2") }
        assertTrue(store.checkPassword(store.user("changer@example.com"), "New-password-2"))
    }

    @Test
    fun theResetMailsLinkSetsANewPasswordThatSignsTheUserIn() {
        // The controller is kept so newIntent can hand the mailed link to the running activity.
        val program = ProgramStart.startActivity { shownScreen(it) != null }
        val activity = program.get()
        navHost(activity)!!.navController.navigate(R.id.forgot_password_destination)
        ProgramStart.runUntil { (shownScreen(activity) as? ForgotPasswordFragment)?.view != null }
        FragmentForgotPasswordBinding.bind(shownScreen(activity)!!.requireView()).run {
            emailInput.setText("forgetful@example.com")
            ProgramStart.tap(submitButton)
        }
        val store = ProgramStart.backend.store
        // Both the step's screen and the reset mail are awaited, since the hash is read from that
        // mail next.
        ProgramStart.runUntil { shownScreen(activity) is EmailVerificationFragment && store.lastMail("forgetful@example.com", "reset-password") != null }
        val hash = store.lastMail("forgetful@example.com", "reset-password")!!.hash
        // The mail's hash travels as the password-recovery query of launchUrl; the activity
        // answers with the change-password screen, where only the two new-password fields are
        // filled.
        program.newIntent(Intent(activity, MainActivity::class.java).putExtra("launchUrl", "https://market.example/?password-recovery=$hash"))
        ProgramStart.runUntil { (shownScreen(activity) as? ChangePasswordFragment)?.view != null }
        FragmentChangePasswordBinding.bind(shownScreen(activity)!!.requireView()).run {
            changePasswordNewEditText.setText("Reset-password-3")
            changePasswordReenterNewEditText.setText("Reset-password-3")
            changePasswordActionButton.performClick()
        }
        val users = GlobalContext.get().get<UserRepository>()
        ProgramStart.runUntil { users.isLoggedIn() }
        assertTrue(users.isLoggedIn())
        // After sign-in, the store holds the password set on the reset screen.
        assertTrue(store.checkPassword(store.user("forgetful@example.com"), "Reset-password-3"))
    }

    @Test
    fun theSteamRedirectWithAResultHashSignsTheUserIn() {
        val activity = ProgramStart.startActivity { shownScreen(it) != null }.get()
        navHost(activity)!!.navController.navigate(HomeNavActions.factory.actionToExternalLogin(ExternalLoginScreenType.SignIn(SignInProvider.STEAM)))
        ProgramStart.runUntil { (shownScreen(activity) as? ExternalLoginFragment)?.view != null }
        val webView = FragmentExternalLoginBinding.bind(shownScreen(activity)!!.requireView()).webView
        // The web view's first load is awaited; its URL must be on the backend's host and end with
        // the Steam sign-in path.
        ProgramStart.runUntil { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        assertEquals(URI(ProgramStart.backend.baseUrl).authority, Uri.parse(url).authority)
        assertTrue(url, Uri.parse(url).path!!.endsWith("/sign-in/link/steam"))
        // The provider's redirect is built here from the loaded URL, authResult=Authorized and a
        // hash the backend issued for steamer.
        val hash = ProgramStart.backend.store.issueExchangeHash("steamer@example.com")
        // A true result from shouldOverrideUrlLoading means the client handled the redirect itself
        // rather than loading it; the sign-in then completes asynchronously.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$url?authResult=Authorized&resultHash=$hash"))
        val users = GlobalContext.get().get<UserRepository>()
        ProgramStart.runUntil { users.isLoggedIn() }
        assertTrue(users.isLoggedIn())
    }

    /**
     * Searches the fragment tree depth-first: a resumed LoggedOutActionFragment in this manager
     * wins, otherwise each fragment's child manager is searched in order; a prompt that is not
     * resumed is skipped, and null means none is found.
     */
    private fun prompt(manager: FragmentManager): LoggedOutActionFragment? =
        manager.fragments.firstNotNullOfOrNull { (it as? LoggedOutActionFragment)?.takeIf { shown -> shown.isResumed } ?: prompt(it.childFragmentManager) }

    /**
     * Copies the stored mails before counting those matching recipient and kind.
     */
    private fun mails(email: String, kind: String) = ProgramStart.backend.store.mails.toList().count { it.to == email && it.kind == kind }

    /** The e-mail step's own screen (EmailLinkFragment, in the step's container), once its view stands. */
    private fun emailStep() = (shownScreen(activity!!) as EmailVerificationFragment).let { step ->
        ProgramStart.runUntil { step.childFragmentManager.findFragmentById(R.id.email_verification_fragment_container)?.view != null }
        // Looked up again on each call, so a binding made from it is always of the child currently
        // shown.
        step.childFragmentManager.findFragmentById(R.id.email_verification_fragment_container)!!
    }

    @Test
    fun theLoggedOutPromptOfTheItemsTabLeadsToTheSteamSignIn() {
        // withRegister is tapped with nothing entered, and the prompt leads to the external
        // sign-in for Steam.
        ProgramStart.tap(itemsTabPrompt().withRegister)
        val activity = activity!!
        ProgramStart.runUntil { (shownScreen(activity) as? ExternalLoginFragment)?.view != null }
        val webView = FragmentExternalLoginBinding.bind(shownScreen(activity)!!.requireView()).webView
        ProgramStart.runUntil { shadowOf(webView).lastLoadedUrl != null }
        assertTrue(Uri.parse(shadowOf(webView).lastLoadedUrl).path!!.endsWith("/sign-in/link/steam"))
    }

    /** Signed out, opens the items tab and waits for its logged-out prompt's form. */
    private fun itemsTabPrompt(): FragmentLoggedOutActionBinding {
        // Kept in program so a later step can deliver new intents, such as a mailed link, to this
        // activity.
        program = ProgramStart.startActivity { shownScreen(it) != null }
        val activity = program!!.get()
        this.activity = activity
        // No user is signed in, so opening the first bottom-navigation container shows the
        // logged-out prompt.
        openTab(activity, R.id.bottom_navigation_first_container)
        // The prompt may sit in a child fragment manager, so it is found through prompt rather
        // than shownScreen.
        ProgramStart.runUntil { prompt(activity.supportFragmentManager)?.view != null }
        return FragmentLoggedOutActionBinding.bind(prompt(activity.supportFragmentManager)!!.requireView())
    }

    /**
     * The password entered is the one every user signed in here was seeded with.
     */
    private fun signInOnThePrompt(email: String) = itemsTabPrompt().run {
        details.setText(email)
        secrets.setText("Right-password-1")
        ProgramStart.tap(continueButton)
    }

    @Test
    fun aUserWithTwoFaSignsInOnTheItemsTabPromptWithTheCode() {
        signInOnThePrompt("prompted@example.com")
        entersTheCodeAndIsSignedIn("prompted@example.com")
    }

    @Test
    fun aNewIpOnTheItemsTabPromptLeadsToTheLoginConfirmationStepAndTheMailedLinkSignsTheUserIn() {
        signInOnThePrompt("roamer@example.com")
        ProgramStart.runUntil { shownScreen(activity!!) is EmailVerificationFragment }
        val screen = shownScreen(activity!!) as EmailVerificationFragment
        // The step's arguments tell which flow it serves: CONFIRM_LOGIN here, SIGN_UP after a
        // sign-up.
        assertEquals(EmailVerificationScreenType.CONFIRM_LOGIN, EmailVerificationFragmentArgs.fromBundle(screen.requireArguments()).screenType)
        val hash = ProgramStart.backend.store.lastMail("roamer@example.com", "ip-confirmation")!!.hash
        // The ip-confirmation mail's hash, with authResult=IPConfirmationRequired, is delivered as
        // launchUrl through the controller itemsTabPrompt kept.
        program!!.newIntent(Intent(activity, MainActivity::class.java).putExtra("launchUrl", "https://market.example/?authResult=IPConfirmationRequired&resultHash=$hash"))
        val users = GlobalContext.get().get<UserRepository>()
        ProgramStart.runUntil { users.isLoggedIn() }
        assertTrue(users.isLoggedIn())
    }

    @Test
    fun theItemsTabPromptsForgotPasswordOpensTheResetScreenWhichSendsTheMail() {
        val prompt = itemsTabPrompt()
        // In the prompt's sign-in mode privacyBox is gone.
        assertEquals(View.GONE, prompt.privacyBox.visibility)
        ProgramStart.tap(prompt.forgotPassword)
        ProgramStart.runUntil { (shownScreen(activity!!) as? ForgotPasswordFragment)?.view != null }
        FragmentForgotPasswordBinding.bind(shownScreen(activity!!)!!.requireView()).run {
            emailInput.setText("mindless@example.com")
            ProgramStart.tap(submitButton)
        }
        ProgramStart.runUntil { ProgramStart.backend.store.lastMail("mindless@example.com", "reset-password") != null }
        assertNotNull(ProgramStart.backend.store.lastMail("mindless@example.com", "reset-password"))
        // The reset step's Resend sends the reset mail again.
        ProgramStart.runUntil { shownScreen(activity!!) is EmailVerificationFragment }
        // footerText is the step's Resend, so a second reset mail is expected.
        ProgramStart.tap(FragmentEmailLinkBinding.bind(emailStep().requireView()).footerText)
        ProgramStart.runUntil { mails("mindless@example.com", "reset-password") == 2 }
        assertEquals(2, mails("mindless@example.com", "reset-password"))
    }

    @Test
    fun theResetStepOfASignedOutUserOffersBackToSignIn() {
        ProgramStart.tap(itemsTabPrompt().forgotPassword)
        ProgramStart.runUntil { (shownScreen(activity!!) as? ForgotPasswordFragment)?.view != null }
        FragmentForgotPasswordBinding.bind(shownScreen(activity!!)!!.requireView()).run {
            emailInput.setText("homesick@example.com")
            ProgramStart.tap(submitButton)
        }
        ProgramStart.runUntil { shownScreen(activity!!) is EmailVerificationFragment }
        val back = FragmentEmailLinkBinding.bind(emailStep().requireView()).secondaryButton
        // Only the button's label and that it can be tapped are checked; where it leads is not
        // followed.
        assertEquals(activity!!.getString(R.string.password_reset_login_button), back.text.toString())
        ProgramStart.assertTappable(back)
    }

    /** Taps the link of the prompt's text where it is drawn, through the text's own link movement method. */
    private fun tapLink(view: TextView) {
        // Assumes the text holds exactly one URLSpan; single() throws if it holds none or more.
        val text = view.text as android.text.Spanned
        val link = text.getSpans(0, text.length, android.text.style.URLSpan::class.java).single()
        // The tap aims at the link's middle character: a span from 20 to 30 gives offset 25.
        val offset = (text.getSpanStart(link) + text.getSpanEnd(link)) / 2
        val line = view.layout.getLineForOffset(offset)
        // Layout positions exclude padding, so the total paddings shift them into view
        // coordinates; y is the middle of the link's line.
        val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(offset)
        val y = view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
        // A down and an up at the same point, 10 ms apart, are dispatched to the view directly,
        // which makes a tap rather than a long press.
        val time = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 10, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Opens the items tab's prompt, turns it into the sign-up form by its link and submits it with the terms ticked. */
    private fun signUpOnThePrompt(email: String) = itemsTabPrompt().apply {
        // The sign-up form is recognised by the continue button's label, and in it the
        // forgot-password link is gone.
        tapLink(privacyDescriptionTextView)
        ProgramStart.runUntil { continueButton.text.toString() == "Sign up" }
        assertEquals(View.GONE, forgotPassword.visibility)
        details.setText(email)
        secrets.setText("Right-password-1")
        // actionBox is tapped to tick the terms before the form is submitted.
        ProgramStart.tap(actionBox)
        ProgramStart.tap(continueButton)
    }

    @Test
    fun theItemsTabPromptsSignUpLinkOpensTheSignUpFormWhichRegistersAndLeadsToTheEmailStep() {
        signUpOnThePrompt("joiner@example.com")
        ProgramStart.runUntil { shownScreen(activity!!) is EmailVerificationFragment }
        val screen = shownScreen(activity!!) as EmailVerificationFragment
        assertEquals(EmailVerificationScreenType.SIGN_UP, EmailVerificationFragmentArgs.fromBundle(screen.requireArguments()).screenType)
        // Sign-up stores a verify-email mail for the new address.
        assertNotNull(ProgramStart.backend.store.lastMail("joiner@example.com", "verify-email"))
        // Change e-mail leaves the step for the e-mail screen without a crash.
        ProgramStart.tap(FragmentEmailLinkBinding.bind(emailStep().requireView()).linkText)
        ProgramStart.runUntil { shownScreen(activity!!) is EmailFragment }
        assertTrue(shownScreen(activity!!) is EmailFragment)
    }

    @Test
    fun signingUpOnThePromptWithARegisteredEmailIsRefusedAndTheFormStays() {
        val prompt = signUpOnThePrompt("buyer@example.com")
        // Both the 400 in the request log and a hidden loader are awaited, so the form is read
        // only after the refusal has been handled.
        ProgramStart.runClockUntil { ProgramStart.backend.requestLog.any { "/sign-up -> 400" in it } && prompt.loader.visibility != View.VISIBLE }
        assertTrue(ProgramStart.backend.requestLog.any { "/sign-up -> 400" in it })
        // The form stays in sign-up mode and no e-mail step opens.
        assertEquals("Sign up", prompt.continueButton.text.toString())
        assertFalse(shownScreen(activity!!) is EmailVerificationFragment)
    }
}
