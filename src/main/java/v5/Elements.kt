// ConstraintLayout-core's JSON parser elements (CLObject, CLArray, CLString, CLNumber) as the tree's inlined
// ConstraintLayout code writes a helper into the constraint document.
package v5

import androidx.constraintlayout.core.parser.CLArray
import androidx.constraintlayout.core.parser.CLElement
import androidx.constraintlayout.core.parser.CLNumber
import androidx.constraintlayout.core.parser.CLObject
import androidx.constraintlayout.core.parser.CLString

/** An element: [b] its start, [j] sets its end. */
open class c_2(val element: CLElement) {
    var b: Long = 0L
        set(value) {
            field = value
            element.start = value
        }

    fun j(end: Int) = element.setEnd(end.toLong())
}

/** An array element: [l] adds an element. */
class b_2(private val array: CLArray) : c_2(array) {
    fun l(item: c_2) = array.add(item.element)
}

/** A JSON object's fields: [z] puts one. */
class Fields(private val container: CLObject) {
    fun z(name: String, value: c_2) = container.put(name, value.element)
}

/** String elements: of its characters ([invoke]), or of a string ([l]). */
object i_2 {
    operator fun invoke(content: CharArray): c_2 = c_2(CLString(content))

    @JvmStatic
    fun l(value: String): c_2 = c_2(CLString.from(value))
}

/** An array element of its characters. */
fun a_2(content: CharArray): b_2 = b_2(CLArray(content))

/** A number element. */
fun e_2(value: Float): c_2 = c_2(CLNumber(value))
