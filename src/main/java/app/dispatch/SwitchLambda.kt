package app.dispatch

import app.callbacks.runLibraryLambda0
import app.ui.compose.TaggedFunction0

/**
 * A lambda of [kind] over [owner] (written from its callers; only the kind that the build's files construct):
 * 2, the member scope of a type parameter's default type, which TaggedFunction0 kind 5 (kotlin-reflect's default type of
 * a type parameter: the descriptor and its name) computes lazily. The scope reads the descriptor's upper bounds, so the
 * library's own scope lambda runs, over the library's default-type lambda of the same descriptor and name.
 */
class SwitchLambda(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> {
            val type = owner as TaggedFunction0
            val defaultType = Class.forName("$DESCRIPTOR\$2").declaredConstructors.single()
                .apply { isAccessible = true }.newInstance(type.second, type.first)
            runLibraryLambda0("$DESCRIPTOR\$2\$1", defaultType)
        }
        else -> throw IllegalArgumentException("kind $kind")
    }

    private companion object {
        const val DESCRIPTOR = "kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor"
    }
}
