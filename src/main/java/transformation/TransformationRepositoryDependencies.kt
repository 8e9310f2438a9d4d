package transformation

import app.integrity.api.IntegrityTokenSource
import imageprep.TransformationImagePreparer
import module.ContextModule
import requests.RequestIdProvider
import retry.MaxAutoRetryRemoteValueProvider
import storage.TemporaryFileSaver
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService
import urlprovider.TransformationServiceBaseUrlProvider
import user.UserIdProvider

/**
 * What a transformation repository (PhotoEnhancer) works with; the DI fills every property.
 */
class TransformationRepositoryDependencies(val kind: Int) {
    lateinit var baseUrlProvider: TransformationServiceBaseUrlProvider
    lateinit var service: TransformationService
    lateinit var imagePreparer: TransformationImagePreparer
    lateinit var fileSaver: TemporaryFileSaver
    lateinit var networkTypeProvider: ContextModule
    lateinit var integrityManager: IntegrityTokenSource
    lateinit var requestIdProvider: RequestIdProvider
    lateinit var userIdProvider: UserIdProvider
    lateinit var maxAutoRetryProvider: MaxAutoRetryRemoteValueProvider
}
