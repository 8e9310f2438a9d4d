/*
 * Builds the content lambda for one page of a horizontal pager of result images. Each page is a
 * box whose width is carouselPadding and whose height is 1.57 times that, capped at 353dp: 200dp
 * gives 314dp, while 240dp would give 376.8dp and is cut to 353dp. The box has 16 percent rounded
 * corners and a black background behind the image. The page's image is cropped to fill the box,
 * and a watermark may be laid over it.
 */
package app.preview

import android.net.Uri

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import images.PreviewImage
import modifiers.imageStyle

/** One page of the photo pager: the result image with an optional watermark. */
fun PhotoPagerPage(
    carouselPadding: Dp,
    resultEntries: List<Uri>,
    showWatermarkHPadding: Boolean,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    Box(
        modifier = Modifier
            .width(carouselPadding)
            .height((carouselPadding * 1.57f).coerceAtMost(353.dp))
            .clip(RoundedCornerShape(16))
            .background(Color.Black, RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The page index is used directly on resultEntries, so the pager's page count must not
        // exceed the list size.
        PreviewImage(
            model = resultEntries[page],
            contentDescription = null,
            modifier = Modifier.fillMaxSize().imageStyle(),
            contentScale = ContentScale.Crop,
            0f,
        )
        if (showWatermarkHPadding) {
            // The watermark sits in the bottom-end corner, inset 8dp from the end and 12dp from
            // the bottom, and is scaled to 24 percent of the page width.
            Image(
                painter =
                    painterResource(id = tap.photo.boost.restoration.R.drawable.watermark),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 8.dp, bottom = 12.dp)
                        .fillMaxWidth(0.24f),
            )
        }
    }
}
