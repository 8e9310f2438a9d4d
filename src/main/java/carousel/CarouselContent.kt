// The item content of the walkthrough's endless reviews list (ItemListRenderer kind 1, under n0_2 kind 27) under the
// name the renderer reads it by: the first commit's review item (app.review.ReviewItemLambda), lowered.
package carousel

import androidx.compose.runtime.Composer

object CarouselContent {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val itemContent = app.review.ReviewItemLambda as Function3<Any?, Composer, Int, Unit>
}
