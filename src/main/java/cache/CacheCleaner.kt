package cache

/** Clears a cache directory; [directoryProvider] is an inject.ValueProvider of the directory. */
class CacheCleaner(val directoryProvider: Any?)
