// A class of the app that no file declares, written from its one use (LambdaDispatcher kind 6, a callback that releases
// what the two holders keep): this holder's handle [o], released by its b() and then cleared.
package b2

class d_2 {
    @JvmField
    var o: Handle? = null

    /** What [o] holds: released by b(). */
    fun interface Handle {
        fun b()
    }
}
