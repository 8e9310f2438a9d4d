package app.enhance.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import navcommand.NavigateCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** An image shared into the app opens the enhance dialog, through the app's intent redirections. */
@RunWith(AndroidJUnit4::class)
class SharedImageRedirectionTest {
    private val component = AppComponent(ApplicationProvider.getApplicationContext<Application>())
    private val photo = Uri.parse("content://media/external/images/media/7")

    private fun share() = component.intentHandlerRedirectionsListener.handleIntent(
        Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, photo), null,
    )

    @Test
    fun aSharedImageOpensTheEnhanceDialogOnceTheWalkthroughIsDone() {
        // While the walkthrough is due, a shared image is dropped.
        share()
        assertNull(component.navigator.commands.tryReceive().getOrNull())

        component.onboarding.walkthroughPreferences.isWalkthroughShown = true
        share()
        val command = component.navigator.commands.tryReceive().getOrNull() as NavigateCommand
        assertEquals(enhanceDialogRoute(photo, null, "import"), command.destination)
    }
}
