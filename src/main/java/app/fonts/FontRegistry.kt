package app.fonts

import android.graphics.Typeface

/**
 * The app's fonts by name, each an asset font file (PhotoActionContinuation's caseFourteen loads each one's typeface
 * from the app's assets, in the style its [Font.style] names). The app's assets hold no font file, so nothing fills it
 * yet.
 */
class FontRegistry(val fonts: MutableMap<String, Font> = linkedMapOf()) {
    /** A font: its asset file's name (without folder or extension), its style ("Regular", "Bold", "BoldItalic", ...), its loaded typeface. */
    class Font(val fileName: String, val style: String) {
        var typeface: Typeface? = null
    }
}
