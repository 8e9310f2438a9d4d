package app.purchase.boost

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import boost.PurchaseBoostIntent
import tap.photo.boost.restoration.R
import theme.AppColors

// The boost-pack screen's composables, moved out of the R8-merged app/ui/purchase/PurchaseUi.kt; they
// read the pack and state under the names PurchaseBoostPackUiModel and PurchaseBoostUiState give them.

@Composable
fun PurchaseHeader(uiState: PurchaseBoostUiState, onIntent: (PurchaseBoostIntent) -> Unit, onEvent: (PurchaseBoostEvent) -> Unit) {
    val context = LocalContext.current
    Box {
        Column(modifier = ic.c_2.u(Modifier.background(AppColors.Background))) {
            qy.a0_2.a(Modifier.align(Alignment.CenterHorizontally))
            val spacing = 16f
            Spacer(Modifier.height(spacing.dp))
            Text(
                text = stringResource(R.string.purchase_boost_title),
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(spacing.dp))
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .composed {
                        clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onIntent(PurchaseBoostIntent.ShowInfo) }
                        )
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                val iconSpacing = 8f
                Icon(
                    painter = painterResource(R.drawable.info_24_white),
                    contentDescription = null,
                    modifier = Modifier.padding(end = iconSpacing.dp)
                )
                Text(
                    text = stringResource(R.string.purchase_boost_what_are_boosts),
                    color = Color.White,
                    fontSize = 15.sp,
                    textDecoration = TextDecoration.Underline
                )
            }
            Spacer(Modifier.height(24.dp))
            // The packs: the first commit's grid body, DispatchingFunction kind 1 (one item a pack, ItemContentLambda
            // kind 0: its card EntryViews.EntryView, its tap the pack's OnBoostPackClick to onEvent).
            @Suppress("UNCHECKED_CAST")
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                content = app.dispatch5.DispatchingFunction(uiState, onEvent, context, 1) as LazyGridScope.() -> Unit,
            )
        }
        // The loading overlay is drawn last, over the whole header and grid.
        if (uiState.isInProgress) {
            yh.b_2.d(Modifier.matchParentSize())
        }
    }
}


@Composable
fun BoostPackCard(pack: PurchaseBoostPackUiModel, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val bottomPadding = 16f
    val horizontalPadding = 20f
    Column(
        modifier = Modifier
            .background(Brush.verticalGradient(listOf(AppColors.Background, AppColors.BackgroundSecondary)))
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
            .padding(start = horizontalPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.height(110.dp)) {
            Image(
                painter = painterResource(pack.imageRes),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
        // The large number is count plus extraCount, with null counting as 0: count 10 and
        // extra 5 shows 15. The breakdown row appears only when extraCount is not null.
        val extraCount = pack.bonusBoost
        val count = pack.baseBoost
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = (count + (extraCount ?: 0)).toString(),
                modifier = Modifier,
                color = Color.White,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            // The row keeps its 20dp height even when empty, so cards with and without
            // extras line up.
            Row(
                modifier = Modifier
                    .height(horizontalPadding.dp)
                    .align(Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (extraCount != null) {
                    Text(
                        text = count.toString(),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = stringResource(R.string.purchase_boost_extra, extraCount),
                        modifier = Modifier,
                        color = Color.White,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
        Spacer(Modifier.height(13.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, AppColors.CardBorder, CircleShape)
                    .padding(vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = pack.priceText,
                    color = Color.White,
                    fontSize = 18.sp
                )
            }
            // The negative offset lifts the badge over the top edge of the price pill.
            if (pack.isMostPopular) {
                Box(
                    modifier = Modifier
                        .offset(y = (-9).dp)
                        .background(AppColors.Accent, RoundedCornerShape(bottomPadding.dp))
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.most_popular),
                        color = Color.White,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 11.sp
                    )
                }
            }
        }
    }
}
