package storage

/** The app's local database; [dao] reads its rows. */
class LocalDataSource(val dao: Dao) {
    fun interface Dao {
        fun loadAll(): List<Any?>
    }
}
