/*
 * Bundles the shared services that the resolver classes reach through context.b, such as the
 * storage manager behind their caches and the module shown in toString.
 */
package app.alrirex

/**
 * Several parameters share a type (aa.h_2, V9.d_2, Rh.a_2, ha.e_2), so swapping two of them in a
 * call still compiles.
 */
public class ResolverComponents(
    public val storageManager: Ea.l_2,
    public val finder: Rh.a_2,
    public val kotlinClassFinder: Pa.b_2,
    public val deserializedDescriptorResolver: ha.d_2,
    public val signaturePropagator: aa.h_2,
    public val errorReporter: V9.d_2,
    public val javaPropertyInitializerEvaluator: aa.h_2,
    public val samConversionResolver: t7.b_2,
    public val sourceElementFactory: V9.d_2,
    public val moduleClassResolver: Rh.a_2,
    public val packagePartProvider: ha.e_2,
    public val supertypeLoopChecker: Q9.S_2,
    public val lookupTracker: Y9.a_2,
    public val module: T9.B_2,
    public val reflectionTypes: N9.l_2,
    public val annotationTypeQualifierResolver: Z9.c_2,
    public val signatureEnhancement: ga.c_2,
    public val javaClassesTracker: Z9.n_2,
    public val settings: NullTypeParameterResolver,
    public val kotlinTypeChecker: Ga.l_2,
    public val javaTypeEnhancementState: Z9.u_2,
    public val javaModuleResolver: ha.e_2,
) {
    /**
     * These two are taken from aa.h_2.b and wa.d_2.b, not from the constructor.
     */
    public val alriRexCache: aa.h_2 = aa.h_2.b
    public val syntheticPartsProvider: wa.e_2 = wa.d_2.b
}
