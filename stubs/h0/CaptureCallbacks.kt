// Stand-in for CameraX's capture callbacks (androidx.camera.core.impl, not served) under the shrunk names the
// tree uses: h0.p_2 CameraCaptureCallback, h0.q_2 the combination of several, h0.r_2 one that does nothing.
package h0

abstract class p_2

/** Several callbacks in one, in order ([a]). */
class q_2(callbacks: List<p_2>) : p_2() {
    @JvmField
    val a: ArrayList<p_2> = ArrayList(callbacks)
}

/** A callback that does nothing. */
class r_2 : p_2()
