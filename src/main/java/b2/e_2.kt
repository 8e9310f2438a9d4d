// A class of the app that no file declares, written from its one use (LambdaDispatcher kind 6, a callback that releases
// what the two holders keep): this holder's waiter [b], resumed by its P(Unit) and then cleared.
package b2

class e_2 {
    @JvmField
    var b: Waiter? = null

    /** What [b] holds: resumed with Unit by P. */
    fun interface Waiter {
        fun P(value: Unit)
    }
}
