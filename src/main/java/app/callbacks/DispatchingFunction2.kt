/*
 * Routes many two-argument callbacks through one Function2 class. type picks the branch of invoke,
 * receiver and argument are captured at construction, and p1 and p2 are supplied on each call.
 * Most branches cast receiver and argument and forward them, with p1 as the a3.w_2 value, to
 * functions such as those in Screens, Widgets or Containers. Others compute grid slot sizes from
 * constraints, keep a running total of a consumed delta, or store picked Uri strings. Only
 * branches 0, 1 and 5 return their own result, and a receiver or argument of the wrong type throws
 * ClassCastException at its cast.
 */
package app.callbacks

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import components.Components
import containers.Containers
import controls.Controls
import dialogs.Dialogs
import kotlin.jvm.functions.Function2
import media.MediaPicker
import model.ContentModel
import screens.Screens
import state.ScreenState
import stateui.StateScreens
import widgets.Widgets

/**
 * type is a val, so each instance always runs the same branch; 0 to 28 have their own case and any
 * other value runs the final else branch.
 */
class DispatchingFunction2(
    @JvmField val type: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * This form takes receiver and argument first and type last; unused is not stored.
     */
    constructor(receiver: Any?, argument: Any?, unused: Int, type: Int) : this(type, receiver, argument)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val cells = receiver as b_2
                val spans = argument as x1.i_2
                val density = p1 as l5.c_2
                val constraints = p2 as l5.a_2
                // A value of Int.MAX_VALUE from l5.a_2.g counts as an unbounded height and is
                // reported to w1.a_2.a with a message. The same g value then serves as the
                // available size for the row slots.
                if (l5.a_2.g(constraints.a) == Int.MAX_VALUE) {
                    w1.a_2.a("LazyHorizontalGrid's height should be bound by parent.")
                }
                val uncles = l5.a_2.g(constraints.a)
                // cells.a receives the available size and density.J of spans.a(), and its result
                // sets the row count. rows is sized to match and then filled in by spans.b.
                val rowSlots = cells.a(uncles, density.J(spans.a())).toIntArray()
                val rows = IntArray(rowSlots.size)
                spans.b(density, uncles, rowSlots, rows)
                // e0_2 pairs the slot sizes from cells.a with the array that spans.b filled.
                return e0_2(rowSlots, rows)
            }
            1 -> {
                val cells = receiver as b_2
                val spans = argument as x1.g_2
                val density = p1 as l5.c_2
                val constraints = p2 as l5.a_2
                if (l5.a_2.h(constraints.a) == Int.MAX_VALUE) {
                    w1.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                // Mirrors branch 0 for columns: l5.a_2.h supplies the width, and l5.m_2.Ltr is
                // passed to spans.c.
                val force = l5.a_2.h(constraints.a)
                val columnSlots = cells.a(force, density.J(spans.a())).toIntArray()
                val columns = IntArray(columnSlots.size)
                spans.c(density, force, columnSlots, l5.m_2.Ltr, columns)
                return e0_2(columnSlots, columns)
            }
            2 -> {
                val owner = receiver as i3.y_2
                val spans = argument as a3.b3_2
                val slots = p1 as Int
                val startingSlot = p2
                // Only the four listed types act; a3.u2_2 and any other value, including null, do
                // nothing. For a3.r2_2 and a3.g2_2, a3.l_2.H runs first with spans and slots,
                // before owner.e or the value's own d.
                when (startingSlot) {
                    is a3.m_2 -> owner.f.b(startingSlot)
                    is a3.u2_2 -> {}
                    is a3.r2_2 -> {
                        a3.l_2.H(spans, slots, startingSlot)
                        owner.e(startingSlot)
                    }
                    is a3.g2_2 -> {
                        a3.l_2.H(spans, slots, startingSlot)
                        startingSlot.d()
                    }
                }
            }
            3 -> {
                val handleState = receiver as a3.i1_2<Any?>
                val spans = argument as a3.p1_2
                val handle = p1 as b30.a_2
                val delta = p2 as Float
                // The handle is stored in handleState before spans.i receives the delta, so
                // anything spans.i reads from that state already sees the new handle.
                handleState.value = handle
                spans.i(delta)
            }
            4 -> {
                val itemProvider = receiver as b2.l0_2
                val spans = argument as b2.k0_2
                val slots = p1 as a3.w_2
                val changed = p2 as Int
                // slots.P gets the low bit of changed and whether its low two bits differ from 2.
                // When P returns false, the body is skipped and slots.S runs instead.
                if (slots.P(changed and 1, (changed and 3) != 2)) {
                    val scope = itemProvider.b.invoke() as b2.m0_2
                    var currentIndex = spans.c
                    val key = spans.a
                    // the cached index is stale when the key moved, so look it up again
                    if (currentIndex >= scope.a() || scope.e(currentIndex) != key) {
                        // d looks the key up again; -1 leaves the cached spans.c unchanged.
                        // Example: a cached index of 5 with only 4 items forces a lookup, and if
                        // the key is now at 2, spans.c becomes 2.
                        currentIndex = scope.d(key)
                        if (currentIndex != -1) {
                            spans.c = currentIndex
                        }
                    }
                    if (currentIndex != -1) {
                        // Each path passes a different constant to slots.Y before the shared
                        // slots.p(false).
                        slots.Y(-1664741271)
                        b2.p_2.d(scope, itemProvider.a, currentIndex, spans.a, slots, 0)
                    } else {
                        slots.Y(-1668376610)
                    }
                    slots.p(false)
                    val invalid = slots.h(spans)
                    var rememberedValue = slots.M()
                    // The remembered value is rebuilt as u_2(spans, 6) and stored through j0 only
                    // when slots.h(spans) is true or M returns a3.q_2.a; otherwise the stored one
                    // is reused.
                    if (invalid || rememberedValue === a3.q_2.a) {
                        rememberedValue = u_2(spans, 6)
                        slots.j0(rememberedValue)
                    }
                    a3.l_2.e(key, rememberedValue as (Any?) -> Unit, slots)
                } else {
                    slots.S()
                }
            }
            5 -> {
                val itemProvider = receiver as b2.l0_2
                val spans = argument as b2.q0_2
                val context = p1 as m4.s1_2
                val constraints = p2 as l5.a_2
                // Returns whatever spans.a produces from a b2.r0_2 built from itemProvider and
                // context, together with the packed constraints value.
                return spans.a(b2.r0_2(itemProvider, context), constraints.a)
            }
            6 -> {
                val content = receiver as i3.r_2
                val spans = argument as b2.n1_2
                val slots = p1 as a3.w_2
                val changed = p2 as Int
                if (slots.P(changed and 1, (changed and 3) != 2)) {
                    content.invoke(spans, slots, 0)
                } else {
                    slots.S()
                }
            }
            7 -> {
                val consumedRef = receiver as kotlin.jvm.internal.b0_2
                val spans = argument as c2.y_2
                val newThreshold = p1 as Float
                // consumedRef.a holds the total consumed so far, so only the gap to the new
                // threshold is offered to spans.b.a, and whatever it reports is added. Example:
                // with 10 consumed and a threshold of 25, 15 is offered; if 12 is taken, the total
                // becomes 22.
                val deltaToConsume = newThreshold - consumedRef.a
                val consumed = spans.b.a(deltaToConsume)
                consumedRef.a += consumed
            }
            8 -> {
                val screenState = receiver as ScreenState
                val spans = argument as (Any?) -> Unit
                val slots = p1 as a3.w_2
                // Reads only p1 of the call arguments and passes a3.l_2.M(1) last. Branches 9, 10,
                // 12 to 15, 17, 20, 21 and 28 follow the same shape.
                StateScreens.StateScreen(screenState, spans, slots, a3.l_2.M(1))
            }
            9 -> {
                val flag = receiver as Boolean?
                val spans = argument as Int?
                val slots = p1 as a3.w_2
                Components.FlagCountContent(flag, spans, slots, a3.l_2.M(1))
            }
            10 -> {
                val scrollState = receiver as c2.e0_2
                val spans = argument as ContentModel
                val slots = p1 as a3.w_2
                Screens.ScrollContent(scrollState, spans, slots, a3.l_2.M(1))
            }
            11 -> {
                val picker = receiver as MediaPicker
                val spans = argument as a3.i1_2<Any?>
                val uris = p1 as List<*>
                // Every element must be a Uri or the cast throws, and each is stored as its string
                // form in picker.uriStore in list order. An empty list adds nothing, but
                // Dialogs.reset still runs on spans.
                for (element in uris) {
                    val next = element as Uri
                    val uriString = next.toString()
                    picker.uriStore.add(uriString)
                }
                Dialogs.reset(spans)
            }
            12 -> {
                val entry = receiver as y30.h_2
                val spans = argument as (Any?) -> Unit
                val slots = p1 as a3.w_2
                ri.t1_2.o(entry, spans, slots, a3.l_2.M(1))
            }
            13 -> {
                val entry = receiver as y30.g_2
                val spans = argument as (Any?) -> Unit
                val slots = p1 as a3.w_2
                ri.t1_2.m(entry, spans, slots, a3.l_2.M(1))
            }
            14 -> {
                val items = receiver as List<*>
                val spans = argument as Collection<*>
                val slots = p1 as a3.w_2
                Components.ItemsContent(items, spans, slots, a3.l_2.M(1))
            }
            15 -> {
                val spec = receiver as l3.b_2
                val spans = argument as i3.r_2
                val slots = p1 as a3.w_2
                Containers.Container(spec, spans, slots, a3.l_2.M(1))
            }
            16 -> {
                val menuSource = receiver as n2.d_2
                val spans = argument as j2.g_2
                val slots = p1 as a3.w_2
                val line = p2 as Int
                // Uses the same guard as branch 4. The remembered value is rebuilt from menuSource
                // through a3.l_2.v when slots.f(menuSource) is true or M returns a3.q_2.a. Its
                // value is then read as the j2.c_2 handed to l2.j_2.a.
                if (slots.P(line and 1, (line and 3) != 2)) {
                    val changed = slots.f(menuSource)
                    var line2 = slots.M()
                    if (changed || line2 === a3.q_2.a) {
                        line2 = a3.l_2.v(bz.f_2(0, menuSource, n2.d_2::class.java, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 5))
                        slots.j0(line2)
                    }
                    val key = (line2 as a3.o3_2<*>).value as j2.c_2
                    l2.j_2.a(spans, key, slots, 0)
                } else {
                    slots.S()
                }
            }
            17 -> {
                val menu = receiver as j2.g_2
                val spans = argument as j2.c_2
                val slots = p1 as a3.w_2
                l2.j_2.a(menu, spans, slots, a3.l_2.M(1))
            }
            18 -> {
                val item = receiver as l2.n_2
                val spans = argument as Drawable
                val slots = p1 as a3.w_2
                // Passes a3.l_2.M(49) instead of M(1), as the else branch does.
                item.a(spans, slots, a3.l_2.M(49))
            }
            19 -> {
                val fieldState = receiver as r2.m1_2
                val spans = argument as oq.z_2
                val slots = p1 as i2.a_2
                val lambda = p2 as Context
                val painter = fieldState.j()
                val alignment = fieldState.m()
                val contentScale = alignment?.b
                val colorFilter = fieldState.v
                // colorFilter.a is a packed Long: the high 32 bits give the width and the low 32
                // bits the height, each converted by density.t. Example: (100L shl 32) or 50 gives
                // t(100) and t(50). A null colorFilter leaves model null.
                val model = if (colorFilter != null) {
                    val size = colorFilter.a
                    val density = fieldState.b
                    val width = density.t((size shr 32).toInt())
                    val height = density.t((size and 0xffffffffL).toInt())
                    z4.o0_2(z4.f0_2.b(width, height))
                } else null
                r2.t_2.a(slots, lambda, painter, contentScale, model, fieldState.i, c10.a_2(fieldState, spans, lambda, 20))
            }
            20 -> {
                val modifier = receiver as o3.p_2
                val spans = argument as () -> Unit
                val slots = p1 as a3.w_2
                Widgets.ActionContent(modifier, spans, slots, a3.l_2.M(1))
            }
            21 -> {
                val slotOwner = receiver as s1.d_2
                val spans = argument as s1.c_2
                val slots = p1 as a3.w_2
                slotOwner.a(spans, slots, a3.l_2.M(1))
            }
            22 -> {
                val animation = receiver as s2.n_2
                val spans = argument as kotlin.jvm.internal.b0_2
                val newitemAnimatorLeft = p1 as Float
                val newitemAnimatorTop = p2 as Float
                val config = animation.a
                // Left and top go to j and k of animation.a, and the left value is also kept in
                // spans.a.
                config.j.i(newitemAnimatorLeft)
                config.k.i(newitemAnimatorTop)
                spans.a = newitemAnimatorLeft
            }
            23 -> {
                val colors = receiver as s2.o4_2
                val spans = argument as i3.r_2
                val slots = p1 as a3.w_2
                val line = p2 as Int
                // Uses the same guard as branch 4, wrapping spans in b2.o1_2 through i3.s_2.d
                // before handing it on.
                if (slots.P(line and 1, (line and 3) != 2)) {
                    s2.n4_2.a(colors.i, i3.s_2.d(905505767, b2.o1_2(spans, 1), slots), slots, 48)
                } else {
                    slots.S()
                }
            }
            24 -> {
                val content = receiver as i3.r_2
                val spans = argument as s2.y2_2
                val slots = p1 as a3.w_2
                val changed = p2 as Int
                if (slots.P(changed and 1, (changed and 3) != 2)) {
                    // The content receives spans with 6 as its last argument, where branches 6 and
                    // 25 pass 0.
                    content.invoke(spans, slots, 6)
                } else {
                    slots.S()
                }
            }
            25 -> {
                val content = receiver as Function3<Any?, a3.w_2, Int, Any?>
                val spans = argument as s2.b3_2
                val slots = p1 as a3.w_2
                val changed = p2 as Int
                if (slots.P(changed and 1, (changed and 3) != 2)) {
                    content.invoke(spans.a, slots, 0)
                } else {
                    slots.S()
                }
            }
            26 -> {
                val provided = receiver as aa.e_2
                val spans = argument as Function2<a3.w_2, Int, Unit>
                val slots = p1 as a3.w_2
                val changed = p2 as Int
                if (slots.P(changed and 1, (changed and 3) != 2)) {
                    // s2.z2_2.a.a turns provided into the first argument of a3.l_2.a, which
                    // receives spans and the slots with 8.
                    a3.l_2.a(s2.z2_2.a.a(provided), spans, slots, 8)
                } else {
                    slots.S()
                }
            }
            27 -> {
                val offsetRef = receiver as kotlin.jvm.internal.b0_2
                val spans = argument as t1.s1_2
                val delta = p1 as Float
                // Keeps the same running total as branch 7: only the difference from the stored
                // offset is offered, and what spans.a returns is added to it.
                offsetRef.a += spans.a(delta - offsetRef.a)
            }
            28 -> {
                val modifier = receiver as o3.p_2
                val spans = argument as ContentModel
                val interactionSource = p1 as a3.w_2
                Widgets.ModelContent(modifier, spans, interactionSource, a3.l_2.M(1))
            }
            else -> {
                val enabled = receiver as Boolean?
                val spans = argument as () -> Unit
                val content = p1 as a3.w_2
                // Types 29 and above, and any negative type, land here.
                Controls.ToggleContent(enabled, spans, content, a3.l_2.M(49))
            }
        }
        // Reached by every branch that does not return earlier; only branches 0, 1 and 5 return
        // before it.
        return Unit
    }
}
