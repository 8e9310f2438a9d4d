package tap.photo.boost.restoration

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import tap.photo.boost.restoration.app.ZenroNoApp

/** Subscription pushes reach the app's purchase handler through the Application's component. */
@RunWith(AndroidJUnit4::class)
@Config(application = ZenroNoApp::class)
class ZenronoMessagingServiceTest {
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.example").setData(mapOf(*data)).build()

    @Test
    fun eachSubscriptionActionIsHandledAndNothingBecomesPaid() {
        val app = ApplicationProvider.getApplicationContext<ZenroNoApp>()
        val component = app.generatedComponent() as AppComponent
        val service = Robolectric.buildService(ZenronoMessagingService::class.java).create().get()
        assertSame(component.billingDependencies, service.firebaseMessagingManager)

        service.onMessageReceived(message("action" to "photo.action.renewed", "product" to "tap.prem.2022.weekly"))
        service.onMessageReceived(message("action" to "photo.action.cancelled.free.trial", "product" to "tap.prem.2022.weekly"))
        service.onMessageReceived(
            message("action" to "photo.action.cancelled.active", "product" to "tap.prem.2022.weekly", "extra" to "1765872000000"),
        )
        service.onMessageReceived(message("action" to "photo.action.expired", "product" to "tap.prem.2022.weekly"))
        shadowOf(Looper.getMainLooper()).idle()
        // The store is not there to confirm a renewal: the user stays unpaid.
        assertFalse(component.premiumStatus.isPremium())
    }
}
