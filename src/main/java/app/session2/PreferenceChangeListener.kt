package app.session2

import android.content.SharedPreferences
import app.aiimage.TransformationJob
import app.common.SuspendFlow
import app.common.SuspendFlowSource
import app.common.SuspendMarker
import app.common.SuspendResult
import coroutines.CoroutineLauncher
import kotlin.coroutines.EmptyCoroutineContext
import eldelin.PhotoUiUtils

// Sends the new value of one preference key to a channel whenever that key changes
class PreferenceChangeListener(
    val key: String,
    val flow: SuspendFlowSource,
    val defaultValue: Any?
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, changedKey: String?) {
        if (changedKey == key) {
            val value = PhotoUiUtils.readPreference(prefs!!, key, defaultValue)
            val channel = flow as SuspendFlow
            val result = channel.trySend(value)
            if (result !is SuspendMarker) {
                return
            }
            // Otherwise fall back to a blocking send
            val sendResult = (CoroutineLauncher.runBlocking(EmptyCoroutineContext, TransformationJob(channel, value, null)) as SuspendResult).value
        }
    }
}
