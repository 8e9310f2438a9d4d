package app.wellevex

import app.aigeneration.AiGenerationScreenState
import java.util.Locale

/**
 * Whether the prompt holds a word of nsfwWords: the words that the prompt field marks, split on
 * single spaces and lowercased, so "cat," does not match "cat".
 */
fun AiGenerationScreenState.containsBlockedWord(): Boolean =
    promptText.text.split(" ").any { nsfwWords.contains(it.lowercase(Locale.ROOT)) }
