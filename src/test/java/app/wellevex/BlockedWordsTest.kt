package app.wellevex

import ai.params.AspectRatio
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import app.aigeneration.AiGenerationScreenState
import app.aigeneration2.AiGenerationType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

    @Test
    fun aPromptWithARemoteNsfwWordIsBlockedAndTheWordMarked() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setActiveValue("nsfw_words", "Nude, gore,,")
        val words = NsfwWordsProvider(config).provideWords()
        assertEquals(setOf("nude", "gore"), words)

        val blocked = state("A NUDE cat", words)
        assertTrue(blocked.containsBlockedWord())
        val marked = HighlightWordsTransformer(blocked, words).filter(AnnotatedString("A NUDE cat")).text
        assertEquals("A NUDE cat", marked.text)
        assertEquals(listOf(Color.White, Color.Red, Color.White), marked.spanStyles.map { it.item.color })
        assertEquals(2 until 6, marked.spanStyles[1].let { it.start until it.end })

        // Only whole words split on spaces count, as the field marks them.
        assertFalse(state("nude, cat", words).containsBlockedWord())
        assertFalse(state("", words).containsBlockedWord())
    }
}
