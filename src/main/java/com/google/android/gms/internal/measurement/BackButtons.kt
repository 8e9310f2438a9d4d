package com.google.android.gms.internal.measurement

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.support.composeIn

object BackButtons {
    /** The back arrow (SharedUtils.TopBar's): a tap runs [onClick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun BackButton(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
        IconButton(onClick = onClick, modifier = modifier) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = Color.White) }
    }
}
