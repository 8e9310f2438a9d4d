package app.home2

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import app.editor.ToolHostActivity
import app.purchase.nav.registerHostActivity
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith

/** Home's "one at a time" notice as HomeScreen shows it: a modal sheet over HomeDialogContent, drawn by SwitchedComposeLambda. */
@RunWith(AndroidJUnit4::class)
class HomeDialogContentTest {
    private val composeRule = createAndroidComposeRule<ToolHostActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerHostActivity()).around(composeRule)

    @Suppress("UNCHECKED_CAST")
    private val component = (ApplicationProvider.getApplicationContext<Application>() as dagger.hilt.internal.GeneratedComponentManager<Any>)
        .generatedComponent() as AppComponent

    @Test
    fun theRunningUpscaleNoticeShowsItsTextsAndOkClosesIt() {
        val visible = mutableStateOf(true)
        composeRule.setContent {
            val composer = currentComposer
            sheets.BottomSheets.ModalSheet(
                null, visible.value, i3.s_2.d(1732423149, HomeDialogContent(component.homeScreen, visible, 1), composer), composer, 384, 1,
            )
        }
        composeRule.onNodeWithText("A video is already being upscaled").assertExists()
        composeRule.onNodeWithText("Wait until the current upscale is done before you start another one.").assertExists()
        composeRule.onNodeWithText("OK").performClick()
        composeRule.waitForIdle()
        assertFalse(visible.value)
        composeRule.onNodeWithText("A video is already being upscaled").assertDoesNotExist()
    }
}
