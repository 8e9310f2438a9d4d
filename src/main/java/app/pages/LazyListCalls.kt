// LazyListScope.items under the name the lowered lists of this package (SelectableRowItems) call it by.
package app.pages

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import lambdas.asComposable

/** items(count, key, contentType, itemContent), [itemContent] a lowered (LazyItemScope, index) composable lambda. */
fun LazyListScope.q(count: Int, key: (Int) -> Any, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, asComposable<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
