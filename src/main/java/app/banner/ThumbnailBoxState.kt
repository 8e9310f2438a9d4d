package app.banner

/**
 * The badge over a home tool's tile (only colorize shows one, ItemComposable): none, the free use
 * left to a free user, or the plan that a free user with no free use left needs.
 */
enum class ThumbnailBoxState { None, Free, Premium }
