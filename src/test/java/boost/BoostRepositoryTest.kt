package boost

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import intro.IntroducedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paywall.PaywallLevel
import prefs.PreferenceStore
import standin.backend.BackendRule
import standin.backend.backendService
import tap.photo.boost.restoration.common.billing.boost.remote.api.BoostService

/** The boost repository through the app's BoostService against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class BoostRepositoryTest {
    @get:Rule val backend = BackendRule()

    private val service: BoostService = backendService(BoostService::class.java, "https://coin-service.example/v1/")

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
