package app.lottie

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import app.support.composeValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * An animation composition (a Lottie JSON: its frame rate "fr" and in and out frames "ip"/"op"),
 * of which the paywall entry uses the play time.
 */
class AnimationComposition(@JvmField val durationMillis: Long) {
    companion object {
        /** The composition of [spec], read off the main thread; null until it is read or when it can't be. */
        @JvmStatic
        fun remember(spec: RawResSpec, composer: Composer): CompositionResult = composeValue(composer) {
            val context = LocalContext.current
            produceState<AnimationComposition?>(null, spec.resId) { value = withContext(Dispatchers.IO) { read(context, spec.resId) } }
        }

        private fun read(context: Context, resId: Int): AnimationComposition? = runCatching {
            val json = JSONObject(context.resources.openRawResource(resId).bufferedReader().use { it.readText() })
            val frames = json.getDouble("op") - json.getDouble("ip")
            AnimationComposition((frames / json.getDouble("fr") * 1000).toLong())
        }.getOrNull()
    }
}
