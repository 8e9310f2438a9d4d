/*
 * Two unrelated jobs share one function object, and `kind` picks which one runs. Each constructor
 * writes its arguments into the same four untyped fields (`items`, `contentState`,
 * `layoutContext`, `onItemSelected`). `invoke` then casts them back according to `kind`, so a
 * field's meaning depends on which constructor built the instance. Kind 0 registers one lazy-list
 * item per photo. Kind 1 walks the placeables in order and places each one.
 */
package app.collection

import i3.r_2
import app.density.m_2
import m4.h1_2
import m4.i1_2
import m4.x0_2
import oq.z_2
import util.ItemKeyLambda
import x1.k1_2
import x1.w_2

// kind 0 fills a lazy row with gallery items, kind 1 places measured children of a row/column
class GalleryItemsRenderer : Function1<Any?, Unit> {
    /**
     * Fixed by the constructor. Any value other than 0 takes the placement branch in `invoke`.
     */
    val kind: Int
    val items: Any?
    val startIndex: Int
    /**
     * Holds the coroutine scope for kind 0 or the row/column policy for kind 1. Likewise
     * `layoutContext` holds the pager state or the measure scope, and `onItemSelected` holds the
     * callback or the `IntArray` of positions.
     */
    val contentState: Any?
    val layoutContext: Any?
    val onItemSelected: Any?

    constructor(items: List<*>, startIndex: Int, coroutineScope: z_2, pagerState: c2.c_2, onItemSelected: (Int) -> Unit) {
        kind = 0
        this.items = items
        this.startIndex = startIndex
        contentState = coroutineScope
        layoutContext = pagerState
        this.onItemSelected = onItemSelected
    }

    /**
     * `positions` needs at least as many entries as `placeables`, because child i reads
     * `positions[i]`. A shorter array throws `ArrayIndexOutOfBoundsException`.
     */
    constructor(placeables: Array<i1_2?>, rowColumnPolicy: w_2, startIndex: Int, measureScope: x0_2, positions: IntArray) {
        kind = 1
        items = placeables
        contentState = rowColumnPolicy
        this.startIndex = startIndex
        layoutContext = measureScope
        onItemSelected = positions
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val recentPhotos = items as List<*>
                val coroutineScope = contentState as z_2
                val pagerState = layoutContext as c2.c_2
                val onSelected = onItemSelected as (Int) -> Unit

                val lazyListScope = value as z1.e_2

                val size = recentPhotos.size
                val contentType = ItemKeyLambda(recentPhotos, 11)
                val itemContent = GalleryRowItem(recentPhotos, startIndex, coroutineScope, pagerState, onSelected)
                // Registers exactly `recentPhotos.size` items with a null key, `ItemKeyLambda` as
                // the type source, and the `GalleryRowItem` body wrapped by `r_2`. An empty list
                // registers none.
                lazyListScope.q(size, null, contentType, r_2(2039820996, itemContent, true))
            }
            else -> {
                val children = items as Array<i1_2?>
                val rowColumnPolicy = contentState as w_2
                val measureScope = layoutContext as x0_2
                val positions = onItemSelected as IntArray
                val placementScope = value as h1_2

                var index = 0
                for (child in children) {
                    val nextIndex = index + 1
                    // Every slot must be filled, because a null child throws
                    // `NullPointerException` before anything is placed.
                    val placeable = child!!
                    val parentData = placeable.r() as? k1_2
                    val layoutDirection: m_2 = measureScope.layoutDirection
                    val crossAxisAlignment: x1.d_2? = parentData?.c
                    // A child's own alignment from its `k1_2` parent data wins. Otherwise the
                    // policy's default (`rowColumnPolicy.b`) is applied to `placeable.a`. In both
                    // cases `startIndex` and the layout direction are passed along.
                    val crossAxisPosition = if (crossAxisAlignment != null) {
                        crossAxisAlignment.f(startIndex, layoutDirection, placeable)
                    } else {
                        rowColumnPolicy.b.a(placeable.a, startIndex, layoutDirection)
                    }
                    // The main-axis coordinate is taken directly from `positions`, so children
                    // land in array order. For example, `positions` [0, 40, 80] puts the third
                    // child at 80.
                    h1_2.n(placementScope, placeable, crossAxisPosition, positions[index])
                    index = nextIndex
                }
            }
        }
    }
}
