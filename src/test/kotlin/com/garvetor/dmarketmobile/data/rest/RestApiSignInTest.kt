package com.garvetor.dmarketmobile.data.rest

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di2.NetworkModule
import backend.BackendStandIn
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException
import com.garvetor.dmarketmobile.data.rest.entity.SignInBodyEntity
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The REST API as the network module builds it, against the backend stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestApiSignInTest {

    private val backend = BackendStandIn()

    @Before
    fun startBackendAndKoin() {
        System.setProperty(NetworkModule.ENVIRONMENT_URL, backend.start())
        backend.store.addUser("buyer@example.com", "Right-password-1", "buyer", true)
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            modules(module {
                NetworkModule.declareNetworkConfig(this)
                NetworkModule.declareOkHttpClient(this)
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        backend.stop()
        System.clearProperty(NetworkModule.ENVIRONMENT_URL)
    }

    private val api: GarvetorRestApi get() = get(GarvetorRestApi::class.java)

    @Test
    fun signInWithTheRightPasswordGivesTokens() = runBlocking {
        val result = api.signIn("v1", SignInBodyEntity("buyer@example.com", "Right-password-1"))
        assertEquals("Authorized", result.result)
        assertNotNull(result.authToken)
        assertNotNull(result.refreshToken)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheBackendsCode() = runBlocking {
        try {
            api.signIn("v1", SignInBodyEntity("buyer@example.com", "Wrong-password-1"))
            fail("a wrong password was accepted")
        } catch (e: HttpException) {
            val error = GarvetorHttpException(e.response()!!, get(Moshi::class.java))
            assertEquals("BadCredentials", error.garvetorErrorBody?.code)
        }
    }
}
