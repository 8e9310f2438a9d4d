package app.compose.ui

import androidx.compose.ui.unit.dp

/** The underline StateSetterAdapter draws (its case 22): its length [a] and its stroke [b]. */
object r3_2 {
    val a = 24.dp

    val b = 2.dp
}
