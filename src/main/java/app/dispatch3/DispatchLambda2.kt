/*
 * Bundles many unrelated zero-argument callbacks into one Function0. invoke picks a branch by the
 * fixed kind value and casts target to the type that branch expects, so each instance acts as
 * exactly one callback. A kind paired with a target of another type fails with ClassCastException
 * inside invoke. Results are Any?, so callers cast them themselves.
 */
package app.dispatch3

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import eo.o1_2
import eo.p1_2
import eo.s1_2
import java.io.File
import java.security.cert.X509Certificate
import java.util.Arrays
import kotlin.jvm.internal.Lambda
import m4.r1_2

class DispatchLambda2(
    @JvmField
    val target: Any?,
    @JvmField
    val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kinds 0 through 28 have their own branches; any other kind falls to else and treats target
     * as no.s0_2.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                aq.g_2((target as aq.l_2).b())
            }

            1 -> {
                aq.c_2.s((target as aq.p0).b as ko.s0_2)
            }

            2 -> {
                cq.j_2.c(
                    cq.i_2.CANNOT_COMPUTE_ERASED_BOUND, (target as a3.j1_2).toString()
                )
            }

            3 -> {
                val b = Unit
                (target as b4.k0_2).h.setValue(b)
                b
            }

            4 -> {
                // A null b yields null; otherwise b is invoked and its result cast to a nullable
                // List.
                val list = (target as bq.k).b
                list?.invoke() as List<*>?
            }

            5 -> {
                "This collections cannot be empty! input types: ${(target as LinkedHashSet<*>).joinToString()}"
            }

            6 -> {
                // The InputMethodManager comes from the context of the View held in c.
                val q =
                    ((target as a1.b_2).c as View)
                        .context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                q
            }

            7 -> {
                BaseInputConnection((target as e5.x_2).a, false)
            }

            8 -> {
                s1_2.a((target as eo.f0_2).g())
            }

            9 -> {
                eo.i0(target as eo.j0_2)
            }

            10 -> {
                eo.k0_2(target as eo.l0_2)
            }

            11 -> {
                eo.m0_2(target as eo.n0_2)
            }

            12 -> {
                val upperBounds = (target as p1_2).a.upperBounds
                // Presizes the list to the number of upper bounds, or 10 when that size is
                // unknown; each bound becomes an o1_2 with a null second argument.
                val arrayList =
                    ArrayList<o1_2>(kotlin.collections.a0_2.collectionSizeOrDefault(upperBounds, 10))
                for (type in upperBounds) {
                    arrayList.add(o1_2(type as aq.d0_2, null))
                }
                arrayList
            }

            13 -> {
                val lock = f7.e0_2.e
                val file = target as File
                // The removal holds the lock on f7.e0_2.e, so it cannot interleave with other code
                // synchronized on that lock.
                synchronized(lock) { f7.e0_2.d.remove(file.absolutePath) }
                Unit
            }

            14 -> {
                val map = target as Map<*, *>
                // Sums, over all entries, the value hash XOR 127 times the key's String hash, the
                // form java.lang.annotation.Annotation.hashCode specifies; the sum does not depend
                // on iteration order, and an empty map gives 0.
                var hashCode = 0
                for ((key, obj) in map) {
                    // arrays are hashed by content
                    val valueHash = when (obj) {
                        is BooleanArray -> Arrays.hashCode(obj)
                        is CharArray -> Arrays.hashCode(obj)
                        is ByteArray -> Arrays.hashCode(obj)
                        is ShortArray -> Arrays.hashCode(obj)
                        is IntArray -> Arrays.hashCode(obj)
                        is FloatArray -> Arrays.hashCode(obj)
                        is LongArray -> Arrays.hashCode(obj)
                        is DoubleArray -> Arrays.hashCode(obj)
                        is Array<*> -> Arrays.hashCode(obj)
                        else -> obj!!.hashCode()
                    }
                    // A null value fails at the !! above and a non-String key throws
                    // ClassCastException; key "a" (hash 97) contributes 97 * 127 = 12319 before
                    // the XOR.
                    val c = valueHash xor
                            ((key as String).hashCode() * 127)
                    hashCode += c
                }
                hashCode
            }

            15 -> {
                (target as h4.d_2).d
            }

            16 -> {
                (target as h4.i_2).P0()
            }

            17 -> {
                val owner = target as jo.j_2
                // Because f is cleared after the initializer runs, a second invoke on the same
                // owner throws this AssertionError.
                val initializer = owner.f
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val instance = initializer.invoke() as jo.i_2?
                owner.f = null
                instance
            }

            18 -> {
                ((target as ko.o0_2).b as Function1<Any?, Any?>).invoke(bq.g_2.a) as tp.n_2
            }

            19 -> {
                val shape = target as rl.d_2
                // Only an rl.i_2 whose k() is one of the four corner regions gives true.
                if (shape is rl.i_2) {
                    val touchRegion = shape.k()
                    touchRegion == ll.o_2.TopLeft || touchRegion == ll.o_2.TopRight ||
                            touchRegion == ll.o_2.BottomLeft || touchRegion == ll.o_2.BottomRight
                } else {
                    false
                }
            }

            20 -> {
                val source = target as lo.j_2
                source.a.i(source.b).l()
            }

            21 -> {
                val block = (target as lp.s_2).a
                val companion = lp.p_2.d
                val copy = lp.x_2()
                val fields = lp.x_2::class.java.declaredFields
                for (i in fields.indices) {
                    val field = fields[i]
                    // Bit 8 is java.lang.reflect.Modifier.STATIC, so static fields are skipped.
                    val isStatic = (field.modifiers and 8) != 0
                    if (!isStatic) {
                        field.isAccessible = true
                        val property = field.get(block)
                        // Only fields whose value in block is a wn.b_2 are copied; the rest keep
                        // what the lp.x_2 constructor set.
                        if (property is wn.b_2) {
                            val name = field.name
                            // result is not used
                            name.startsWith("is", false)
                            val kClass: ao.d_2 =
                                kotlin.jvm.internal.f0_2.a.b(lp.x_2::class.java)
                            val propertyName = field.name
                            val fieldName = field.name
                            // Builds the getter name from the field name: field "color" gives
                            // "getColor".
                            val str = "get${
                                if (fieldName.isNotEmpty()) {
                                    fieldName[0].uppercaseChar()
                                        .toString() + fieldName.substring(1)
                                } else fieldName
                            }"
                            val getValue =
                                property.getValue(block, kotlin.jvm.internal.y_2(kClass, propertyName, str))
                            val wrapped = r5.a_2(getValue, copy)
                            field.set(copy, wrapped)
                        }
                    }
                }
                // companion runs on the filled copy before a is set to true and the copy is
                // wrapped in a new lp.s_2.
                companion.invoke(copy)
                copy.a = true
                lp.s_2(copy)
            }

            22 -> {
                // A null e throws NullPointerException, and any entry that is not an
                // X509Certificate throws ClassCastException.
                val certificates = (target as lr.k).e!!.a()
                val arrayList =
                    ArrayList<X509Certificate>(kotlin.collections.a0_2.collectionSizeOrDefault(certificates, 10))
                for (certificate in certificates) {
                    arrayList.add(certificate as X509Certificate)
                }
                arrayList
            }

            23 -> {
                val state = target as m4.j0_2
                // l is called only while g holds false, and a null c skips it.
                if (!(state.g.getValue() as Boolean)) {
                    state.c?.l()
                }
                Unit
            }

            24 -> {
                val scope = target as r1_2
                val state = scope.a()
                val node = state.a
                val current = ((node.o() as c3.b_2).b as c3.e_2).c
                if (state.n != current) {
                    val map = state.f
                    val values = map.c
                    val metadata = map.a
                    // length is the index of the last metadata word to visit; with fewer than two
                    // words it is negative and nothing is scanned.
                    val length = metadata.size - 2
                    if (length >= 0) {
                        var i = 0
                        while (true) {
                            var j = metadata[i]
                            // each long holds eight control bytes; a byte below 0x80 marks a filled slot
                            if (((j.inv() shl 7) and j and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // count is 8 before the last word and 7 at it: with i = 2 and
                                // length = 3, (-1).inv() is 0, so count is 8; with i = 3,
                                // (0).inv() is -1, ushr 31 gives 1, so count is 7.
                                val count = 8 - ((i - length).inv() ushr 31)
                                for (i4 in 0 until count) {
                                    // Each filled slot's value gets d = true, and the shift brings
                                    // the next slot's byte into the low eight bits.
                                    if ((j and 255L) < 128L) {
                                        (values[(i shl 3) + i4] as m4.j0_2).d =
                                            true
                                    }
                                    j = j shr 8
                                }
                                // A count below 8 means the last word has just been handled.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == length) {
                                break
                            } else {
                                i++
                            }
                        }
                    }
                    // The request made depends on whether node.i is null, and each is skipped when
                    // q() or H.e is already true.
                    if (node.i == null) {
                        if (!node.q()) o4.g0_2.X(node, false, 7)
                    } else {
                        if (!node.H.e) o4.g0_2.V(node, false, 7)
                    }
                }
                Unit
            }

            25 -> {
                val transition = target as o1.r1_2
                val postExit = n1.i0.PostExit
                transition.a.S0() == postExit && transition.d.value == postExit
            }

            26 -> {
                val first = ((((target as na.c0_2).b.b as b2.p1_2).c as b2.r1_2).b()
                    .firstOrNull() as na.h0_2?)
                // The first entry is returned only when it is an na.f0_2 whose a is REFRESH; an
                // empty list or any other entry gives null.
                if (first is na.f0_2 && first.a == na.b0_2.REFRESH) first else null
            }

            27 -> {
                (target as oq.g1_2).a(null)
                Unit
            }

            28 -> {
                val b = Unit
                (target as oa.b_2).l.a(b)
                b
            }

            else -> (target as no.s0_2).m.getValue() as List<*>
        }
    }
}
