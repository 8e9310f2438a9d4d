package app.wellevex

import ai.params.AspectRatio
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.aigeneration.AiGenerationScreenState
import app.aigeneration2.AiGenerationType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remoteconfig.NsfwWordsProvider

@RunWith(RobolectricTestRunner::class)
class BlockedWordsTest {
    private fun state(prompt: String, words: Set<String>) = AiGenerationScreenState(
        AiGenerationType.IMAGE, 1, TextFieldValue(prompt), null, AspectRatio.SQUARE_1_1,
        showAspectRatioSheet = false, showErrorDialog = false, nsfwWords = words,
    )

    /** The event that Generate (InspireMeScreenLambda's d10.a_2 kind 1, the first commit's ThrottledAction) hands on. */
    private fun generate(prompt: String, words: Set<String>): Any? {
        var event: Any? = null
        app.callbacks2.ThrottledAction(1, words, state(prompt, words), { e: Any? -> event = e }).invoke()
        return event
    }

    @Test
    fun aPromptWithARemoteNsfwWordIsBlockedAndTheWordMarked() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setActiveValue("nsfw_words", "Nude, gore,,")
        val words = NsfwWordsProvider(config).provideWords()
        assertEquals(setOf("nude", "gore"), words)

        val blocked = state("A NUDE cat", words)
        val marked = HighlightWordsTransformer(blocked, words).filter(AnnotatedString("A NUDE cat")).text
        assertEquals("A NUDE cat", marked.text)
        assertEquals(listOf(Color.White, Color.Red, Color.White), marked.spanStyles.map { it.item.color })
        assertEquals(2 until 6, marked.spanStyles[1].let { it.start until it.end })

        // Generate looks for each word inside the prompt, ignoring case; a prompt without one goes through.
        assertEquals(OnGenerateClick(true), generate("Nudes, cat", words))
        assertEquals(OnGenerateClick(false), generate("a cat", words))
    }
}
