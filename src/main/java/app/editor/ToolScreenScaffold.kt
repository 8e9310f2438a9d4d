package app.editor

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui5.ValueSlider
import common.ImmutableHolder
import tap.photo.boost.restoration.R

/**
 * The frame every editing tool shares: close, the tool's title (its composable from the tree) and
 * apply on top, the image in the middle (with the tool's [overlay] over it), the tool's control below it.
 */
@Composable
internal fun ToolScreenScaffold(
    image: () -> Bitmap?,
    onClose: () -> Unit,
    onApply: (() -> Unit)?,
    imageContent: (@Composable BoxScope.(Bitmap) -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
    control: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize().background(Color.Black).safeDrawingPadding()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, stringResource(R.string.editor_tool_close), tint = Color.White)
            }
            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) { title?.invoke() }
            if (onApply != null) {
                IconButton(onClick = onApply) {
                    Icon(Icons.Default.Check, stringResource(R.string.editor_tool_apply), tint = Color.White)
                }
            }
        }
        Box(Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
            image()?.let {
                if (imageContent != null) {
                    imageContent(it)
                } else {
                    Image(
                        it.asImageBitmap(),
                        stringResource(R.string.editor_tool_image),
                        Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            overlay?.invoke(this)
        }
        Column(Modifier.fillMaxWidth().padding(16.dp), content = control)
    }
}

/** A tool whose control is one intensity slider. */
@Composable
internal fun SliderToolScreen(
    image: () -> Bitmap?,
    intensity: () -> Float,
    range: ClosedFloatingPointRange<Float>,
    onIntensityChange: (Float) -> Unit,
    onClose: () -> Unit,
    onApply: () -> Unit,
    title: (@Composable () -> Unit)? = null,
) {
    ToolScreenScaffold(image, onClose, onApply, title = title) {
        // The tree's slider (app.ui5 ValueSlider): its label shows the value while a finger drags it;
        // a range around 0 (contrast) is drawn from its middle.
        ValueSlider(Modifier.fillMaxWidth(), intensity(), centered = range.start < 0f, range = ImmutableHolder(range), onValueChange = onIntensityChange)
    }
}
