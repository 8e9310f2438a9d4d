package app.ui.density

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import app.ui.samples.FloatSample

/** The screen's [density] as SwitchedFunction's kind 16 uses it: [convert] turns a dp offset into pixels. */
class DensityScope(private val density: Density) {
    fun convert(sample: FloatSample): Offset = with(density) { Offset(sample.x.toPx(), sample.y.toPx()) }
}
