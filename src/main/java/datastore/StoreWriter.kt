package datastore

/** Writes one value to a store's file (ImageSaveLambda mode 0's receiver). */
fun interface StoreWriter {
    suspend fun write(value: Any?)
}
