// An image held so that Compose may treat it as stable.
package holder

typealias ImageHolder = common.ImmutableHolder<androidx.compose.ui.graphics.ImageBitmap>
