/*
 * Supplies pager items to a lazy layout. The item count and fallback keys come from itemsState,
 * and explicit keys and key lookups come from keyLookup. Each item's content is composed in a
 * restartable group with page pinning. Providers are equal when they share the same itemsState.
 */
package app.layout

import app.callbacks.ItemContentLambda
import app.callbacks.RestartLambda
import app.compose.ComposableLambdaHolder
import app.dispatch.Composer2
import app.media.parse.IntervalContent
import app.media.parse.LazyItemProvider
import app.media.parse.Payload

class PagerItemProvider(
    private val pager: GridLayoutResult,
    private val itemsState: LayoutState,
    private val keyLookup: Payload,
) : LazyItemProvider {
    override val itemCount: Int get() = itemsState.getState().count

    override fun bindContent(index: Int, key: Any?, composer: Composer2, changed: Int) {
        composer.beginRestartGroup(-1201380429)
        // Change bits for index, key and this provider, merged with the caller's flags.
        val changed2 = (if (composer.changedInt(index)) 4 else 2) or changed or
            (if (composer.changedValue(key)) 32 else 16) or
            (if (composer.changedInstance(this)) 256 else 128)
        // The group runs only when shouldExecute accepts the lowest bit and the check that the
        // masked flags differ from 146; otherwise it is skipped.
        if (composer.shouldExecute(changed2 and 1, (changed2 and 0x93) != 146)) {
            IntervalContent.withPinning(
                key, index, pager.pinnedPages,
                ComposableLambdaHolder.rememberLambda(
                    1142237095, ItemContentLambda(this, index, 1), composer
                ),
                composer,
                (changed2 shr 3 and 0xe) or 0xc00 or (changed2 shl 3 and 0x70)
            )
        } else {
            composer.skipGroupEnd()
        }
        composer.endRestartGroup()?.let {
            // The restart block receives the caller's original changed, not changed2, so a rerun
            // recomputes its own change bits.
            it.updateBlock = RestartLambda(this, index, key, changed, 4)
        }
    }

    override fun getIndexOfKey(key: Any?) = keyLookup.indexOf2(key)

    override fun getKeyForIndex(index: Int) = keyLookup.getAt(index)
        ?: itemsState.getKey(index)

    override fun equals(other: Any?) =
        this === other || other is PagerItemProvider && itemsState == other.itemsState

    override fun hashCode() = itemsState.hashCode()
}
