package app.home2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import kotlin.random.Random

/**
 * The confetti home shows once after a purchase (the "SHOW_CONFETTI_ANIMATION" result): pieces of
 * four colours fall across the screen for two seconds, then [onDismiss] runs.
 */
@Composable
fun ConfettiAnimation(show: Boolean, onDismiss: () -> Unit) {
    if (!show) return
    val progress = remember { Animatable(0f) }
    val pieces = remember { List(60) { Triple(Random.nextFloat(), Random.nextFloat() * 0.3f, Random.nextInt(4)) } }
    LaunchedEffect(Unit) {
        progress.animateTo(1f, tween(2000, easing = LinearEasing))
        onDismiss()
    }
    val colors = listOf(Color(0xFFFF453A), Color(0xFFFFD60A), Color(0xFF30D158), Color(0xFF0A84FF))
    Canvas(Modifier.fillMaxSize()) {
        pieces.forEach { (x, delay, color) ->
            val y = (progress.value * 1.3f - delay) * size.height
            drawCircle(colors[color], radius = 6f, center = Offset(x * size.width, y))
        }
    }
}
