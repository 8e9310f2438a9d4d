package makeup

/** The makeup engine's tools, as applyMakeupTools runs them on each face. */
enum class MakeupTool { FACE_SMOOTH, FACE_SHARPEN, TEETH_WHITEN, EYE_ENLARGE, NATURAL_FACE }
