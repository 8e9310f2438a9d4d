/*
 * Collects the shared shapes, colors and composables of a premium upsell screen: two full-width
 * debounced action buttons, a bordered card listing four premium benefits, and a bottom-anchored
 * dialog that hosts the upsell content. The shape and color values are referenced from the
 * composables, so changing one restyles every place that uses it. Callers supply only click or
 * dismiss callbacks, while button content comes from ComposableLambdaHolder.
 */
package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialogs.PermissionDialogs
import app.presets.ui.DebounceClickButton
import app.style.ColorTokens
import app.upsell.UpsellDialogContent
import tap.photo.boost.restoration.R

object PremiumUpsellComponents {
    /**
     * Despite its name this is a 30 dp rounded shape, used to clip and outline the benefits card.
     */
    val AvatarSize = RoundedCornerShape(30.dp)
    /**
     * Also a shape rather than a height; it rounds the secondary button's corners.
     */
    val ButtonHeight = RoundedCornerShape(30.dp)
    val ContentPadding = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
    /**
     * Opaque dark gray, used as the secondary button's container and the benefits card's fill.
     */
    val AccentColor = Color(0xFF222222L)

    @JvmStatic
    @Composable
    fun SecondaryActionButton(
        onClick: () -> Unit
    ) {
        // A 76 dp tall, flat button in the accent color with a 1 dp white border at 30% alpha;
        // clicks go through DebounceClickButton before reaching onClick.
        DebounceClickButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(76.dp),
            elevation = null,
            shape = ButtonHeight,
            colors = ButtonDefaults.buttonColors(
                containerColor = AccentColor,
                contentColor = Color.White
            ),
            border = BorderStroke(1.dp, Color.White.copy(alpha = 0.3f)),
            content = ComposableLambdaHolder.getSecondary()
        )
    }

    @JvmStatic
    @Composable
    fun UpsellDialog(
        onDismiss: () -> Any?,
        onSaveWithAd: () -> Any?,
        onSaveWithoutAd: () -> Any?
    ) {
        // The dialog is aligned to the bottom center, and each caller callback is wrapped in its
        // own lambda before being passed on, to the dialog's dismiss handler and to
        // UpsellDialogContent.
        PermissionDialogs.alertDialog(
            Alignment.BottomCenter,
            0L,
            { onDismiss() },
            null
        ) {
            UpsellDialogContent({ onDismiss() }, { onSaveWithAd() }, { onSaveWithoutAd() })
        }
    }

    @Composable
    fun BenefitRow(
        iconRes: Int,
        titleText: String
    ) {
        // Each row lays out icon, title and a trailing check mark, vertically centered with 12 dp
        // between them.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
            // weight(1f) gives the title all leftover width, which keeps the check mark at the
            // row's end whatever the title length.
            Text(
                text = titleText,
                modifier = Modifier.weight(1f),
                color = Color.White,
                fontSize = 16.sp
            )
            Image(
                painter = painterResource(R.drawable.green_check_circle),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }

    @Composable
    fun PremiumBenefits() {
        // Modifier order matters: clip comes first so the square background is cut to the 30 dp
        // corners, the border is drawn on the same shape, and padding comes last so the 22 dp
        // inset falls inside the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AvatarSize)
                .background(AccentColor, RectangleShape)
                .border(1.dp, ColorTokens.getPrimary(), AvatarSize)
                .padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Text(
                text = stringResource(R.string.upsell_unlock_full_experience),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 8.dp),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            // The four benefits always appear in this order, separated by the column's 20 dp
            // spacing.
            BenefitRow(
                iconRes = R.drawable.premium_benefits_extended_avatar_generation,
                titleText = stringResource(R.string.upsell_extended_ai_generation)
            )
            BenefitRow(
                iconRes = R.drawable.premium_benefits_unlimited_colorize,
                titleText = stringResource(R.string.premium_benefits_unlimited_colorize)
            )
            BenefitRow(
                iconRes = R.drawable.premium_benefits_higher_quality,
                titleText = stringResource(R.string.premium_benefits_higher_quality)
            )
            BenefitRow(
                iconRes = R.drawable.premium_benefits_premium_editing_tools,
                titleText = stringResource(R.string.premium_benefits_premium_editing_tools)
            )
        }
    }

    @JvmStatic
    @Composable
    fun PrimaryActionButton(
        onClick: () -> Unit
    ) {
        // The 28 dp corner radius is half the 56 dp height, giving the primary button fully
        // rounded ends; it is filled with the primary color token.
        DebounceClickButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            elevation = null,
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = ColorTokens.getPrimary(),
                contentColor = Color.White
            ),
            content = ComposableLambdaHolder.getPrimary()
        )
    }
}
