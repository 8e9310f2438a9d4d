/*
 * Gathers static helpers: checks that throw IllegalArgumentException, IllegalStateException,
 * NullPointerException or IndexOutOfBoundsException with messages passed through qq.x_2.j, small
 * reflection and Kotlin-descriptor probes, a channel factory, a reader for finished futures and a
 * camera callback combiner. The four layout functions take an a3.w_2 named modifier plus caller
 * bits and OR per-argument results of modifier.f, g or h into a dirty mask. They call only
 * modifier.S() when that mask shows no change and modifier.B() holds, otherwise emit their layout,
 * and end by setting d on modifier.s()'s result when it is non-null. The file-level Suppress
 * silences visibility errors throughout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.common

import android.hardware.camera2.CameraDevice
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import a3.*
import o3.G
import app.beforeafter.ActionRunner
import app.colorize.ComposedModifierLambda
import app.data.LoadState
import app.intents.IntentListRestart
import app.overlay.ContainerRestart
import app.pages.DialogFrameContent
import app.pages.ObserveItemsSuspend
import app.pages.OptionRowContent
import app.pages.RowListContent
import app.pages.ScrollToSelectedSuspend
import app.pages.SelectGroupAction
import app.presets.ui.ToolSheets
import app.rows.IntentRowContent
import app.ui.composed.ComposedModifierFactory
import ui.model.PresetUiModel as PresetSelection
import ui.model.PresetThemeUiModel
import app.ui2.DispatchingAction
import app.theme.ColorTokens
import app.dispatch.i1_2
import ko.s0_2
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import p4.r1_2
import ri.t1_2
import app.compose.ui.n4_2
import app.actions.NoArgAction as q2_2
import camera.zoom.y0_2
import camera.zoom.z0_2
import x1.p1_2
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.EmptyCoroutineContext

abstract class SupportUtils {

    abstract fun handle(list: ArrayList<*>)

    companion object {
        const val UNSET_FLAGS: Int = 0
        const val UNSET_MODE: Int = 0

        // Maps each single bit from 0x1 through 0x200 to its position, so 0x40 gives 6 and 0x200
        // gives 9. Zero, combined bits such as 0x3, and anything above 0x200 fall to the else
        // branch and throw IllegalArgumentException quoting the value.
        @JvmStatic
        fun bitToIndex(type: Int): Int = when (type) {
            0x1 -> 0
            0x2 -> 1
            0x4 -> 2
            0x8 -> 3
            0x10 -> 4
            0x20 -> 5
            0x40 -> 6
            0x80 -> 7
            0x100 -> 8
            0x200 -> 9
            else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
        }

        // Compares only the method's return type with clazz, by equality of the Class objects. The
        // declaring class is never consulted, and a return type that is a subclass of clazz does
        // not match.
        @JvmStatic
        fun isMethodOfClass(method: Method, clazz: Class<*>): Boolean {
            return method.returnType == clazz
        }

        // Both visibility tests read only the public bit of the modifiers, so protected,
        // package-private and private members all give false.
        @JvmStatic
        fun isPublicConstructor(constructor: Constructor<*>): Boolean = Modifier.isPublic(constructor.modifiers)

        @JvmStatic
        fun isPublicMethod(method: Method): Boolean = Modifier.isPublic(method.modifiers)

        // Returns true when the type's declaration descriptor is a value class that needs name
        // mangling. Otherwise, if that descriptor is an s0_2, it recurses on the representative
        // upper bound, so a chain of such bounds is followed until one resolves to a mangled value
        // class or to a descriptor that is neither. A null descriptor gives false.
        @JvmStatic
        fun hasFunctionalParent(type: kotlin.reflect.jvm.internal.impl.types.KotlinType): Boolean {
            val descriptor = type.constructor.declarationDescriptor
            if (descriptor != null && kotlin.reflect.jvm.internal.impl.resolve.jvm.InlineClassManglingRulesKt.isValueClassThatRequiresMangling(descriptor)) {
                return true
            }
            val i = type.constructor.declarationDescriptor
            val typeParameter = i as? s0_2
            if (typeParameter != null && hasFunctionalParent(kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt.getRepresentativeUpperBound(typeParameter))) {
                return true
            }
            return false
        }

        // On the JVM a suspend function of one parameter is a Function2 taking the parameter and a
        // continuation. The cast therefore lets a plain Function2 be started as a cancellable
        // coroutine with receiver as its argument. Its result or exception goes to completion and
        // is not returned here.
        @JvmStatic
        fun startCoroutineCancellable(
            function: Function2<Any?, Any?, Any?>,
            receiver: Any?,
            completion: kotlin.coroutines.Continuation<Any?>
        ) {
            (function as suspend (Any?) -> Any?).startCoroutineCancellable(receiver, completion)
        }

        // Runs block once and passes its Boolean through, logging errorMessage under the
        // ReflectionGuard tag when the result is false. Only ClassNotFoundException,
        // NoSuchMethodException and NoSuchFieldException are caught; each is logged with its own
        // prefix and mapped to false. Any other exception from block propagates to the caller.
        @JvmStatic
        fun guardReflection(errorMessage: String, block: () -> Boolean): Boolean {
            return try {
                val result: Boolean = block()
                if (!result) {
                    Log.e("ReflectionGuard", errorMessage)
                }
                result
            } catch (e: ClassNotFoundException) {
                Log.e("ReflectionGuard", "ClassNotFound: $errorMessage")
                false
            } catch (e: NoSuchMethodException) {
                Log.e("ReflectionGuard", "NoSuchMethod: $errorMessage")
                false
            } catch (e: NoSuchFieldException) {
                Log.e("ReflectionGuard", "NoSuchField: $errorMessage")
                false
            }
        }

        // True when ClassicBuiltinSpecialProperties reports that the member carries one of its
        // builtin special property names; no other check is made.
        @JvmStatic
        fun isBuiltinMethodOverride(callableMemberDescriptor: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor): Boolean {
            return kotlin.reflect.jvm.internal.impl.load.java.ClassicBuiltinSpecialProperties.INSTANCE.hasBuiltinSpecialPropertyFqName(callableMemberDescriptor)
        }

        // Requires the future to be done already and throws IllegalStateException otherwise, so
        // get() here does not wait for work to finish. An InterruptedException is swallowed and
        // get() is retried, and the finally block then sets the thread's interrupt flag again so
        // callers still see the interruption. ExecutionException from a failed future, and
        // cancellation, pass through unchanged.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getUninterruptibly(future: Future<*>): Any? {
            // checkStateObject takes the value, then the template, then the condition, so future
            // is the value given to qq.x_2.j with the template.
            checkStateObject(future, "Future was expected to be done: %s", future.isDone)
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        interrupted = true
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        // -2: default buffer, -1: conflated, 0: rendezvous, Int.MAX_VALUE: unlimited.
        @JvmStatic
        fun createChannel(
            capacity: Int,
            defaultMask: Int,
            onBufferOverflow: qq.a_2?
        ): kotlinx.coroutines.channels.Channel<Any?> {
            var bufferCapacity = capacity
            var overflow = onBufferOverflow
            // Mask bit 1 forces capacity 0 and bit 2 forces SUSPEND before the capacity is
            // examined, e.g. capacity 8 with mask 3 yields a rendezvous channel.
            if ((defaultMask and 1) != 0) {
                bufferCapacity = 0
            }
            if ((defaultMask and 2) != 0) {
                overflow = qq.a_2.SUSPEND
            }
            // When onBufferOverflow is null and mask bit 2 is clear, the !! throws
            // NullPointerException. With bit 2 set a null argument is accepted, because overflow
            // has already been replaced.
            return kotlinx.coroutines.channels.Channel(bufferCapacity, overflow!!)
        }

        // The parameter is non-null in Kotlin, so a null from a Java caller is rejected by
        // Kotlin's own parameter check before requireNonNull runs.
        @JvmStatic
        fun checkNotNullSelf(value: Any) {
            Objects.requireNonNull(value)
        }

        // A null template becomes the message text "null" through the nullable toString. The
        // template is not passed through qq.x_2.j; it is used as the message word for word.
        @JvmStatic
        fun checkNotNullWithMessage(reference: Any?, errorMessageTemplate: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessageTemplate.toString())
            }
        }

        @JvmStatic
        fun checkArgument(expression: Boolean) {
            if (!expression) throw IllegalArgumentException()
        }

        // Each require-based check below builds its message inside the lambda, so qq.x_2.j runs
        // only on failure and success costs just the Boolean test. Parameter order differs between
        // overloads: the condition comes first here and last in the others.
        @JvmStatic
        fun checkArgumentLong(expression: Boolean, errorMessageTemplate: String, errorMessageArg: Long) {
            require(expression) { qq.x_2.j(errorMessageTemplate, errorMessageArg) }
        }

        // Unlike checkStateMessage, a null errorMessage is passed straight through, so the
        // exception's message is null rather than the text "null".
        @JvmStatic
        fun checkArgumentMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) throw IllegalArgumentException(errorMessage)
        }

        @JvmStatic
        fun checkArgumentTwoStrings(errorMessageTemplate: String, errorMessageArg1: String?, errorMessageArg2: Any?, expression: Boolean) {
            require(expression) { qq.x_2.j(errorMessageTemplate, errorMessageArg1, errorMessageArg2) }
        }

        @JvmStatic
        fun checkArgumentObject(errorMessageArg: Any?, errorMessageTemplate: String?, expression: Boolean) {
            require(expression) { qq.x_2.j(errorMessageTemplate, errorMessageArg) }
        }

        @JvmStatic
        fun checkArgumentIndex(errorMessageArg: Int, errorMessageTemplate: String, expression: Boolean) {
            require(expression) { qq.x_2.j(errorMessageTemplate, errorMessageArg) }
        }

        @JvmStatic
        fun checkArgumentFormat(errorMessageArg1: Int, errorMessageArg2: Int, errorMessageTemplate: String, expression: Boolean) {
            require(expression) { qq.x_2.j(errorMessageTemplate, errorMessageArg1, errorMessageArg2) }
        }

        @JvmStatic
        fun checkState(expression: Boolean) {
            if (!expression) throw IllegalStateException()
        }

        @JvmStatic
        fun checkStateMessage(errorMessage: String?, expression: Boolean) {
            if (!expression) throw IllegalStateException(errorMessage.toString())
        }

        // The state checks build the message eagerly inside the if, but only after the condition
        // has failed, so success costs the same as in the require-based checks.
        @JvmStatic
        fun checkStateObject(errorMessageArg: Any?, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) throw IllegalStateException(qq.x_2.j(errorMessageTemplate, errorMessageArg))
        }

        @JvmStatic
        fun checkStateIndex(errorMessageArg: Int, errorMessageTemplate: String, expression: Boolean) {
            if (!expression) throw IllegalStateException(qq.x_2.j(errorMessageTemplate, errorMessageArg))
        }

        // A position index may equal size, unlike an element index. With size 5, index 5 passes
        // here but fails checkElementIndex, and index -1 or 6 throws IndexOutOfBoundsException
        // from both.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) throw IndexOutOfBoundsException(badRangeMessage(index, size, "index"))
        }

        // Accepts 0 <= start <= end <= size. The message reports the first fault in this order:
        // start outside 0..size, then end outside 0..size, then end before start. For start 3, end
        // 2 and size 5 both indexes are in range, so the third message is used.
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start < 0 || start > size) badRangeMessage(start, size, "start index")
                    else if (end < 0 || end > size) badRangeMessage(end, size, "end index")
                    else qq.x_2.j("end index (%s) must not be less than start index (%s)", end, start)
                )
            }
        }

        // Callers in this file pass an index already known to be out of range. A negative index is
        // reported before size is examined, so index -1 with size -2 still yields the
        // negative-index message. A negative size with a non-negative index throws
        // IllegalArgumentException instead of returning text.
        @JvmStatic
        fun badRangeMessage(index: Int, size: Int, desc: String): String {
            return when {
                index < 0 -> qq.x_2.j("%s (%s) must not be negative", desc, index)
                size < 0 -> throw IllegalArgumentException("negative size: $size")
                else -> qq.x_2.j("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        // Same shape as badRangeMessage, but the upper test is index >= size, so size 0 rejects
        // every index, including 0.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                val msg = when {
                    index < 0 -> qq.x_2.j("%s (%s) must not be negative", "index", index)
                    size < 0 -> throw IllegalArgumentException("negative size: $size")
                    else -> qq.x_2.j("%s (%s) must be less than size (%s)", "index", index, size)
                }
                throw IndexOutOfBoundsException(msg)
            }
        }

        // Zero callbacks give a new z0_2. A single callback is returned itself with no wrapper,
        // and a ClassCastException follows if it is not a CameraDevice.StateCallback. Two or more
        // are handed together to y0_2.
        @JvmStatic
        fun combineStateCallbacks(list: ArrayList<*>): CameraDevice.StateCallback {
            return when (list.size) {
                0 -> z0_2()
                1 -> list[0] as CameraDevice.StateCallback
                else -> y0_2(list)
            }
        }

        // The list's elements are not checked; the unchecked cast only lets the list be handed to
        // buildMapping as measurables.
        @JvmStatic
        fun attachViewsToTargets(composable: androidx.constraintlayout.compose.State, list: List<*>) {
            androidx.constraintlayout.compose.buildMapping(composable, list as List<androidx.compose.ui.layout.Measurable>)
        }

        // Emits a clickable card holding an area drawn by id.a_2.a over
        // ColorTokens.imageBackground. When showContent is true, n4_2.b is also emitted with the
        // label. sizeDp is the caller's bit word that seeds the dirty mask, and onToggle reaches
        // the click modifier through ComposedModifierLambda.
        @JvmStatic
        fun DrawLabeledContent(
            label: String,
            subtitle: String,
            enabled: Boolean,
            showContent: Boolean,
            onToggle: ActionRunner,
            modifier: a3.w_2,
            sizeDp: Int
        ) {
            modifier.a0(1991297793)
            // Each argument owns a bit slot. It gets 4, 32, 256, 2048 or 16384 when modifier.f, g
            // or h reports true for it, and otherwise 2, 16, 128, 1024 or 8192. With sizeDp 0 and
            // every check false, dirty is 2+16+128+1024+8192 = 9362.
            val dirty = sizeDp or
                (if (modifier.f(label)) 4 else 2) or
                (if (modifier.f(subtitle)) 32 else 16) or
                (if (modifier.g(enabled)) 256 else 128) or
                (if (modifier.g(showContent)) 2048 else 1024) or
                (if (modifier.h(onToggle)) 16384 else 8192)
            // The 0x2493 mask keeps the lower bit of each slot plus bit 0, so the comparison
            // matches 9362 only when every slot's lower bit is set and bit 0 is clear, as in the
            // all-false case. Only then, and if modifier.B() also holds, is the body skipped so
            // that only modifier.S() runs.
            if ((dirty and 0x2493) == 9362 && modifier.B()) {
                modifier.S()
            } else {
                // The same 10f radius feeds the clip shape, the border layers and the inner area's
                // shape, so all three stay alike.
                val cornerRadius = 10f
                val cardShape = f2.g_2.b(cornerRadius)
                val baseModifier = o3.m_2.a
                val clipped = s3.g_2.b(baseModifier, cardShape)
                val rectangleShape = v3.x_2.b
                // Only enabled cards get the extra layers built from v3.r_2.e with width 1f. A
                // disabled card combines the clipped modifier with the bare base modifier instead.
                val borderModifier: o3.p_2 = if (enabled) {
                    val borderColor = v3.r_2.e
                    r1.n_2.i(1f, borderColor, r1.n_2.h(baseModifier, borderColor, rectangleShape), f2.g_2.b(cornerRadius))
                } else {
                    baseModifier
                }
                val cardModifier = clipped.G(borderModifier)
                val clickFactory = ComposedModifierLambda(onToggle, 12)
                val clickableModifier = o3.a_2.a(cardModifier, r1_2.a, clickFactory)
                val horizontalAlignment = o3.c_2.n
                val measurePolicy = x1.v_2.a(x1.j_2.b, horizontalAlignment, modifier, 48)
                val compositeKeyHash = modifier.T.hashCode()
                val localMap = modifier.l()
                val materialized = o3.a_2.c(modifier, clickableModifier)
                val nodeFactory = o4.g_2.b
                // Emits the layout node and applies measure policy, locals, key hash and modifier.
                modifier.c0()
                if (modifier.S) {
                    modifier.k(nodeFactory)
                } else {
                    modifier.m0()
                }
                a3.l_2.I(modifier, measurePolicy, o4.g_2.e)
                a3.l_2.I(modifier, localMap, o4.g_2.d)
                a3.l_2.y(modifier, compositeKeyHash, o4.g_2.f)
                a3.l_2.D(modifier, o4.g_2.g)
                a3.l_2.I(modifier, materialized, o4.g_2.c)
                // Subtitle and label are passed first and second, so their dirty slots are moved
                // to match. dirty shr 3 and 0xe turns subtitle's 32 or 16 into 4 or 2, and dirty
                // shl 3 and 0x70 turns label's 4 or 2 into 32 or 16. 0x6000 is ORed in as a fixed
                // value.
                id.a_2.a(
                    subtitle,
                    label,
                    al.a_2.a(
                        r1.n_2.h(
                            s3.g_2.b(
                                p1_2.l(baseModifier, if (showContent) 54f else 81f, if (showContent) 65f else 97.5f),
                                f2.g_2.b(cornerRadius)
                            ),
                            ColorTokens.imageBackground,
                            rectangleShape
                        )
                    ),
                    m4.j_2.a, 0f, null, null, modifier,
                    (dirty shr 3 and 0xe) or 0x6000 or (dirty shl 3 and 0x70), 2024
                )
                // This group is opened whether or not showContent is true, and the p(false) below
                // matches it in both cases, followed by p(true).
                modifier.Y(1321315798)
                // With showContent true, the area above gets 54f and 65f through p1_2.l, and
                // n4_2.b draws the label in v3.r_2.b when enabled, else v3.r_2.e. With showContent
                // false the area gets 81f and 97.5f and nothing more is emitted. n4_2.b receives
                // label's own slot, dirty and 0xe, because label is its first argument.
                if (showContent) {
                    n4_2.b(
                        label, x1.d_2.z(baseModifier, 0f, 1f, 0f, 0f, 13),
                        if (enabled) v3.r_2.b else v3.r_2.e, qr.d_2.k0(13), null, 0L,
                        null, 0L, 0, false, 0, 0, null, modifier, (dirty and 0xe) or 0xc30, 0, 131056
                    )
                }
                modifier.p(false)
                modifier.p(true)
            }
            // Runs after both branches, so the d field is set with an OptionRowContent of all
            // arguments whether the body was skipped or built. A null result from modifier.s()
            // leaves nothing to set.
            val scopeUpdateScope = modifier.s()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.d = OptionRowContent(label, subtitle, enabled, showContent, onToggle, sizeDp, 1)
            }
        }

        // Emits one n4_2.b for the label, padded through x1.d_2.w and made clickable with onToggle
        // through a ComposedModifierFactory. When enabled it uses v3.r_2.e and d5.t_2.l; otherwise
        // it uses ColorTokens.inactiveText and d5.t_2.i.
        @JvmStatic
        fun DrawToggleContent(
            label: String,
            enabled: Boolean,
            onToggle: () -> Unit,
            modifier: a3.w_2,
            sizeDp: Int
        ) {
            modifier.a0(516653835)
            val dirty = sizeDp or
                (if (modifier.f(label)) 4 else 2) or
                (if (modifier.g(enabled)) 32 else 16) or
                (if (modifier.h(onToggle)) 256 else 128)
            // There are three slots here: 2+16+128 = 146 when every check is false. The 0x93 mask,
            // which is 146 plus bit 0, accepts only that case for skipping.
            if ((dirty and 0x93) == 146 && modifier.B()) {
                modifier.S()
            } else {
                val paddedModifier = x1.d_2.w(o3.m_2.a, 10f, 6f)
                modifier.Y(1849434622)
                val rememberedValue = modifier.M()
                // The value from modifier.M() is used unless it equals the sentinel a3.q_2.a, in
                // which case r1.z_2.m(modifier) supplies one. Every value read through
                // modifier.M() in this file is tested against that same sentinel.
                val interactionSource = (if (rememberedValue == a3.q_2.a) r1.z_2.m(modifier) else rememberedValue) as v1.k
                modifier.p(false)
                val clickFactory = ComposedModifierFactory(interactionSource, onToggle, 8)
                val clickableModifier = o3.a_2.a(paddedModifier, r1_2.a, clickFactory)
                val textColor = if (enabled) v3.r_2.e else ColorTokens.inactiveText
                val fontWeight = if (enabled) d5.t_2.l else d5.t_2.i
                n4_2.b(
                    label, clickableModifier, textColor, qr.d_2.k0(13), fontWeight, 0L, null, 0L, 0, false, 0, 0,
                    null, modifier, (dirty and 0xe) or 0xc00, 0, 131024
                )
            }
            val scopeUpdateScope = modifier.s()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.d = DialogFrameContent(label, enabled, onToggle, sizeDp, 2)
            }
        }

        // Forwards to ComposeRuntime.lifecycleEventEffect with the same event, callback, modifier
        // and flags, and adds no logic of its own.
        @JvmStatic
        fun LifecycleEventEffect(
            event: Lifecycle.Event,
            lifecycle: LifecycleOwner?,
            onEvent: () -> Unit,
            modifier: a3.w_2,
            flags: Int
        ) {
            app.dispatch.ComposeRuntime.lifecycleEventEffect(event, onEvent, modifier, flags)
        }

        // Emits a container over a scrim built from v3.r_2.b at 0.8f and runs content inside it. A
        // given onClick feeds the scrim's click modifier and, after content, a DispatchingAction
        // passed to t1_2.d. Without onClick, a remembered q2_2 no-op is attached instead. Bit 0 of
        // flags marks onClick as defaulted.
        @JvmStatic
        fun ConditionalContainer(
            onClick: (() -> Unit)?,
            content: i3.r_2,
            modifier: a3.w_2,
            cutoutPadding: Int,
            flags: Int
        ) {
            var clickAction = onClick
            modifier.a0(1424126536)
            val clickDefaulted = flags and 1
            // When onClick is defaulted, its slot is forced to 6 and never checked. When the
            // caller already set bits in slot 0b110 of cutoutPadding, they are kept and modifier.h
            // is not called. Only otherwise does h set 4 or 2. Example: flags 1 and cutoutPadding
            // 0 give dirty 6 and a null clickAction.
            var dirty = if (clickDefaulted != 0) {
                cutoutPadding or 6
            } else if ((cutoutPadding and 6) == 0) {
                cutoutPadding or (if (modifier.h(clickAction)) 4 else 2)
            } else {
                cutoutPadding
            }
            // content's slot (0x30) is filled from modifier.h only if the caller left it empty,
            // giving 32 or 16.
            if ((cutoutPadding and 0x30) == 0) {
                dirty = dirty or (if (modifier.h(content)) 32 else 16)
            }
            // Skipping needs onClick's lower bit (2) and content's lower bit (16) set with bit 0
            // clear, which is a masked value of 18.
            if ((dirty and 0x13) == 18 && modifier.B()) {
                modifier.S()
            } else {
                if (clickDefaulted != 0) {
                    clickAction = null
                }
                // Two groups are opened here. The p(false) after withClick closes the inner one
                // and the p(false) after containerModifier closes the outer one, so the no-op
                // branch between them sits inside the outer group.
                modifier.Y(-1508948570)
                modifier.Y(-1508957730)
                val scrimModifier = r1.n_2.h(p1_2.c, v3.r_2.b(v3.r_2.b, 0.8f), v3.x_2.b)
                val empty = a3.q_2.a
                var extraModifier: o3.p_2 = o3.m_2.a
                // The click modifier is built on the bare o3.m_2.a, not on the scrim, and then
                // appended to the scrim with G. extraModifier stays o3.m_2.a here and is replaced
                // only by the no-op branch below.
                val clickModifier: o3.p_2 = if (clickAction != null) {
                    modifier.Y(1849434622)
                    val rememberedValue = modifier.M()
                    val interactionSource = (if (rememberedValue == empty) r1.z_2.m(modifier) else rememberedValue) as v1.k
                    modifier.p(false)
                    val clickFactory = ComposedModifierFactory(interactionSource, clickAction, 4)
                    o3.a_2.a(extraModifier, r1_2.a, clickFactory)
                } else {
                    extraModifier
                }
                val withClick = scrimModifier.G(clickModifier)
                modifier.p(false)
                if (clickAction == null) {
                    // Without a click action the scrim still consumes clicks.
                    modifier.Y(1849434622)
                    var noOp = modifier.M()
                    if (noOp == empty) {
                        // The no-op is created only when M() yields the sentinel, and it is then
                        // handed to modifier.j0. Otherwise the earlier object from M() is used.
                        noOp = q2_2(12)
                        modifier.j0(noOp)
                    }
                    val noOpAction = noOp as Function0<Any?>
                    modifier.p(false)
                    extraModifier = r1.n_2.m(14, null, noOpAction, extraModifier, false)
                }
                val containerModifier = withClick.G(extraModifier)
                modifier.p(false)
                val measurePolicy = x1.p_2.d(o3.c_2.e, false)
                val compositeKeyHash = modifier.T.hashCode()
                val localMap = modifier.l()
                val materialized = o3.a_2.c(modifier, containerModifier)
                val nodeFactory = o4.g_2.b
                modifier.c0()
                if (modifier.S) {
                    modifier.k(nodeFactory)
                } else {
                    modifier.m0()
                }
                a3.l_2.I(modifier, measurePolicy, o4.g_2.e)
                a3.l_2.I(modifier, localMap, o4.g_2.d)
                a3.l_2.y(modifier, compositeKeyHash, o4.g_2.f)
                a3.l_2.D(modifier, o4.g_2.g)
                a3.l_2.I(modifier, materialized, o4.g_2.c)
                // content receives x1.t_2.a, modifier and its own slot bits (dirty and 0x70) ORed
                // with 6.
                content.invoke(x1.t_2.a, modifier, (dirty and 0x70) or 6)
                modifier.p(true)
                // Runs only for a non-null clickAction. The DispatchingAction is rebuilt when
                // clickChanged is true, meaning modifier.h reported onClick as changed (slot value
                // 4), or when the sentinel comes back. A defaulted click leaves the slot at 6, but
                // that path never reaches here because clickAction is null.
                if (clickAction != null) {
                    modifier.Y(5004770)
                    val clickChanged = (dirty and 0xe) == 4
                    var backAction = modifier.M()
                    if (clickChanged || backAction == empty) {
                        backAction = DispatchingAction(0, clickAction)
                        modifier.j0(backAction)
                    }
                    val onBack = backAction as Function0<Any?>
                    modifier.p(false)
                    t1_2.d(false, onBack, modifier, 0, 1)
                }
            }
            val scopeUpdateScope = modifier.s()
            if (scopeUpdateScope != null) {
                // Receives clickAction after the defaulting step, which may have set it to null,
                // together with the original cutoutPadding and flags.
                scopeUpdateScope.d = ContainerRestart(clickAction, content, cutoutPadding, flags, 3)
            }
        }

        // Emits an optional group row and an item row, both through ToolSheets.OutlinedSearchBar,
        // over a list flattened from the groups in scrollState's data. A remembered coroutine
        // scope, two list states from z1.q_2.a and a remembered selected-group holder are shared
        // by SelectGroupAction, ObserveItemsSuspend, ScrollToSelectedSuspend and RowListContent.
        // IntentRowContent receives the items, animation, resetOnOpen and selectedIntent.
        @JvmStatic
        fun IntentListScreen(
            scrollState: LoadState?,
            animation: PresetSelection,
            resetOnOpen: Boolean,
            selectedIntent: (Any?) -> Unit,
            modifier: a3.w_2,
            flags: Int
        ) {
            val startAlignment = o3.c_2.m
            modifier.a0(931830104)
            val dirty = flags or
                (if (modifier.f(scrollState)) 4 else 2) or
                (if (modifier.f(animation)) 32 else 16) or
                (if (modifier.g(resetOnOpen)) 256 else 128) or
                (if (modifier.h(selectedIntent)) 2048 else 1024)
            // Four slots add up to 2+16+128+1024 = 1170 when no check reports a change; 0x493 is
            // that plus bit 0.
            if ((dirty and 0x493) == 1170 && modifier.B()) {
                modifier.S()
            } else {
                val measurePolicy = x1.v_2.a(x1.j_2.b, startAlignment, modifier, 0)
                val compositeKeyHash = modifier.T.hashCode()
                val localMap = modifier.l()
                val baseModifier = o3.m_2.a
                val materialized = o3.a_2.c(modifier, baseModifier)
                val nodeFactory = o4.g_2.b
                modifier.c0()
                if (modifier.S) {
                    modifier.k(nodeFactory)
                } else {
                    modifier.m0()
                }
                a3.l_2.I(modifier, measurePolicy, o4.g_2.e)
                a3.l_2.I(modifier, localMap, o4.g_2.d)
                a3.l_2.y(modifier, compositeKeyHash, o4.g_2.f)
                a3.l_2.D(modifier, o4.g_2.g)
                a3.l_2.I(modifier, materialized, o4.g_2.c)
                // The scope is created from a3.l_2.s over EmptyCoroutineContext only when the
                // sentinel comes back, and is otherwise read from modifier.M(). SelectGroupAction,
                // ObserveItemsSuspend and RowListContent all receive this one object.
                var rememberedScope = modifier.M()
                val empty = a3.q_2.a
                if (rememberedScope == empty) {
                    rememberedScope = a3.l_2.s(EmptyCoroutineContext, modifier)
                    modifier.j0(rememberedScope)
                }
                val coroutineScope = rememberedScope as oq.z_2
                // groupListState and itemListState are separate z1.q_2.a(0, 3) results. The first
                // goes only to the group row and SelectGroupAction; the second goes to the item
                // row and to the observe, scroll and row-content objects.
                val groupListState = z1.q_2.a(0, 3, modifier)
                val itemListState = z1.q_2.a(0, 3, modifier)
                modifier.Y(1849434622)
                var rememberedState = modifier.M()
                if (rememberedState == empty) {
                    rememberedState = a3.l_2.A(null)
                    modifier.j0(rememberedState)
                }
                val selectedGroupState = rememberedState as i1_2
                modifier.p(false)
                val groups = scrollState?.data as List<*>?
                modifier.Y(5004770)
                // The flattened list is recomputed only when modifier.f(groups) reports a change
                // or the sentinel comes back. The read of scrollState.data inside repeats the
                // key's read.
                val groupsChanged = modifier.f(groups)
                var rememberedItems = modifier.M()
                if (groupsChanged || rememberedItems == empty) {
                    // All presets of all groups in one list.
                    val sourceGroups = scrollState?.data as List<*>?
                    rememberedItems = if (sourceGroups != null) {
                        val flattened = ArrayList<Any?>()
                        // Presets are appended group by group in list order, so groups holding 3
                        // and 2 presets give 5 items, starting with the first group's. An element
                        // that is not a PresetThemeUiModel throws ClassCastException, and null
                        // data makes items null rather than empty.
                        for (group in sourceGroups) {
                            flattened.addAll((group as PresetThemeUiModel).presets)
                        }
                        flattened
                    } else {
                        null
                    }
                    modifier.j0(rememberedItems)
                }
                val items = rememberedItems as List<*>?
                modifier.p(false)
                modifier.Y(-1224400529)
                // scrollStateBits == 4 means modifier.f reported scrollState as changed, and
                // animationBits == 32 means the same for animation. These bits, plus fresh f or h
                // checks on the other inputs, decide whether each remembered object below is
                // rebuilt.
                val scrollStateBits = dirty and 0xe
                val groupActionInvalid = (scrollStateBits == 4) or modifier.f(groupListState) or modifier.h(coroutineScope)
                var rememberedGroupAction = modifier.M()
                if (groupActionInvalid || rememberedGroupAction == empty) {
                    rememberedGroupAction = SelectGroupAction(scrollState, groupListState, coroutineScope, selectedGroupState, 1)
                    modifier.j0(rememberedGroupAction)
                }
                val onGroupSelected = rememberedGroupAction as Function1<Any?, Any?>
                modifier.p(false)
                modifier.Y(-1224400529)
                val animationBits = dirty and 0x70
                // onGroupSelected is a key here, for the scroll action and for the row content.
                // Rebuilding SelectGroupAction therefore also rebuilds each object that captured
                // it.
                val observeInvalid = (scrollStateBits == 4) or (animationBits == 32) or modifier.f(onGroupSelected) or
                    modifier.h(items) or modifier.f(itemListState) or modifier.h(coroutineScope)
                var rememberedObserve = modifier.M()
                if (observeInvalid || rememberedObserve == empty) {
                    rememberedObserve = ObserveItemsSuspend(animation, scrollState, items, itemListState, coroutineScope, onGroupSelected, null, 1)
                    modifier.j0(rememberedObserve)
                }
                val observeEffect = rememberedObserve as Function2<Any?, Any?, Any?>
                modifier.p(false)
                // observeEffect is handed to a3.l_2.g along with animation. scrollEffect below
                // goes to a3.l_2.i with itemListState and the groups list.
                a3.l_2.g(modifier, animation, observeEffect)
                val groupsKey = scrollState?.data as List<*>?
                modifier.Y(-1224400529)
                val scrollInvalid = modifier.f(itemListState) or modifier.h(items) or (scrollStateBits == 4) or
                    modifier.f(onGroupSelected)
                var rememberedScroll = modifier.M()
                if (scrollInvalid || rememberedScroll == empty) {
                    rememberedScroll = ScrollToSelectedSuspend(itemListState, items, scrollState, onGroupSelected, null, 1)
                    modifier.j0(rememberedScroll)
                }
                val scrollEffect = rememberedScroll as Function2<Any?, Any?, Any?>
                modifier.p(false)
                a3.l_2.i(itemListState, groupsKey, scrollEffect, modifier)
                modifier.Y(1925023940)
                // resetOnOpen decides only whether the group row is emitted. The group around it
                // is opened and closed in both cases, and resetOnOpen is also passed on to
                // IntentRowContent.
                if (resetOnOpen) {
                    val groupRowModifier = x1.d_2.z(p1_2.q(p1_2.d(baseModifier, 1f)), 0f, 2f, 0f, 0f, 13)
                    val groupRowPadding = x1.d_2.b(2f, 10f, 0f)
                    val groupArrangement = x1.j_2.a
                    modifier.Y(-1224400529)
                    val rowContentInvalid = (scrollStateBits == 4) or modifier.f(onGroupSelected) or modifier.h(items) or
                        modifier.h(coroutineScope) or modifier.f(itemListState)
                    var rememberedRowContent = modifier.M()
                    if (rowContentInvalid || rememberedRowContent == empty) {
                        rememberedRowContent = RowListContent(scrollState, onGroupSelected, items, coroutineScope, itemListState, selectedGroupState, 1)
                        modifier.j0(rememberedRowContent)
                    }
                    val groupRowContent = rememberedRowContent as Function1<Any?, Any?>
                    modifier.p(false)
                    ToolSheets.OutlinedSearchBar(
                        groupRowModifier, groupListState, groupRowPadding, groupArrangement, null, null, false, null,
                        groupRowContent, modifier, 24966, 488
                    )
                }
                modifier.p(false)
                // The item row is emitted on every pass, including when items is null, with its
                // own modifier, padding and x1.j_2.h(10f, startAlignment) arrangement.
                val itemRowModifier = x1.d_2.z(p1_2.q(p1_2.d(baseModifier, 1f)), 0f, 2f, 0f, 16f, 5)
                val itemRowPadding = x1.d_2.b(2f, 20f, 0f)
                val itemArrangement = x1.j_2.h(10f, startAlignment)
                modifier.Y(-1224400529)
                // (dirty and 0x380) == 256 and (dirty and 0x1c00) == 2048 are the changed values
                // for resetOnOpen and selectedIntent. IntentRowContent is therefore rebuilt when
                // items, animation, resetOnOpen or selectedIntent changes.
                val itemsInvalid = modifier.h(items) or (animationBits == 32) or ((dirty and 0x380) == 256) or
                    ((dirty and 0x1c00) == 2048)
                var rememberedItemsContent = modifier.M()
                if (itemsInvalid || rememberedItemsContent == empty) {
                    rememberedItemsContent = IntentRowContent(items, animation, resetOnOpen, selectedIntent, 7)
                    modifier.j0(rememberedItemsContent)
                }
                val itemRowContent = rememberedItemsContent as Function1<Any?, Any?>
                modifier.p(false)
                ToolSheets.OutlinedSearchBar(
                    itemRowModifier, itemListState, itemRowPadding, itemArrangement, null, null, false, null,
                    itemRowContent, modifier, 24966, 488
                )
                modifier.p(true)
            }
            val scopeUpdateScope = modifier.s()
            if (scopeUpdateScope != null) {
                scopeUpdateScope.d = IntentListRestart(scrollState, animation, resetOnOpen, selectedIntent, flags, 2)
            }
        }
    }
}
