/*
 * Builds the share screen in Compose. ShareImagePanel sets up a Scaffold with the top bar, an
 * image preview body and the share options as its bottom bar. Every user action becomes a
 * ShareIntent value, and bindIntent joins it to a single callback, so all clicks flow up to one
 * handler. A full-width button above the option row shows only when show_local_app_banner is true.
 * The pointer helpers wait for a fresh secondary-button press, read a float from one half of a
 * packed Long, and compare that value with a threshold.
 */
@file:JvmName("ShareSheet")

package app.share

import H.e_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ShareImage
import app.theme.ShareButtonContentColor
import app.theme.ShareOptionsBackgroundColor
import app.ui.AppImage
import app.ui.DebounceClickButton
import app.ui.bindIntent
import app.ui.debounceClickable
import app.scroll.m0_2

/**
 * Icon-over-label tile whose label resource also serves as the image's content description. The
 * clip comes before debounceClickable, so the press area follows the 8 percent rounded corners,
 * and the padding comes after, so the inset lies inside the clickable area.
 */
@Composable
fun ShareOption(
  modifier: Modifier = Modifier, iconRes: Int,
  labelRes: Int, action: () -> Unit) {
  Column(
    modifier = modifier
      .clip(RoundedCornerShape(8))
      .debounceClickable(action)
      .padding(horizontal = 4.dp, vertical = 4.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    AppImage(
      painter = painterResource(iconRes),
      contentDescription = stringResource(labelRes),
      modifier = Modifier.size(48.dp)
    )
    // A vertical padding of 2 dp on top and bottom leaves an empty 4 dp gap between icon and
    // label.
    Spacer(Modifier.padding(vertical = 2.dp))
    Text(
      text = stringResource(labelRes),
      fontSize = 12.sp
    )
  }
}

/**
 * Full-width pill button, 56 dp tall with a white background, whose content is the kind-1
 * SharePanelLambda layout.
 */
@Composable
fun ShareIconButton(
  modifier: Modifier, action: () -> Unit) {
  DebounceClickButton(
    onClick = action,
    modifier = modifier.fillMaxWidth().height(56.dp),
    shape = CircleShape,
    colors = ButtonDefaults.buttonColors(
      backgroundColor = Color.White,
      contentColor = ShareButtonContentColor
    )
  ) {
    SharePanelLambda(1).Content()
  }
}

@Composable
fun ShareOptions(
  show_local_app_banner: Boolean,
  vm: (ShareIntent) -> Unit) {
  Column {
    if (show_local_app_banner) {
      // The banner button sits above the option row and sends ShareButtonClicked to vm.
      ShareIconButton(
        Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp),
        bindIntent(vm, ShareButtonClicked)
      )
    }
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .background(ShareOptionsBackgroundColor, RectangleShape)
        .padding(horizontal = 8.dp, vertical = 16.dp),
      horizontalArrangement = Arrangement.SpaceEvenly,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The four tiles share the row evenly. A fresh ShareTo instance is built on each
      // recomposition and serves as that tile's intent.
      ShareOption(
        iconRes = 2131231209, labelRes = 2131951872,
        action = bindIntent(vm, ShareToInstagram()))
      ShareOption(
        iconRes = 2131231394, labelRes = 2131951877,
        action = bindIntent(vm, ShareToWhatsApp()))
      ShareOption(
        iconRes = 2131231105, labelRes = 2131951871,
        action = bindIntent(vm, ShareToFacebook()))
      ShareOption(
        iconRes = 2131231347, labelRes = 2131951873,
        action = bindIntent(vm, ShareToOther()))
    }
  }
}

/**
 * show_local_app_banner goes only to the bottom bar, onIntent goes to both bars, and
 * previewEnabled goes only to SharePreview.
 */
@Composable
fun ShareImagePanel(
  image: ShareImage,
  show_local_app_banner: Boolean,
  previewEnabled: Boolean,
  onIntent: (ShareIntent) -> Unit) {
  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = { ShareTopBar(onIntent) },
    bottomBar = { ShareOptions(show_local_app_banner, onIntent) }
  ) {
    SharePreview(image, previewEnabled)
  }
}

// Waits for a secondary-button press in which every pointer has just gone down unconsumed
suspend fun AwaitPointerEventScope.awaitReady(): PointerInputChange {
  while (true) {
    // Events are read in the Main pass and never consumed here. Moves, releases and primary-button
    // presses fail the check, and the loop keeps waiting.
    val event = awaitPointerEvent(PointerEventPass.Main)
    if (event.buttons.isSecondaryPressed &&
      event.changes.all { !it.isConsumed && !it.previousPressed && it.pressed }) {
      // Only the first change is returned, even when several pointers went down in the same event.
      return event.changes[0]
    }
  }
}

/**
 * Uses the high 32 bits of o() when the value from k() has e equal to m0_2.Horizontal, and the low
 * 32 bits otherwise, and reads those bits as a Float. Example: with o() = 0x3F80000040000000, the
 * horizontal case gives 1.0f and the other case gives 2.0f.
 */
fun mainAxisOffset(modifier: e_2): Float =
    if (modifier.k().e == m0_2.Horizontal) {
        Float.fromBits((modifier.o() shr 32).toInt())
    } else {
        Float.fromBits((modifier.o() and 0xffffffffL).toInt())
    }

fun isWithinRange(modifier: e_2, thresholdPx: Float): Boolean {
  modifier.k()
  // When p() is true the offset is ignored: the result is true for a zero or positive thresholdPx
  // and false for a negative one. Otherwise thresholdPx plays no part, and the result is true when
  // the offset is zero or less. For example, -3f gives true and 5f gives false, and a NaN offset
  // also gives true because the comparison fails.
  return !((if (modifier.p()) -thresholdPx
      else mainAxisOffset(modifier)) > 0.0f)
}
