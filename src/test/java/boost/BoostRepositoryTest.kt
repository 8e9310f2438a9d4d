package boost

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.calladapter.CallAdapterFactory
import intro.IntroducedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import prefs.PreferenceStore
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywall.PaywallLevel
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.backend.BackendRedirect
import standin.backend.BackendServer
import standin.backend.BackendStandIn
import tap.photo.boost.restoration.common.billing.boost.remote.api.BoostService

/** The boost repository through the app's BoostService against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class BoostRepositoryTest {
    private lateinit var server: BackendServer

    private val service: BoostService = Retrofit.Builder()
        .baseUrl("https://coin-service.example/v1/")
        .client(OkHttpClient.Builder().addInterceptor(BackendRedirect()).build())
        .addCallAdapterFactory(CallAdapterFactory(0))
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(BoostService::class.java)

    @Before
    fun setUp() {
        server = BackendServer(0)
        System.setProperty(BackendStandIn.URL_PROPERTY, server.url)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BackendStandIn.URL_PROPERTY)
    }

    @Test
    fun balanceGoesUpWithPacksAndRechargeAndDownWithUse() = runBlocking {
        val store = PreferenceStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("boost_test", Context.MODE_PRIVATE), 0)
        val balance = BoostManager(CoroutineScope(Dispatchers.Unconfined), IntroducedPreferences(store), store)
        var level = PaywallLevel.NONE
        val repository = BoostRepository({ "user-1" }, { level }, service, balance)

        assertEquals(0, repository.refreshBalance())
        assertFalse(repository.useBoosts(1))
        assertEquals(10, repository.buyBoost("boosts_10", "token-1"))
        // The same purchase token counts once.
        assertEquals(10, repository.buyBoost("boosts_10", "token-1"))
        assertTrue(repository.useBoosts(3))
        assertEquals(7, balance.balance.value)

        // A "pro" subscriber is filled up to the limit once a week.
        level = PaywallLevel.LITE
        val info = repository.fetchRechargeInfo()!!
        assertTrue(info.hasReward && info.goal > 7)
        val recharged = repository.rechargeBoostBalance()!!
        assertTrue(recharged.isRecharged)
        assertEquals(info.goal, recharged.balance)
        assertEquals(info.goal, balance.balance.value)
        assertFalse(repository.fetchRechargeInfo()!!.hasReward)
        assertFalse(repository.rechargeBoostBalance()!!.isRecharged)
    }
}
