package cropimage

import androidx.compose.ui.graphics.Color

/** The crop screen's colours: the dimmed area outside the frame, the frame and handles, the screen. */
object CropColors {
    val overlay = Color(0x99000000)
    val handle = Color.White
    val background = Color.Black
}
