// The item content of the walkthrough's endless reviews list (ItemListRenderer kind 1, under n0_2 kind 27) under the
// name the renderer reads it by: the first commit's review item (app.review.ReviewItemLambda), lowered.
package carousel

import androidx.compose.runtime.internal.ComposableLambda

object CarouselContent {
    // The composable lambda object (a Function2 to Function21 at once), not a function-type cast that checks one arity.
    @JvmField
    val itemContent = app.review.ReviewItemLambda as ComposableLambda
}
