/*
 * Draws a full-screen black prompt: a cropped background picture, a gradient over its lower edge,
 * a centered message, a call fed the loader state, and a white card with a title, body text and an
 * upgrade button. During layout preview the picture comes from a packaged drawable; at run time
 * Coil loads it from the given Uri. The caller owns every piece of state, both the loader state
 * with its update callback and the click handler. Weighted spacers set the column's content in the
 * lower part of the screen.
 */
package app.ui5

import F.q_2

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.google.android.gms.internal.measurement.u1_2

import common.StableHolder

import components.PrimaryButton

import effects.GradientOverlay

import app.player.LoaderState

import theme.TitleColor

internal const val DEFAULT_PAGE = 0

@Composable
fun showUpgradePrompt(
    showUpgradeMessage: Boolean,
    imageUri: StableHolder<Uri>,
    show24Hours: Boolean,
    loaderState: LoaderState,
    onLoaderStateUpdate: (LoaderState) -> Unit,
    onUpgradeClick: () -> Unit,
) {
    val view = LocalView.current

    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = Color.Black),
    ) {
        // isInEditMode is true when the view is rendered by a layout editor rather than a running
        // app.
        val isInPreviewMode = view.isInEditMode

        // In edit mode a drawable resource is painted; otherwise the else branch loads the image
        // asynchronously from the Uri.
        if (isInPreviewMode) {
            Image(
                painter = painterResource(id = 2131231169),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = 140.dp),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Both branches use the same modifier, so in either case the bottom 140 dp of the box
            // shows only the black background.
            AsyncImage(
                model = imageUri.value,
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = 140.dp),
                contentScale = ContentScale.Crop,
            )
        }

        // Aligned to the bottom with the same 140 dp padding, the overlay's lower edge meets the
        // picture's lower edge. The second argument, 450, is passed by position.
        GradientOverlay(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 140.dp),
            450,
        )

        // The 24 dp horizontal padding narrows the text, the loader row and the card alike.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This weight of 3 and the weight of 1 at the end split the spare height 3 to 1. For
            // example, 400 dp spare puts 300 dp above the content and 100 dp below it.
            Spacer(
                modifier = Modifier.weight(3f),
            )

            Text(
                text =
                    if (show24Hours) {
                        // show24Hours only chooses which of two string resources is shown.
                        stringResource(id = 2131951790)
                    } else {
                        stringResource(id = 2131951791)
                    },
                color = Color.White,
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
            )

            // The caller's loaderState and onLoaderStateUpdate are passed on unchanged, and
            // loaderState is passed by name after the positional arguments.
            u1_2.o(
                Modifier
                    .padding(top = 24.dp)
                    .fillMaxWidth(),
                onLoaderStateUpdate,
                true,
                loaderState = loaderState,
            )

            // Alpha changes only how the card is drawn, so it keeps its space in the column either
            // way. The top padding comes before the background, leaving the gap outside the white
            // area. RoundedCornerShape(16) rounds the corners by 16 percent of the shorter side,
            // e.g. 32 dp on a card 200 dp tall.
            Column(
                modifier =
                    Modifier
                        .padding(top = 24.dp)
                        .alpha(if (!showUpgradeMessage) 1f else 0f)
                        .fillMaxWidth()
                        .background(color = Color.White, shape = RoundedCornerShape(16))
                        .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = 2131951794),
                    color = TitleColor,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )

                Text(
                    text = stringResource(id = 2131951793),
                    modifier = Modifier.padding(top = 8.dp),
                    color = TitleColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )

                // The button is fixed at 58 dp tall with a 24 dp gap above it, and each click goes
                // straight to the caller's onUpgradeClick.
                PrimaryButton(
                    stringResource(id = 2131951792),
                    Modifier
                        .padding(top = 24.dp)
                        .height(58.dp),
                    onClick = onUpgradeClick,
                )
            }

            Spacer(
                modifier = Modifier.weight(1f),
            )
        }
    }
}

// Picks the main-axis half of the packed value: low 32 bits when vertical, high 32 bits otherwise
fun mainAxisOffset(item: q_2, orientation: Orientation): Int =
    (if (orientation == Orientation.Vertical) item.u and 0xffffffffL else item.u shr 32).toInt()
