package beautify

/**
 * The beautify tools of the result screen, in the order the makeup engine applies them.
 */
enum class BeautifyType { EYE_SCALE, SLIM, SMOOTH, SHARPEN, WHITEN }
