package com.google.android.gms.internal.measurement

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import presets.Gender

/** UI kit composables called by lowered code (members added by the parts that call them). */
object w1_2 {
    /**
     * A preset chip: [title] (with the preset's gender, when it has one), highlighted when
     * [selected]; a tap calls [onClick] while [enabled].
     */
    @JvmStatic
    fun a(title: String, gender: Gender?, selected: Boolean, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(
                Modifier
                    .padding(4.dp)
                    .background(if (selected) Color(0xFF6C4DFF) else Color(0xFF2A2A2E), RoundedCornerShape(12.dp))
                    .clickable(enabled) { onClick() }
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(if (gender == null) title else "$title · ${gender.value}", color = Color.White)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
