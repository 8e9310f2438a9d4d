/*
 * Gets the RetrofitClient from the component's analyticsSession provider and has it create a
 * TransformationService. The result goes through Preconditions2.checkNotNull before it is
 * returned.
 */
package app.di

import app.network.body.RetrofitClient
import app.workdb.Preconditions2
import inject.Provider
import tap.photo.boost.restoration.features.base_transformation.data.transformation.service.TransformationService

class TransformationServiceProvider(
    val component: AppComponent,
) : Provider<TransformationService> {

    override fun get(): TransformationService {
        val retrofit = component.analyticsSession.get() as RetrofitClient
        val service = retrofit.create(TransformationService::class.java)
        Preconditions2.checkNotNull(service)
        return service
    }
}
