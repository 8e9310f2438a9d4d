// An iterator over a set of weak references (the language pick walks the open activities' locale delegates with it).
package refs

class WeakRefSetIterator(set: Collection<*>) : Iterator<Any?> by set.iterator()
