package app.quanovel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.navargs.SavedStateHandleArgumentsAlt
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class QuanoVelViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val component = AppComponent(app)

    private fun viewModel(vararg arguments: Pair<String, Any?>) = QuanoVelViewModel(
        app, standin.review.InAppReviewStandIn(), component.interstitialAdManager, Dispatchers.Unconfined,
        component.freeLimitPrefs, component.adPlacementProvider, SavedStateHandleArgumentsAlt(SavedStateHandle(mapOf(*arguments))),
    )

    private fun saves(count: Int) = component.freeLimitPrefs.prefs.edit().putInt("SAVE_COUNT_KEY", count).commit()

    @Test
    fun theAdComesWhenAskedForOrFromTheSecondSaveOfAFreeUserOn() {
        val saved = "savedImageContentUri" to "content://media/external/images/media/1"
        saves(1)
        assertEquals(false, viewModel(saved, "showAd" to "false").shouldShowAd)
        assertEquals(true, viewModel(saved, "showAd" to "true").shouldShowAd)
        saves(2)
        assertEquals(true, viewModel(saved).shouldShowAd)
    }

    @Test
    fun theScreenNeedsTheSavedPhoto() {
        assertThrows(IllegalArgumentException::class.java) { viewModel("showAd" to "true") }
    }
}
