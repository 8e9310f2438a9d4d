package signatures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlin.reflect.jvm.internal.impl.load.kotlin.JvmType
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Library calls the tree makes under this name: kotlin-reflect's JVM type mapping and CallbackToFutureAdapter. */
object TypeMappingUtils {
    /** The JVM type of [type] (primitive, object with its internal name, or array). */
    @JvmStatic
    fun mapToJvmType(type: KotlinType): JvmType = MethodSignatureMappingKt.mapToJvmType(type)

    /** A future that [resolver] completes through the completer it is given. */
    @JvmStatic
    fun <T> getFuture(resolver: CallbackToFutureAdapter.Resolver<T>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture(resolver)
}
