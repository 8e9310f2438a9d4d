package processing

/** The kind of job a home banner follows: an AI video or a video upscale. */
enum class ProcessingType { AI_VIDEO, VIDEO_UPSCALE }
