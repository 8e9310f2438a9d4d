package navigation

import android.os.Bundle
import encoding.ArgEncoder

/** A route argument written from its entry's [bundle] ([kind] 0: "name=value", the value encoded as the routes write it). */
class ArgumentFormatter(private val kind: Int, private val bundle: Bundle) : (String) -> CharSequence {
    // A route without a query gives one empty name, which writes nothing (the query is then dropped).
    override fun invoke(name: String): CharSequence = if (name.isEmpty()) "" else name + "=" + ArgEncoder.encodeString(bundle.get(name)?.toString())
}
