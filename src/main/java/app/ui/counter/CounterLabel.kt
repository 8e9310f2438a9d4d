@file:JvmName("CounterLabels")

package app.ui.counter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.support.composeIn

/** The number [count] on a dark pill at [modifier]; [visible] false draws nothing. */
@Suppress("UNUSED_PARAMETER")
fun CounterLabel(modifier: Modifier, count: Int, visible: Boolean, composer: Composer, changed: Int, defaults: Int) =
    composeIn(composer) {
        if (visible) {
            Text(
                count.toString(), color = Color.White,
                modifier = modifier.background(Color(0x99000000), RoundedCornerShape(12.dp)).padding(horizontal = 10.dp, vertical = 4.dp),
            )
        }
    }
