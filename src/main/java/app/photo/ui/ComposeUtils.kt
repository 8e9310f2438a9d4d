package app.photo.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AccentColor
import app.ui.DebounceClickButton
import app.ui.debounceClickable
import app.ui2.ActionButtonContent
import tap.photo.boost.restoration.R

/**
 * The quality option: an outlined button whose row is the first commit's [ActionButtonContent] variant 0 (the
 * high-quality label with the PRO badge, [labelRes] a smaller line under it when given); a tap runs [onAction].
 */
@Composable
fun HighQualityOption(labelRes: Int?, onAction: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).border(1.dp, AccentColor, RoundedCornerShape(12.dp))
            .debounceClickable(onAction).padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ActionButtonContent(0, labelRes)(this)
    }
}

/** The Save button: its row is the first commit's [ActionButtonContent] variant 1 ("Save", [labelRes] a smaller line under it when given); a tap runs [onAction]. */
@Composable
fun SaveButton(labelRes: Int?, onAction: () -> Unit) {
    DebounceClickButton(
        onClick = onAction,
        modifier = Modifier.fillMaxWidth().height(56.dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = AccentColor, contentColor = Color.White),
    ) {
        ActionButtonContent(1, labelRes)(this)
    }
}

/** Leaving unsaved results: Save all runs [onSaveAllClick], Discard all [onDiscardAllClick]; a tap outside or back [onDismiss]. */
fun SaveDialog(onSaveAllClick: () -> Unit, onDiscardAllClick: () -> Unit, onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.support.composeIn(composer) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            title = { androidx.compose.material3.Text(stringResource(R.string.seedream_exit_title)) },
            text = { androidx.compose.material3.Text(stringResource(R.string.seedream_exit_message)) },
            confirmButton = { androidx.compose.material3.TextButton(onClick = onSaveAllClick) { androidx.compose.material3.Text(stringResource(R.string.seedream_exit_save_all)) } },
            dismissButton = { androidx.compose.material3.TextButton(onClick = onDiscardAllClick) { androidx.compose.material3.Text(stringResource(R.string.seedream_exit_discard_all)) } },
        )
    }

/** [content] in a box as tall as [fraction] of the screen. */
fun ContentAtScreenFraction(modifier: androidx.compose.ui.Modifier?, fraction: Float, content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) =
    app.support.composeIn(composer) {
        val height = androidx.compose.ui.platform.LocalConfiguration.current.screenHeightDp.dp * fraction
        androidx.compose.foundation.layout.Box((modifier ?: androidx.compose.ui.Modifier).height(height)) {
            content.invoke(this, androidx.compose.runtime.currentComposer, 6)
        }
    }
