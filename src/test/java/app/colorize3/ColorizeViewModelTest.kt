package app.colorize3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import analytics2.AnalyticsLog
import app.billing2.PremiumPurchaseManager
import app.util.dispatch.TypedHolder
import arguments.ColorizeImageArguments
import cache.BillingCache
import com.google.firebase.messaging.w_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import md.PermanentFileSaver
import md.ResolutionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import preferences.PreferenceStore
import premium2.PremiumStatus
import telterel.TelteRelStore

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ColorizeViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val allowance = w_2(prefs("colorize"), 2)

    private fun image(name: String, width: Int, height: Int, color: Int): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val file = File(context.cacheDir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun open(colorized: Uri, blackAndWhite: Uri, events: MutableList<ColorizeEvent>): ColorizeViewModel {
        val unpaid = PremiumStatus(
            CoroutineScope(Dispatchers.Unconfined),
            PremiumPurchaseManager(
                BillingCache(prefs("purchased"), prefs("excluded")), AnalyticsLog(),
                PreferenceStore(prefs("time"), 0), PreferenceStore(prefs("dev"), 0),
            ),
            TelteRelStore(TypedHolder(lazy { prefs("web") })),
        )
        val vm = ColorizeViewModel(
            context, ColorizeImageArguments(SavedStateHandle(mapOf("image" to colorized, "b_w_image" to blackAndWhite))),
            Dispatchers.Unconfined, PermanentFileSaver(Dispatchers.Unconfined, lazy { File(context.filesDir, "out") }),
            allowance, ResolutionProvider(), unpaid,
        )
        vm.viewModelScope.launch { vm.eventFlow.collect { events += it } }
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun comparisonLoadsAndUsesTheOneFreeColorizationOnlyOnSuccess() {
        val colorized = image("colorized.png", 12, 8, Color.rgb(200, 120, 40))
        val gray = image("gray.png", 10, 9, Color.rgb(120, 120, 120))
        val missing = Uri.fromFile(File(context.cacheDir, "none.png"))

        val failed = mutableListOf<ColorizeEvent>()
        val failedVm = open(colorized, missing, failed)
        assertEquals(listOf(ColorizeEvent.LOADING, ColorizeEvent.FAILURE), failed)
        assertNull(failedVm.stateFlow.value!!.colorized)
        assertEquals(1, allowance.e())

        val events = mutableListOf<ColorizeEvent>()
        val state = open(colorized, gray, events).stateFlow.value!!
        assertEquals(listOf(ColorizeEvent.LOADING, ColorizeEvent.SUCCESS), events)
        // Both fitted inside the common 10x8 box.
        assertEquals(10 to 6, state.colorized!!.bitmap.let { it.width to it.height })
        assertEquals(8 to 8, state.blackAndWhite!!.bitmap.let { it.width to it.height })
        assertEquals(Color.rgb(200, 120, 40), state.colorized.bitmap.getPixel(3, 3))
        assertEquals(0, allowance.e())

        open(colorized, gray, mutableListOf())
        assertEquals(0, allowance.e())
    }
}
