package app.layout

/** A bound input's text layout under the [options] it was looked up with (app.drawing.TextMeasure.lookup). */
class TextLayoutCache(@JvmField val layout: Any?, @JvmField val options: LayoutOptions)
