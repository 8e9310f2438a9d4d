package remotevalues

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import tap.photo.boost.restoration.common.firebase.remote_values.inspired_prompts.InspiredPrompts

/**
 * The "Inspire me" prompts (remote value "inspired_prompts", JSON), read once. Unreadable JSON
 * gives empty lists. The tree reads the same value in app.events.DeferredTask (kind 1), a merged
 * class that stays out of the build.
 */
class InspiredPromptsProvider(val remoteConfig: FirebaseRemoteConfig, val moshi: Moshi) {
    val imageResolutions: Lazy<InspiredPrompts> = lazy {
        try {
            moshi.adapter(InspiredPrompts::class.java).fromJson(remoteConfig.getString("inspired_prompts"))
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        } ?: InspiredPrompts(emptyList(), emptyList())
    }
}
