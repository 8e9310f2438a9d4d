/*
 * Resolves no type parameter: every call returns null, so the two companion instances behave
 * alike.
 */
package app.alrirex

public class NullTypeParameterResolver : TypeParameterResolver {
    override fun resolveTypeParameter(javaTypeParameter: W9.B_2): Q9.U_2? = null

    public companion object {
        public val instance: NullTypeParameterResolver = NullTypeParameterResolver()
        public val fallbackInstance: NullTypeParameterResolver = NullTypeParameterResolver()
    }
}
