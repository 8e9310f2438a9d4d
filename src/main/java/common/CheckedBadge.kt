package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import tap.photo.boost.restoration.R

/** The mark of a selected tool: a white check on a blue disc, placed by [modifier] over the tool's icon. */
@Composable
fun CheckedBadge(modifier: Modifier) {
    Image(
        painterResource(R.drawable.ic_check_24),
        null,
        modifier.size(16.dp).clip(CircleShape).background(Color(0xFF3D7CFF)).padding(2.dp),
        colorFilter = ColorFilter.tint(Color.White),
    )
}
