package app.usage.tracking

import android.content.SharedPreferences
import androidx.core.net.toUri
import app.mivovia.data.MivoViaTask
import org.json.JSONObject

/**
 * The AI video generation that runs now, in [preferences]: KEY_CURRENT_AI_VIDEO_IS_RUNNING while it
 * runs, and its task (KEY_CURRENT_AI_VIDEO_TASK) once the server has started it.
 */
class CancelSessionStore(val preferences: SharedPreferences) {

    /** The stored task, or null when none was stored or it can't be read. */
    fun getCurrentMivoViaTask(): MivoViaTask? {
        val json = preferences.getString(KEY_TASK, null) ?: return null
        return runCatching {
            val o = JSONObject(json)
            MivoViaTask(
                startTimestamp = o.getLong("startTimestamp"),
                transformationId = o.getString("transformationId"),
                requestId = o.getString("requestId"),
                imageUri = o.getString("imageUri").toUri(),
                prompt = if (o.isNull("prompt")) null else o.getString("prompt"),
                isRegeneration = o.optBoolean("isRegeneration"),
            )
        }.getOrNull()
    }

    /** Stores [task] as the running generation's. */
    fun setMivoViaTransformationData(task: MivoViaTask) {
        val json = JSONObject()
            .put("startTimestamp", task.startTimestamp)
            .put("transformationId", task.transformationId)
            .put("requestId", task.requestId)
            .put("imageUri", task.imageUri.toString())
            .put("prompt", task.prompt ?: JSONObject.NULL)
            .put("isRegeneration", task.isRegeneration)
        preferences.edit().putString(KEY_TASK, json.toString()).apply()
    }

    companion object {
        const val KEY_TASK = "KEY_CURRENT_AI_VIDEO_TASK"
    }
}
