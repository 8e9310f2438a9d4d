package unnamed

/** The string concatenation that the decompiled tree calls by this name (Analytics' "<prefix><event><suffix>" key). */
object KeyGen {
    fun join(prefix: String, name: String, suffix: String): String = prefix + name + suffix
}
