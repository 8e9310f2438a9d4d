// Compose's lazy grid scope under the name app/ui/gallery/DispatchingLambda kind 15 takes it by, and its items as
// the lowered code calls it: count, key, content type and a composable lambda object as the item content.
package grid

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.asComposable

typealias GridScope = LazyGridScope

@Suppress("UNCHECKED_CAST")
fun LazyGridScope.items(count: Int, key: ((Int) -> Any)?, contentType: Function1<*, *>, itemContent: ComposableLambda) =
    items(count, key, null, contentType as (Int) -> Any?, asComposable(itemContent))
