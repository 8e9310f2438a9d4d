package ai.params

/** Aspect ratio of a generated image; value is how the back end names it. */
enum class AspectRatio(val value: String, private val width: Int, private val height: Int) {
    SQUARE_1_1("1:1", 1, 1),
    PORTRAIT_3_4("3:4", 3, 4),
    LANDSCAPE_4_3("4:3", 4, 3),
    PORTRAIT_9_16("9:16", 9, 16),
    LANDSCAPE_16_9("16:9", 16, 9);

    fun toFloat(): Float = width.toFloat() / height
}
