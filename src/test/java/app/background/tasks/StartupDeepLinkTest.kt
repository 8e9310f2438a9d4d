package app.background.tasks

import analytics2.AnalyticsLog
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import tap.photo.boost.restoration.MainActivity

/**
 * The start's deep link event (MultiTaskSuspendLambda kind 21, launched by MainActivity): it waits for the
 * install referrer, then logs "web2app_deeplink_used" once when the launching VIEW link names a user.
 */
@RunWith(AndroidJUnit4::class)
class StartupDeepLinkTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Suppress("UNCHECKED_CAST")
    private val component: AppComponent
        get() = (app as dagger.hilt.internal.GeneratedComponentManager<Any>).generatedComponent() as AppComponent

    private fun events(): List<String> {
        val log = component.analytics as AnalyticsLog
        return synchronized(log) { log.events.map { it.first } }
    }

    /** Starts the app with [intent] until [done] holds for its analytics events (5 s at most). */
    private fun startWith(intent: Intent, done: (List<String>) -> Boolean): List<String> {
        ActivityScenario.launch<MainActivity>(intent).use {
            val until = System.currentTimeMillis() + 5_000
            while (System.currentTimeMillis() < until && !done(events())) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
        return events()
    }

    @Test
    fun aViewLinkWithAUserIsLoggedOnce() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/open?user=u42"), app, MainActivity::class.java)
        assertEquals(1, startWith(link) { "web2app_deeplink_used" in it }.count { it == "web2app_deeplink_used" })
    }

    @Test
    fun aPlainLaunchLogsNoDeepLink() {
        // The event would follow the referrer lookup at once, on the start-up dispatcher.
        val events = startWith(Intent(app, MainActivity::class.java)) {
            "session_start" in it && component.installReferrerManager.referrerSource.isCompleted
        }
        Thread.sleep(200)
        assertEquals(true, "session_start" in events)
        assertEquals(0, (events + events()).count { it == "web2app_deeplink_used" })
    }
}
