// The profile sheet's photo tiles (ProfileComposablesKt) as the lowered list items call them: the composer and
// flags passed, the tile size in dp as a Float.
package app.ui.gallery

import android.net.Uri
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.support.composeIn

/** PhotoStackIcon(itemSize.dp, onClick). */
fun PhotoStackIcon(itemSize: Float, onClick: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { PhotoStackIcon(itemSize.dp, onClick) }

/** PhotoThumbnail(uri, isSelected, itemSize.dp, onClick, onRemoveClick). */
fun PhotoThumbnail(uri: Uri, isSelected: Boolean, itemSize: Float, onClick: () -> Unit, onRemoveClick: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) { PhotoThumbnail(uri, isSelected, itemSize.dp, onClick, onRemoveClick) }
