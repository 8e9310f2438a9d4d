package app.layout

/** The options a text layout is looked up under (ScreenEventHandler kind 6 takes [standard]). */
class LayoutOptions private constructor() {
    companion object {
        @JvmStatic
        val standard: LayoutOptions = LayoutOptions()
    }
}
