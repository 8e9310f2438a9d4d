package n2

import androidx.compose.runtime.Composable

/** A holder of a composable [content], as PurchaseUi.rememberContentHolder keeps it and provides it. */
class c_2(@JvmField val content: @Composable () -> Unit)
