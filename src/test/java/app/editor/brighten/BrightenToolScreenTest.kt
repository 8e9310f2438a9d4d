package app.editor.brighten

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.registerComposeActivity
import app.session.SavedStateHandleHolder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import storage.TemporaryFileSaver

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrightenToolScreenTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    @Test
    fun sliderBrightensThePreviewAndApplyHandsOnTheFile() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(100, 100, 100)) }
        val file = File(app.cacheDir, "gray.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val vm = BrightenViewModel(
            app, SavedStateHandle(), SavedStateHandleHolder(SavedStateHandle(mapOf("image" to Uri.fromFile(file)))),
            Dispatchers.Unconfined, Dispatchers.Unconfined,
            TemporaryFileSaver(Dispatchers.Unconfined, lazy { File(app.cacheDir, "tmp") }),
        )
        val events = mutableListOf<BrightenResult>()
        vm.viewModelScope.launch { vm.eventFlow.collect { events += it } }
        composeRule.setContent {
            val preview = vm.previewImage.collectAsState()
            val intensity = vm.intensity.collectAsState()
            BrightenToolScreen({ preview.value }, { intensity.value }, vm::setIntensity, {}, vm::finishTool)
        }
        composeRule.waitForIdle()
        val half = Color.red(vm.previewImage.value!!.getPixel(2, 2))

        composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1f) }
        composeRule.waitForIdle()
        assertEquals(1f, vm.intensity.value)
        val full = Color.red(vm.previewImage.value!!.getPixel(2, 2))
        assertTrue("half=$half full=$full", full > half)

        composeRule.onNodeWithContentDescription("Apply").performClick()
        composeRule.waitForIdle()
        assertEquals(EnhanceSuccess, events[0])
        assertTrue(events[1] is FinishSuccess)
    }
}
