package app.enhance

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.PreferencesAccessor
import serviceconfig.TransformationServiceConfig
import servicetype.TransformationServiceType
import standin.backend.BackendRule
import standin.backend.backendService
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import transformationtype.TransformationType

/** The app's enhancer and transformation service, over HTTP, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhotoEnhancerBackendTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val prefs = PreferencesAccessor(context.getSharedPreferences("test", Context.MODE_PRIVATE))
    @get:Rule val backend = BackendRule()

    private fun enhancer(type: TransformationServiceType, alternativeHost: Boolean, durations: TransformationType = TransformationType.ENHANCE) =
        testEnhancer(context, prefs, backendService(TransformationService::class.java), type, durations, 30000, true, config = TransformationServiceConfig(alternativeHost))

    /** Runs one transformation of a 64x48 photo of [color] and returns its Complete event. */
    private suspend fun run(enhancer: PhotoEnhancer, args: JSONObject, color: Int = Color.rgb(200, 150, 120)): Complete = kotlinx.coroutines.coroutineScope {
        val events = mutableListOf<StateEvent>()
        val collector = launch(Dispatchers.Unconfined) { enhancer.events.collect { events += it } }
        val file = File(context.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        enhancer.startUriTransformation(Uri.fromFile(file), requestJson = args)
        collector.cancel()
        events.last() as Complete
    }

    @Test
    fun enhanceReturnsThePreparedPhotoAtTwiceItsSize() = runBlocking {
        val complete = run(enhancer(TransformationServiceType.ENHANCE, false), JSONObject("""{"upsampler":true,"user_type":"free"}"""))
        val before = BitmapFactory.decodeFile(complete.preparedOriginalImageFile!!.path)
        val after = BitmapFactory.decodeFile(complete.transformedFile.path)
        assertEquals(before.width * 2 to before.height * 2, after.width to after.height)
        assertTrue(complete.resultArgs!!.getBoolean("upsampler"))
    }

    @Test
    fun aiVideoFromThePhotoComesBackAsAnMp4OnTheAlternativeHost() = runBlocking {
        val complete = run(enhancer(TransformationServiceType.AI_VIDEO, true), JSONObject("""{"prompt":"waves"}"""))
        val before = BitmapFactory.decodeFile(complete.preparedOriginalImageFile!!.path)
        assertTrue(complete.transformedFile.name.endsWith(".mp4"))
        assertEquals(before.width to before.height, standin.backend.VideoOps.frameSize(complete.transformedFile))
    }

    /** Job 16: a black-and-white photo goes to the colorize service of the back end and comes back in colour. */
    @Test
    fun greyPhotoComesBackInColour() = runBlocking {
        val complete = run(
            enhancer(TransformationServiceType.COLORIZE, false, TransformationType.COLORIZE), JSONObject("""{"user_type":"free"}"""),
            Color.rgb(120, 120, 120),
        )
        val after = BitmapFactory.decodeFile(complete.transformedFile.path)
        val pixel = after.getPixel(10, 10)
        assertTrue("colour, not grey: ${Integer.toHexString(pixel)}", Color.red(pixel) != Color.blue(pixel))
        assertEquals(64, after.width)
    }
}
