package signatures

import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfiguration
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl

/** kotlin-reflect's default type mapping configuration. */
object SignatureBuildingComponents {
    @JvmField
    val typeMappingConfiguration: TypeMappingConfiguration<*> = TypeMappingConfigurationImpl.INSTANCE
}
