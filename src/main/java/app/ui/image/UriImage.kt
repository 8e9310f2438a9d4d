@file:JvmName("UriImages")

package app.ui.image

import android.net.Uri
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import app.support.composeIn
import coil.compose.AsyncImage

/**
 * The picture at [uri] from lowered code, fitted into [modifier]'s bounds (the whole space by default,
 * bit 0 of [defaults]); [crop] (when not defaulted, bit 2) fills the bounds instead of fitting.
 */
@Suppress("UNUSED_PARAMETER")
fun UriImage(modifier: Modifier?, uri: Uri, crop: Boolean, arg3: Boolean, composer: Composer, changed: Int, defaults: Int) =
    composeIn(composer) {
        AsyncImage(
            model = uri,
            contentDescription = null,
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier.fillMaxSize() else modifier,
            contentScale = if (defaults and 4 == 0 && crop) ContentScale.Crop else ContentScale.Fit,
        )
    }
