package com.garvetor.dmarketmobile.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.TokenManager
import app.auth.token.RefreshTokenService
import app.auth.token.TokenRepository2
import app.di2.NetworkModule
import app.json.DefaultJsonProvider
import app.json.SerializationProvider
import app.market.model.AuthResult
import app.market.model.AuthState
import app.scope.AppCoroutineScope
import app.user.UserManager
import app.user.UserRepository
import backend.BackendStandIn
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import db.AppSharedPreferencesProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.binds
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import token.TokenStrategy

/**
 * The user repository and the token manager as Koin builds them, against the backend stand-in on
 * this machine: signing in with e-mail and password, the session's token pair, the user and the
 * balance.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {

    private val backend = BackendStandIn()

    @Before
    fun startBackendAndKoin() {
        System.setProperty(NetworkModule.ENVIRONMENT_URL, backend.start())
        backend.store.addUser("buyer@example.com", "Right-password-1", "buyer", true)
        backend.store.setBalance("buyer@example.com", "USD", 2500)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(module {
                NetworkModule.declareNetworkConfig(this)
                NetworkModule.declareOkHttpClient(this)
                NetworkModule.declarePureOkHttpClient(this)
                single<SerializationProvider> { DefaultJsonProvider() }
                single { AppCoroutineScope(SupervisorJob() + Dispatchers.IO) }
                single { AppSharedPreferencesProvider(get<Context>()) }
                single {
                    RefreshTokenService(
                        environmentUrl = get(StringQualifier(NetworkModule.ENVIRONMENT_URL)),
                        okHttpClient = get(StringQualifier(NetworkModule.OKHTTP_CLIENT_TOKEN_REFRESH)),
                        kotlinxSerializationProvider = get(),
                    )
                }
                single {
                    TokenRepository2(
                        environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
                        applicationScope = get(),
                        sharedPreferencesProvider = get(),
                        tokenRefreshApi = get(),
                    )
                } binds arrayOf(TokenManager::class, TokenStrategy::class)
                single<UserRepository> {
                    UserManager(
                        restApi = get<GarvetorRestApi>(),
                        environmentVersion = get(StringQualifier(NetworkModule.ENVIRONMENT_VERSION)),
                        moshi = get(),
                        tokenManager = get(),
                    )
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty(NetworkModule.ENVIRONMENT_URL)
    }

    private val users: UserRepository get() = get(UserRepository::class.java)

    @Test
    fun signInReadsTheUserAndTheBalance() = runBlocking {
        val result = users.changeEmail("buyer@example.com", "Right-password-1")

        assertTrue(result is AuthResult.Success)
        assertEquals("buyer@example.com", (result as AuthResult.Success).email)
        assertTrue(users.isLoggedIn())
        assertEquals("buyer", users.getUser(false).username)
        assertTrue(users.observeLoginState().value is AuthState.LoggedIn)

        users.requestKycReview()
        val balance = users.observeUserUpdates().first { it != null }!!
        assertEquals(2500L, balance.balanceMap[CurrencyType.USD])
    }

    @Test
    fun aWrongPasswordIsRefused() = runBlocking {
        val result = users.changeEmail("buyer@example.com", "Wrong-password-1")

        assertEquals(AuthResult.AuthErrorType.BAD_CREDENTIALS, (result as AuthResult.Failure).errorType)
        assertFalse(users.isLoggedIn())
    }

    @Test
    fun anExpiredAccessTokenIsRefreshed() = runBlocking {
        users.changeEmail("buyer@example.com", "Right-password-1")
        val first = users.loadSettings()
        backend.store.expireAccessTokens("buyer@example.com")

        val second = get<TokenManager>(TokenManager::class.java).refreshToken(true)

        assertNotEquals(first, second)
        assertEquals("buyer", users.getUser(true).username)
    }

    @Test
    fun signingOutEndsTheSession() = runBlocking {
        users.changeEmail("buyer@example.com", "Right-password-1")

        users.syncBalance()

        assertFalse(users.isLoggedIn())
        assertEquals(AuthState.LoggedOut, users.observeLoginState().value)
    }
}
