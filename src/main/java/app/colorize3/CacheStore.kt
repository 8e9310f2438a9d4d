package app.colorize3

/** The outcome the colorize screen hands on (the tree's name for it); [ColorizeSuccess] is one. */
sealed class CacheStore
