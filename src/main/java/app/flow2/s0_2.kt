// The text field's grapheme breaks (emoji-aware when EmojiCompat is loaded) under the shrunk name the tree calls.
package app.flow2

import androidx.emoji2.text.EmojiCompat
import java.text.BreakIterator

object s0_2 {
    /** EmojiCompat, when it is configured and its data has loaded; else null. */
    @JvmStatic
    fun w(): EmojiCompat? =
        if (EmojiCompat.isConfigured() && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) EmojiCompat.get() else null

    /** The index of the break that follows [index] in [text] (the end of an emoji there), or -1 at the end. */
    @JvmStatic
    fun s(index: Int, text: CharSequence): Int {
        w()?.getEmojiEnd(text, index)?.takeIf { it != -1 }?.let { return it }
        val characters = BreakIterator.getCharacterInstance()
        characters.setText(text.toString())
        return characters.following(index)
    }
}

/** The start of the emoji at [offset] of [text], or -1 where none is. */
fun EmojiCompat.b(text: CharSequence, offset: Int): Int = getEmojiStart(text, offset)
