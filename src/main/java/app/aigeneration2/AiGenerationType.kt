package app.aigeneration2

/** What a typed prompt generates; the "type" argument of AiGenerationScreenDestination. */
enum class AiGenerationType {
    IMAGE,
    VIDEO,
}
