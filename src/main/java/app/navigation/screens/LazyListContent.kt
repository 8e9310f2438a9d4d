/*
 * Builds the settings list in a fixed order: one lazy item per section in the held list, then a
 * single consent item, then a single caption item. The same content callback goes to both the
 * section rows and the consent row, and title and count feed the caption.
 */
package app.navigation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.editor.asFunction
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.misc.ObjectHolder
import app.settings.SettingsItem
import app.settings.SettingsSection
import app.ui.lists.ListIndexLambda

class LazyListContent(
    val state: ObjectHolder<List<SettingsSection>>,
    val content: (SettingsItem) -> Unit,
    val selected: Boolean,
    val title: String,
    val count: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The section list is read once per call, so the item count, the content type lambda and
        // the item bodies all work from the same list.
        val sections = state.value
        scope.items(
            sections.size,
            null,
            ListIndexLambda(1, sections),
            asFunction<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(-632812321, true, PresetItemsLambda(0, sections, content))),
        )
        scope.item(content = asFunction(composableLambdaInstance(1044855157, true, ItemLambda(selected, content))))
        scope.item(content = asFunction(composableLambdaInstance(-1903715348, true, ImageCardLambda(count, 0, title))))
    }
}
