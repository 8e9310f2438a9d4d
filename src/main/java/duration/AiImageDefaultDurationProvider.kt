package duration

/**
 * Where the foreground service takes an AI image's first loader duration from (45 s for the
 * grid model, else 15 s, decided at the service's call).
 */
class AiImageDefaultDurationProvider
