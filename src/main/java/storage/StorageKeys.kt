package storage

/** The preference keys the sticky-bucket documents are stored under: the document's own key. */
object StorageKeys {
    @JvmStatic
    fun keyFor(key: String): String = key
}
