/*
 * Implements one single-argument function whose body is fixed by kind at construction: kinds 0 to
 * 28 each have their own branch and every other value shares the last one. Each branch casts its
 * argument to the type it needs, so passing the wrong type throws ClassCastException. Most
 * branches configure a ja.j_2 builder by calling b with one of three constants, some also setting
 * builder.a.a; the rest set a flag, compute a value, or only cast the argument and return a
 * constant.
 */
package app.compose.ui

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import java.io.File

// Several small lambdas merged into one class; [kind] selects the body.
class SwitchLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * The result type differs by kind (Unit, Float, Boolean, String or one of two t1 values), so
     * callers must know which kind they hold.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> {
            val scope = p0 as w4.z_2
            val key = w4.v_2.l
            scope.a(key, true)
            kotlin.Unit
        }
        1 -> {
            // 現在値×0.7 を返す
            (p0 as Float).times(0.7f)
        }
        2 -> {
            val popUpTo = p0 as ja.n0_2
            popUpTo.a = true
            kotlin.Unit
        }
        3 -> {
            val builder = p0 as ja.j_2
            builder.b(t40.a_2.l)
            kotlin.Unit
        }
        4 -> {
            val builder = p0 as ja.j_2
            builder.b(t40.a_2.l)
            kotlin.Unit
        }
        5 -> {
            // leanback（TV）端末かどうかで分岐
            val context = a3.l_2.C(p0 as a3.a2_2, LocalContext) as Context
            val isTv = context.packageManager.hasSystemFeature("android.software.leanback")
            if (isTv) t1.e_2.b else t1.b_2.c
        }
        6 -> {
            // The nullable cast accepts null but still rejects other types; the result is true
            // regardless.
            @Suppress("UNUSED_VARIABLE")
            val old = p0 as i4.e0_2?
            true
        }
        7 -> {
            @Suppress("UNUSED_VARIABLE") val durationMillis = p0 as Long
            kotlin.Unit
        }
        8 -> {
            // Returns false only for a non-null value whose a is 2; null, or a value with a = 1,
            // gives true.
            val isCaptcha = p0 as i4.e0_2?
            !(isCaptcha != null && isCaptcha.a == 2)
        }
        9 -> {
            p0 as Float
            kotlin.Unit
        }
        10 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.q)
            kotlin.Unit
        }
        // Per java.io.File, false both for directories and for paths that do not exist.
        11 -> {
            (p0 as File).isFile
        }
        // Relative paths are resolved against the process working directory.
        12 -> {
            (p0 as File).absolutePath
        }
        13 -> {
            @Suppress("UNUSED_VARIABLE") val verifier = p0 as ua0.f0_2
            kotlin.Unit
        }
        14 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.q)
            kotlin.Unit
        }
        15 -> {
            val builder = p0 as ja.j_2
            builder.b(t40.a_2.l)
            kotlin.Unit
        }
        // Kinds 16, 17 and 19 are identical; 18 differs only by using u40.a_2.o.
        16 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.q)
            builder.a.a = true
            kotlin.Unit
        }
        17 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.q)
            builder.a.a = true
            kotlin.Unit
        }
        18 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.o)
            builder.a.a = true
            kotlin.Unit
        }
        19 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.q)
            builder.a.a = true
            kotlin.Unit
        }
        20 -> {
            val builder = p0 as ja.j_2
            builder.b(t40.a_2.l)
            kotlin.Unit
        }
        21 -> {
            val builder = p0 as ja.j_2
            builder.b(t40.a_2.l)
            kotlin.Unit
        }
        22 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.o)
            kotlin.Unit
        }
        23 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.q)
            kotlin.Unit
        }
        24 -> {
            val builder = p0 as ja.j_2
            builder.b(t40.a_2.l)
            kotlin.Unit
        }
        25 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.o)
            kotlin.Unit
        }
        26 -> {
            val builder = p0 as ja.j_2
            builder.b(t40.a_2.l)
            kotlin.Unit
        }
        27 -> {
            val builder = p0 as ja.j_2
            builder.b(u40.a_2.o)
            kotlin.Unit
        }
        28 -> {
            val navigate = p0 as ja.d0_2
            navigate.b = true
            kotlin.Unit
        }
        else -> {
            // Every kind above 28, and any negative kind, ends here.
            @Suppress("UNUSED_VARIABLE") val builder = p0 as z4.l0_2
            kotlin.Unit
        }
    }
}
