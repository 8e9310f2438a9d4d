/*
 * Each time the object is invoked as a function, it maps the index fixed at construction to one
 * result. Some indexes build default objects or state holders, some return Unit, or null or true
 * after reading a value, two always throw, and indexes 17 and above return the results of
 * reflection checks.
 */
package app.compose.ui

import app.boost.coroutine.ReflectionHelpers
import app.click.ClickEvent
import app.dispatch.ComposeRuntime
import app.dispatch.MutableFloatState
import app.gesture.GestureDefaults
import app.jvm.JvmWork
import app.jvm.ReflectionTarget
import ui.shape.dpCorners
import java.lang.reflect.Modifier

class FactoryDispatcher(
    private val index: Int,
) : () -> Any? {
    /**
     * Any index above 28, and any negative index, falls through to checkStateMethod.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> RippleConfiguration()
            1 -> {
                DefaultHolder.value
                null
            }
            2 -> RoundedCornerShape(dpCorners(4f), dpCorners(4f), dpCorners(0f))
            // Index 3 always throws NullPointerException, and index 9 always throws
            // IllegalStateException.
            3 -> throw NullPointerException()
            4 -> DefaultStyle.value
            5 -> Typography(null, null, null, 16383)
            6 -> Unit
            7 -> {
                GestureDefaults.value
                true
            }
            8 -> Unit
            9 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            10 -> Unit
            11 -> Unit
            12 -> Unit
            13 -> Unit
            14 -> MutableFloatState(1.0f)
            15 -> ComposeRuntime.mutableStateOf(ClickEvent(0L))
            16 -> ComposeRuntime.mutableStateOf<Float?>(1.0f)
            17 -> JvmWork.checkProviderMethod()
            18 -> JvmWork.checkComponentMethod()
            19 -> JvmWork.checkListenerMethod()
            // getMethod throws NoSuchMethodException when ReflectionTarget has no public
            // parameterless a; otherwise the result is true only if hasReturnType also holds.
            20 -> {
                // The method is looked up by its name "a" and must be public with the expected signature.
                val method = ReflectionTarget::class.java.getMethod("a")
                Modifier.isPublic(method.modifiers) &&
                    ReflectionHelpers.hasReturnType(method, "<this>", String::class.java, "clazz", String::class.java)
            }
            21 -> JvmWork.checkCallbackMethod()
            22 -> JvmWork.checkConsumerMethod()
            23 -> JvmWork.checkAddMethod()
            24 -> JvmWork.checkRemoveMethod()
            25 -> JvmWork.checkGetterMethod()
            26 -> JvmWork.checkVersionMethod()
            27 -> JvmWork.checkFeatureMethod()
            28 -> JvmWork.checkBoundsMethod()
            else -> JvmWork.checkStateMethod()
        }
    }
}
