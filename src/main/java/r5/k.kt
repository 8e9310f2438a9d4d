// ConstraintLayout-compose's scope (ConstraintLayoutScope) as the tree's inlined ConstraintLayout content reads it: its
// constraint document ([a]), its helpers' hash ([b], the scope's helpersHashCode), the first helper id ([c]), the next
// helper id ([d]), its references holder ([e]) and its child counter ([f]: setting it to 0 resets the scope).
package r5

import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.LayoutReference
import androidx.constraintlayout.core.parser.CLObject

class k(val scope: ConstraintLayoutScope) {
    /** The scope's constraint document; [Document.e] is its list of entries. */
    val a = Document(ConstraintInternals.document(scope))

    var b: Int
        get() = ConstraintInternals.helpersHashCode(scope)
        set(value) {
            ConstraintInternals.setHelpersHashCode(scope, value)
        }

    val c: Int = 1000

    var d: Int = c

    var e: j_2? = null

    var f: Int = 0
        set(value) {
            field = value
            if (value == 0) scope.reset()
        }

    /** A new reference for a child of the layout (createRef). */
    fun c(): d_2 = d_2(scope.createRef())

    /** The JSON object of [reference] in the constraint document, for a helper's fields. */
    fun a(reference: o_2): v5.Fields = v5.Fields(ConstraintInternals.container(scope, reference.reference))

    class Document(private val container: CLObject) {
        val e = Entries()

        inner class Entries {
            fun clear() = container.clear()
        }
    }

    companion object {
        private val modifiers = ConstraintInternals.newScope()

        /** modifier.constrainAs(reference, block). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun b(modifier: Modifier, reference: d_2, block: Function1<*, *>): Modifier =
            with(modifiers) { modifier.constrainAs(reference.reference, block as ConstrainScope.() -> Unit) }
    }
}

/** The scope's references holder (createRefs); [a] is the scope they come from. */
class j_2(val a: k)

/** A layout reference as the tree reads it: its id ([a]). */
open class o_2(open val reference: LayoutReference) {
    fun a(): Any = ConstraintInternals.id(reference)

    val a: Any get() = ConstraintInternals.id(reference)

    override fun equals(other: Any?) = other is o_2 && other.reference == reference

    override fun hashCode() = reference.hashCode()
}

/** A child's reference with its anchors: [c] start, [d] top, [e] end, [f] bottom. */
class d_2(override val reference: ConstrainedLayoutReference) : o_2(reference) {
    val c get() = reference.start
    val d get() = reference.top
    val e get() = reference.end
    val f get() = reference.bottom
}

/** A helper's reference (LayoutReferenceImpl) made with [id]. */
fun p_2(id: Int): o_2 = o_2(ConstraintInternals.helperReference(id))
