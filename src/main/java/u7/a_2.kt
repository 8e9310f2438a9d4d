// lifecycle-runtime-compose's LocalLifecycleOwner under the shrunk name the lowered code reads it by.
package u7

object a_2 {
    @JvmField val a = androidx.lifecycle.compose.LocalLifecycleOwner
}
