// A DisposableEffect's result under the shrunk name n0_2 kind 10 returns for the text context menu's content holder.
package b2

import androidx.compose.runtime.DisposableEffectResult

/**
 * [kind] 9 is the dispose of the content holder [a] (n2.c_2) the effect is keyed on: the holder keeps only its content,
 * and PurchaseUi.rememberContentHolder's own effect on it disposes nothing, so neither does this.
 */
class j0_2(@JvmField val a: Any?, @JvmField val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
