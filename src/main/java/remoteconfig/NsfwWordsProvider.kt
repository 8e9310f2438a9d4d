package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The words that a typed prompt may not hold (remote value "nsfw_words", comma-separated),
 * trimmed and lowercased as the prompt field compares them.
 */
class NsfwWordsProvider(val remoteConfig: FirebaseRemoteConfig) {
    fun provideWords(): Set<String> =
        remoteConfig.getString("nsfw_words").split(",")
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
            .toSet()

    /** The words as BackgroundTask kind 12 reads them. */
    fun currentValue(): Set<String> = provideWords()

    /** The words as actions.PresetAction kind 4 (the AI video's regenerate) reads them. */
    fun value(): Set<String> = provideWords()
}
