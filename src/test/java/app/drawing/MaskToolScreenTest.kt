package app.drawing

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation.registerComposeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MaskToolScreenTest {
    private val registerActivity = registerComposeActivity()
    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(registerActivity).around(composeRule)

    @Test
    fun strokeOverTheFittedImageLandsOnTheSamePixelsOfTheMask() {
        // A wide image: fitted into the view it leaves bands above and below.
        val image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val masks = mutableListOf<Bitmap>()
        composeRule.setContent {
            MaskToolScreen({ image }, { 5f }, {}, { masks += it }, {}, {}) {}
        }
        composeRule.onNodeWithContentDescription("Image").performTouchInput {
            swipe(centerLeft.copy(x = width * 0.25f), centerRight.copy(x = width * 0.75f))
        }
        // The first commit's brush canvas (MaskedBox, its GestureTransformHandler mode 3: ShaderStateUpdater, DragChangeHandler,
        // ResultCollector) paints the mask in MaskBitmapCoroutine off the main thread and hands it over then.
        composeRule.waitUntil(5_000) { masks.isNotEmpty() }

        assertEquals(1, masks.size)
        val mask = masks[0]
        assertEquals(200, mask.width)
        assertEquals(100, mask.height)
        assertTrue(Color.alpha(mask.getPixel(100, 50)) > 0)
        assertTrue(Color.alpha(mask.getPixel(80, 50)) > 0)
        assertEquals(0, Color.alpha(mask.getPixel(100, 10)))
        assertEquals(0, Color.alpha(mask.getPixel(20, 50)))
    }
}
