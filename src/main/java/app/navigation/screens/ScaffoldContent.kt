/*
 * Scaffold body that fills the available space inside the given padding and shows the settings
 * lazy list. The untyped Function3 entry casts its arguments and forwards them to the typed
 * invoke. The list-building LazyListContent is remembered and is rebuilt only when one of its five
 * inputs changes.
 */
package app.navigation.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.misc.ObjectHolder
import app.settings.SettingsItem
import app.settings.SettingsSection
import app.ui.lazy.lazyList

class ScaffoldContent(
    val state: ObjectHolder<List<SettingsSection>>,
    val content: (SettingsItem) -> Unit,
    val selected: Boolean,
    val title: String,
    val count: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? = invoke(p1 as PaddingValues, p2 as Composer, (p3 as Number).toInt())

    operator fun invoke(p1: PaddingValues, p2: Composer, p3: Int) {

        var flags = p3
        // Padding bits that are unset get 4 when the padding changed and 2 when it did not; for
        // example, p3 16 with equal padding gives 18, which the next test treats as skippable.
        if ((p3 and 6) == 0) {
            flags = p3 or when {
                p2.changed(p1) -> 4
                else -> 2
            }
        }
        if ((flags and 0x13) == 18 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxSize().padding(p1)
            p2.startReplaceGroup(364204869)
            val state = this.state
            // Non-short-circuit or makes every changed call run each time. Each call checks its
            // own stored slot, so skipping some would shift the later lookups.
            val invalid = p2.changed(state) or p2.changed(content) or p2.changed(selected) or
                p2.changed(title) or p2.changed(count)
            var remembered = p2.rememberedValue()
            // A new LazyListContent replaces the stored one when any input differs or nothing is
            // stored yet; otherwise the earlier instance is reused.
            if (invalid || remembered === Composer.Empty) {
                val listContent = LazyListContent(state, content, selected, title, count)
                p2.updateRememberedValue(listContent)
                remembered = listContent
            }
            val itemContent = remembered as Function1<*, *>
            p2.endReplaceGroup()
            lazyList(modifier, null, null, null, null, null, false, null, itemContent, p2, 0, 510)
        }
    }
}
