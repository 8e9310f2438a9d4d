/*
 * Renders one gallery entry for a given index. A null URL shows a PhotoStackIcon; any other URL is
 * parsed to a Uri and shown as a PhotoThumbnail. Change flags in bits decide whether the body
 * runs. The select and reorder click lambdas are cached in the composer and rebuilt only when
 * their callback or the index has changed.
 */
package app.ui.gallery

import a3.*
import app.dispatch.q_2
import app.dispatch.w_2
import android.net.Uri
import fd.ComposeLayoutHelper
import app.mescreen.pager.a_2

/**
 * topBarHeight is compared with the index to mark the selected thumbnail, and onCoverEditClick is
 * a Float passed to both PhotoStackIcon and PhotoThumbnail.
 */
class ImageItemContent(
    val imageUrls: ArrayList<String?>,
    val onCoverEditClick: Float,
    val onVideoClick: Function0<Unit>,
    val topBarHeight: Int,
    val onSectionSelect: Function1<Int, Unit>,
    val onSectionReorder: Function1<Int, Unit>
) : Function4<a_2, Int, w_2, Int, Unit> {
    override fun invoke(scope: a_2, index: Int, composer: w_2, bits: Int) {
        var resolvedBits = bits
        // When neither scope flag (mask 6) is set, ask the composer whether scope changed and
        // record 4 if it did, 2 if not.
        if ((bits and 6) == 0) {
            resolvedBits = resolvedBits or if (composer.f(scope)) 4 else 2
        }
        // Same for the index flags (mask 0x30): 32 means the index changed, 16 means it did not.
        if ((resolvedBits and 0x30) == 0) {
            resolvedBits = resolvedBits or if (composer.d(index)) 32 else 16
        }
        // The body runs only when P allows it; otherwise S skips this group.
        if (composer.P(resolvedBits and 1, (resolvedBits and 0x93) != 146)) {
            val url = this.imageUrls[index]
            composer.Y(-312683084)
            if (url == null) {
                composer.Y(-312672948)
                PhotoStackIcon(this.onCoverEditClick, this.onVideoClick, composer, 0)
                composer.p(false)
            } else {
                composer.Y(-312548545)
                val uri = Uri.parse(url)
                val isSelected = index == this.topBarHeight
                composer.Y(-1633490746)
                val clickReturns = composer.f(this.onSectionSelect)
                val isSelectedView = resolvedBits and 0x70
                val isSelectedKey = isSelectedView xor 0x30
                // For example, an index flag of 0 gives 0 xor 0x30 = 48, so the composer is asked
                // about the index. A flag of 32 matches the equality test directly, and a flag of
                // 16 gives 32, which forces nothing.
                val useIndex = clickReturns or ((isSelectedKey > 32 && composer.d(index)) || (resolvedBits and 0x30) == 32)
                var cachedSelect = composer.M()
                val empty = q_2.a
                // q_2.a marks an empty slot. A lambda is built on the first run and again whenever
                // the callback or index changed, then stored with j0.
                if (useIndex || cachedSelect === empty) {
                    val lambda = this.onSectionSelect
                    cachedSelect = { lambda(index) }
                    composer.j0(cachedSelect)
                }

                val onClick = cachedSelect as Function0<Unit>
                val onRemoveReturns = ComposeLayoutHelper.restartGroupChanged(-1633490746, composer, this.onSectionReorder, false)
                // This repeats the index check used for select, while restartGroupChanged reports
                // whether onSectionReorder changed.
                val useIndexRemove = (isSelectedKey > 32 && composer.d(index)) || (resolvedBits and 0x30) == 32
                var cachedReorder = composer.M()
                if (onRemoveReturns or useIndexRemove || cachedReorder === empty) {
                    val lambda = this.onSectionReorder
                    cachedReorder = { lambda(index) }
                    composer.j0(cachedReorder)
                }

                val onDelete = cachedReorder as Function0<Unit>
                composer.p(false)
                PhotoThumbnail(uri, isSelected, this.onCoverEditClick, onClick, onDelete, composer, 0)
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.S()
        }
    }
}
