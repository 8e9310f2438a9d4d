package app.enhance

import android.content.Context
import app.integrity.api.IntegrityTokenSource
import app.integrity.result.IntegrityResult
import app.integrity.result.IntegritySuccess
import imageprep.TransformationImagePreparer
import integritytoken.IntegrityTokenRepository
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import loader.TransformationLoaderDurationManager
import module.ContextModule
import prefs.PreferencesAccessor
import remoteconfig.RemoteConfigSource
import requests.RequestIdProvider
import retry.MaxAutoRetryRemoteValueProvider
import serviceconfig.TransformationServiceConfig
import servicetype.TransformationServiceType
import storage.TemporaryFileSaver
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import transformation.TransformationRepositoryDependencies
import transformationtype.TransformationType
import urlprovider.TransformationServiceBaseUrlProvider
import user.UserIdProvider

/** An integrity check that answers [result] (a token by default). */
class TestIntegrity(override val tokenStorage: PreferencesAccessor, var result: IntegrityResult = IntegritySuccess("token")) :
    IntegrityTokenSource, IntegrityTokenRepository {
    override suspend fun getIntegrityToken(): IntegrityResult = result
}

/**
 * The app's enhancer of [type] for a test, [service] its back end: request id provider 1, user [userId],
 * [maxRetries] automatic retries, its loader's durations those of [durations] ([duration] ms).
 */
fun testEnhancer(
    context: Context, prefs: PreferencesAccessor, service: TransformationService, type: TransformationServiceType,
    durations: TransformationType, duration: Int, flag: Boolean, integrity: IntegrityTokenSource = TestIntegrity(prefs),
    userId: String = "user-7", maxRetries: Long = 0L, dispatcher: CoroutineDispatcher = Dispatchers.IO,
    config: TransformationServiceConfig = TransformationServiceConfig(),
): PhotoEnhancer {
    val dependencies = TransformationRepositoryDependencies(0)
    dependencies.baseUrlProvider = TransformationServiceBaseUrlProvider(config)
    dependencies.service = service
    dependencies.imagePreparer = TransformationImagePreparer().also { it.ioDispatcher = dispatcher; it.context = context }
    dependencies.fileSaver = TemporaryFileSaver(dispatcher, lazy { File(context.cacheDir, "temporary_images") })
    dependencies.networkTypeProvider = ContextModule(context, 4)
    dependencies.integrityManager = integrity
    dependencies.requestIdProvider = RequestIdProvider(1)
    dependencies.userIdProvider = object : UserIdProvider { override suspend fun getUserId() = userId }
    dependencies.maxAutoRetryProvider = MaxAutoRetryRemoteValueProvider(object : RemoteConfigSource { override fun getLong(key: String) = maxRetries })
    return PhotoEnhancer(type, TransformationLoaderDurationManager(durations, prefs, duration), flag, dependencies)
}
