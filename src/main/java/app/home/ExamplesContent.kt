/*
 * Draws one of three bodies chosen by mode and reads the two untyped values differently for each.
 * Mode 0 treats them as a list and a click callback, mode 1 as a preset theme model and a
 * callback, and any other mode as an optional title over a required subtitle.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tap.photo.boost.restoration.features.ai_avatars.data.service.model.AiPresetThemeModel

class ExamplesContent(private val mode: Int,
                                                 private val firstValue: Any?,
                                                 private val secondValue: Any?) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // These casts are unchecked, so a value of the wrong type for the chosen mode
                // throws ClassCastException during composition.
                val list = firstValue as List<*>
                val onClick = secondValue as (Any?) -> Unit
                com.google.android.gms.internal.measurement.u1_2.j(null, list, onClick)
            }

            1 -> {
                val model = firstValue as AiPresetThemeModel?
                val s = model?.name ?: ""
                val b = p0.q_2.b
                com.bumptech.glide.c_2.j(s, b, d6.e_2.h0(secondValue as (Any?) -> Unit, Nd.d_2.a))
            }

            else -> {
                Column(modifier = Modifier.padding(vertical = 8.dp)) {
                    val c1 = firstValue as String?
                    if (c1 != null) {
                        Text(text = c1, fontSize = 18.sp)
                    }
                    Text(text = secondValue as String, modifier = Modifier.padding(top = 2.dp), fontSize = 13.sp)
                }
            }
        }
    }
}
