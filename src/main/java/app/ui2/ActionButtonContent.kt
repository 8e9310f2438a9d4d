/*
 * Renders the inner content of an action button inside a caller's row: a bold centered headline,
 * an optional dimmer subtitle, and for one variant a badge image at the right edge. The class is
 * built once with a variant and an optional string resource, then invoked as a composable with the
 * RowScope of the button it fills.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.AppUtils
import tap.photo.boost.restoration.R

/**
 * variant selects the layout in invoke; labelRes is a string resource id for the subtitle, and
 * null means no subtitle is drawn.
 */
class ActionButtonContent(
    private val variant: Int,
    private val labelRes: Int?
) {

    // Variant 0 shows the high-quality label with a pro badge; any other variant shows the save label.
    @Composable
    operator fun invoke(scope: RowScope) {
        // Entering the RowScope is what makes Modifier.weight available below, so the content
        // claims all the width the row has left.
        with(scope) {
            when (variant) {
                0 -> {
                    // The Box lets the badge overlay the text column instead of taking its own
                    // slot in the row, so the headline stays centered across the full width.
                    Box(modifier = Modifier.weight(1f)) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.high_quality),
                                modifier = Modifier.fillMaxWidth(),
                                color = AppUtils.getTextColor(),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                            // The subtitle reuses the headline's text color at 75% alpha and a
                            // smaller size so it reads as secondary.
                            labelRes?.let { resourceId ->
                                Text(
                                    text = stringResource(resourceId),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = AppUtils.getTextColor().copy(alpha = 0.75f),
                                    fontSize = 12.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }

                        // Drawn after the column, the badge sits on top of it, pinned to the
                        // vertical middle of the right edge with an 8 dp inset.
                        Image(
                            painter = painterResource(R.drawable.pro_badge),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .align(Alignment.CenterEnd)
                        )
                    }
                }
                else -> {
                    // With no Box here, the column itself takes the weight and centers its
                    // children vertically within the row's height.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(R.string.save),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppUtils.getTextColor(),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        // Same optional subtitle as variant 0; a null labelRes leaves the save
                        // headline alone in the column.
                        labelRes?.let { resourceId ->
                            Text(
                                text = stringResource(resourceId),
                                modifier = Modifier.fillMaxWidth(),
                                color = AppUtils.getTextColor().copy(alpha = 0.75f),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}
