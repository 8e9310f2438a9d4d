package servicetype

/**
 * The server-side transformations; serviceName is the path segment of the transformation API
 * (v2/<serviceName>/upload, v1/<serviceName>/status/<id>, ...).
 */
enum class TransformationServiceType(val serviceName: String) {
    ENHANCE("boost"),
    COLORIZE("colorize"),
    PULID("pulid"),
    AI_AVATARS_PULID("pulid"),
    AI_AVATARS_DREAMO("dreamo"),
    AI_STYLE("ai-style"),
    AI_VIDEO("ai-video"),
}
