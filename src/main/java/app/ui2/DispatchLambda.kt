/*
 * Serves one four-argument function for three unrelated jobs chosen by switchingField, casting the
 * arguments and target to what each job needs. Only variant 1 returns a computed value; the other
 * branches fall through to return Unit. Arguments of the wrong type surface as ClassCastException
 * from the casts.
 */
package app.ui2

import W0.D_2
import W0.E_2
import android.graphics.Typeface
import android.view.ViewStructure
import entries.EntryRows

// Variant 0: list item content, 1: typeface resolution, other: view structure dimensions
internal class DispatchLambda4(val switchingField: Int, val target: Any) : B9.r_2(4), A9.m_2 {

    override fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {

        when (switchingField) {
            0 -> {
                val scope = p0 as E.c_2
                val intValue = (p1 as Number).toInt()
                val composer = p2 as W.o_2
                val intValue2 = (p3 as Number).toInt()
                var i = intValue2
                // Fills flag bits only where the caller left them zero: 4 or 2 from
                // composer.g(scope), then 0x20 or 0x10 from composer.e(intValue). For example,
                // intValue2 = 0 with g true and e false gives i = 0x14.
                if ((intValue2 and 6) == 0) {
                    i = (if (composer.g(scope)) 4 else 2) or intValue2
                }
                if ((intValue2 and 0x30) == 0) {
                    i = (if (composer.e(intValue)) 0x20 else 0x10) or i
                }
                // For i = 0x14, i and 0x93 is 0x10, which is not 0x92, so the second argument is
                // true. The row is emitted only when K returns true.
                if (composer.K(i and 1, (i and 0x93) != 0x92)) {
                    // target must be a list whose element at intValue is a ListEntry.
                    val entry = (target as List<*>).get(intValue) as ListEntry
                    composer.T(-1722703150)
                    EntryRows.entryRow(entry, composer, 0)
                    composer.p(false)
                } else {
                    composer.N()
                }
            }

            1 -> {
                val fontFamily = p0 as W0.i_2
                val fontWeight = p1 as W0.t_2
                val fontStyle = (p2 as W0.p_2).a
                val fontSynthesis = (p3 as W0.q_2).a
                val owner = target as a1.c_2
                val resolved: E_2 =
                    (owner.e as W0.j).b(
                        fontFamily,
                        fontWeight,
                        fontStyle,
                        fontSynthesis
                    )
                // A D_2 result carries the Typeface directly in a. Any other result is wrapped in
                // S1.q_2 together with the previous owner.j, stored back into owner.j, and its d
                // is returned as the Typeface.
                return if (resolved is D_2) resolved.a as Typeface else {
                    val tracker = S1.q_2(resolved, owner.j)
                    owner.j = tracker
                    tracker.d as Typeface
                }
            }

            else -> {
                // The four numbers act as left, top, right and bottom: width and height are the
                // differences, and both scroll offsets are 0. For example, (10, 20, 110, 70) gives
                // width 100 and height 50.
                val intValue3 = (p0 as Number).toInt()
                val intValue4 = (p1 as Number).toInt()
                val intValue5 = (p2 as Number).toInt()
                val intValue6 = (p3 as Number).toInt()
                (target as ViewStructure)
                    .setDimens(
                        intValue3,
                        intValue4,
                        0,
                        0,
                        intValue5 - intValue3,
                        intValue6 - intValue4
                    )
            }
        }
        return Unit
    }
}
