package examples

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tap.photo.boost.restoration.R

/** A sketch of a photo: [faces] heads, of [size] (0..1 of the frame). */
@Composable
private fun ExamplePhoto(faces: Int, size: Float, good: Boolean) {
    Canvas(Modifier.size(72.dp).background(Color(0xFF2A2A36), RoundedCornerShape(8.dp))) {
        val radius = this.size.minDimension * size / 2
        for (i in 0 until faces) {
            val x = this.size.width * (i + 1) / (faces + 1)
            drawCircle(Color(0xFFE0AC8C), radius, Offset(x, this.size.height / 2))
        }
        drawCircle(if (good) Color(0xFF3DDC84) else Color(0xFFFF5252), 6.dp.toPx(), Offset(this.size.width - 8.dp.toPx(), 8.dp.toPx()))
    }
}

@Composable
private fun ExampleRow(title: Int, lines: List<Int>, photos: List<Pair<Int, Float>>, good: Boolean) {
    Text(stringResource(title), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) { photos.forEach { (faces, size) -> ExamplePhoto(faces, size, good) } }
    lines.forEach { Text(stringResource(it), color = Color(0xFFB0B0C0), fontSize = 14.sp) }
}

/** Good and bad photo examples before the AI avatars' selfie is picked; [onContinue] goes on to the picker. */
@Composable
fun PhotoExamplesScreen(onContinue: () -> Unit) {
    Column(
        Modifier.fillMaxSize().background(Color(0xFF101014)).systemBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.photo_examples_title), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.photo_examples_subtitle), color = Color(0xFFB0B0C0))
        ExampleRow(R.string.photo_examples_good, listOf(R.string.photo_examples_good_1, R.string.photo_examples_good_2), listOf(1 to 0.7f, 1 to 0.6f), true)
        ExampleRow(R.string.photo_examples_bad, listOf(R.string.photo_examples_bad_1, R.string.photo_examples_bad_2), listOf(3 to 0.25f, 1 to 0.15f), false)
        Spacer(Modifier.weight(1f))
        Button(onClick = onContinue, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.continue_label)) }
    }
}

