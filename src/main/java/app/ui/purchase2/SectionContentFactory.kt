/*
 * Either builds a clickable modifier or draws a section, chosen by mode. For modes 0 to 2, the
 * interaction source comes from composer.M(), or from z_2.m when M() returns q_2.a. The indication
 * is read from c1_2.a, and both go with onClick and enabled into a ClickableModifierFactory, whose
 * result o3.a_2.a returns. Mode 3 draws SectionComponents.Section around SectionItemContent(5,
 * onClick). It is set by the two-argument constructor and shares its branch with any other mode.
 */
package app.ui.purchase2

import app.dispatch.q_2
import app.dispatch.w_2
import components.SectionItemContent
import i3.s_2
import app.boost.coroutine.c1_2
import app.boost.coroutine.g1_2
import app.boost.coroutine.z_2
import section.SectionComponents
import x1.p1_2

class SectionContentFactory : Function3<Any?, Any?, Any?, Any?> {
    @JvmField
    val mode: Int

    @JvmField
    val onClick: Function1<Any?, Any?>?

    @JvmField
    val enabled: Boolean

    /**
     * A mode above 2 passed here takes the section branch, the same as mode 3.
     */
    constructor(mode: Int, onClick: Function1<Any?, Any?>?, enabled: Boolean) {
        this.mode = mode
        this.onClick = onClick
        this.enabled = enabled
    }

    constructor(enabled: Boolean, onClick: Function1<Any?, Any?>?) {
        mode = 3
        this.enabled = enabled
        this.onClick = onClick
    }

    /**
     * p1 is never read; p3 is read only as the mask in the section branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            // Composed clickable modifier with a remembered interaction source.
            0, 1, 2 -> {
                val composer = p2 as w_2
                composer.Y(-1746378160)
                composer.Y(1849434622)
                val remembered = composer.M()
                val interactionSource = (if (remembered === q_2.a) z_2.m(composer) else remembered) as v1.k?
                composer.p(false)
                val indication = composer.j(c1_2.a) as g1_2?
                val factory = ClickableModifierFactory(interactionSource, indication, onClick, enabled, mode)
                val inspectorInfo = p4.r1_2.a
                val clickable = o3.a_2.a(o3.m_2.a, inspectorInfo, factory)
                composer.p(false)
                // These modes return the modifier itself rather than Unit.
                return clickable
            }
            else -> {
                val composer = p2 as w_2
                val changed = (p3 as Number).toInt()
                // Skips through composer.S() only when bit 4 of the mask is set, bit 0 is clear
                // and composer.B() is true.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.S()
                } else {
                    val modifier = p1_2.d(o3.m_2.a, 1.0f)
                    val content = s_2.d(1394496032, SectionItemContent(5, onClick), composer)
                    SectionComponents.Section(modifier, enabled, content, composer, 390, 0)
                }
                return Unit
            }
        }
    }
}
