// The names under which PurchaseUi uses androidx.collection's scatter map and set, joined to the real ones.
package l1

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.collection.SimpleArrayMap

typealias j0_2<K, V> = androidx.collection.MutableScatterMap<K, V>
typealias k0_2<E> = androidx.collection.MutableScatterSet<E>

typealias e_2<K, V> = ArrayMap<K, V>
typealias r_2<V> = app.collections.LongMap<V> // a LongSparseArray under the name the preset DAOs cast chunks to (PresetLoader)

/** size */
val <K, V> SimpleArrayMap<K, V>.c: Int get() = size()

/** keyAt */
fun <K, V> SimpleArrayMap<K, V>.f(index: Int): K = keyAt(index)

/** valueAt */
fun <K, V> SimpleArrayMap<K, V>.l(index: Int): V = valueAt(index)

/** size */
fun <V> LongSparseArray<V>.i(): Int = size()

/** keyAt */
fun <V> LongSparseArray<V>.f(index: Int): Long = keyAt(index)

/** valueAt */
fun <V> LongSparseArray<V>.j(index: Int): V = valueAt(index)

/** put */
fun <V> LongSparseArray<V>.g(key: Long, value: V) = put(key, value)

/** clear */
fun <V> LongSparseArray<V>.a() = clear()
