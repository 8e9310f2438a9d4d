// The names under which PurchaseUi uses androidx.collection's scatter map and set, joined to the real ones.
package l1

typealias j0_2<K, V> = androidx.collection.MutableScatterMap<K, V>
typealias k0_2<E> = androidx.collection.MutableScatterSet<E>
