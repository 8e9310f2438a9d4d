// LazyListScope.items as the lowered rows call it: the item content a composable lambda object.
package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.asComposable

/** items(count, key, contentType, itemContent), [itemContent] a lowered (LazyItemScope, index) composable lambda. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: Function1<*, *>, itemContent: ComposableLambda) =
    items(count, key, contentType as (Int) -> Any?, asComposable(itemContent))
