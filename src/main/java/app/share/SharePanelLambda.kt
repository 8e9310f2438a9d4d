/*
 * Draws one of two fixed pieces of share UI, picked by the integer given at construction. Kind 0
 * is a rounded white banner with a bold label and a trailing image. Any other value draws content
 * meant to sit inside a button: a label centered across the full width, with an accent-tinted icon
 * pinned to the end. The shared INSTANCE uses kind 0, and ShareIconButton builds one with kind 1.
 */
package app.share

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.accentColor
import app.ui.AppImage

/**
 * The kind stays fixed for the life of the object; only 0 is special-cased, so every other value
 * falls through to the button layout.
 */
class SharePanelLambda(private val kind: Int) {

  companion object {
    /**
     * Prebuilt kind-0 instance, exposed through JvmField as a plain static field for Java callers.
     */
    @JvmField val INSTANCE: SharePanelLambda = SharePanelLambda(kind = 0)
  }

  @Composable
  fun Content() {
    when (kind) {
      // Rounded white banner with a label and a trailing image
      0 -> {
        // Clip comes before background, so the white fill is cut to the 10 percent rounded
        // corners; the RectangleShape background alone would draw square edges.
        Row(
          modifier = Modifier
            .clip(RoundedCornerShape(10))
            .background(Color.White, RectangleShape)
            .padding(vertical = 4.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          Text(
            text = stringResource(2131951805),
            modifier = Modifier.padding(8.dp).padding(start = 8.dp),
            color = Color.DarkGray,
            fontWeight = FontWeight.Bold
          )
          AppImage(
            painter = painterResource(2131230966),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp, end = 12.dp)
          )
        }
      }
      // Button content: centered label and an icon at the end
      else -> {
        // The full-width Box lets the label row center over the whole width while the icon is
        // aligned on its own, so the icon never pushes the label off center.
        Box(
          modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
        ) {
          Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
          ) {
            Text(
              text = stringResource(2131951870),
              color = accentColor(),
              fontSize = 16.sp,
              fontWeight = FontWeight.SemiBold,
              letterSpacing = (-0.2).sp
            )
          }
          // Aligned to CenterEnd in the Box, apart from the centered Row, and tinted with the same
          // accent color as the label.
          Icon(
            painter = painterResource(2131231023),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 24.dp),
            tint = accentColor()
          )
        }
      }
    }
  }
}
