/*
 * Serves one analytics repository both as an event source and as its owner, and events() and
 * repository() each read that same instance. Creating the view model launches AnalyticsStartupTask
 * through RuntimeHelpers, with this view model in two argument positions.
 */
package tap.photo.boost.restoration.common.analytics

import analyticsowner.AnalyticsRepositoryOwner

import analyticsprovider.AnalyticsProvider

import analyticsrepo.AnalyticsEventSource
import analyticsrepo.AnalyticsRepository
import analyticsrepo.DefaultAnalyticsRepository

import analyticstasks.AnalyticsStartupTask

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.g_2

import runtime.RuntimeHelpers

class AnalyticsViewModel(
    private val analyticsProvider: AnalyticsProvider,
    analyticsRepository: DefaultAnalyticsRepository
) :
    ViewModel(),
    AnalyticsEventSource,
    AnalyticsRepositoryOwner {
  private val analyticsRepository: AnalyticsRepository = analyticsRepository

  /**
   * Runs once per instance, after the repository field is set, because it follows that field in
   * declaration order.
   */
  init {
    RuntimeHelpers.launch(
        com.bumptech.glide.c_2.e0(this), null, 0, AnalyticsStartupTask(this, null, this), 3)
  }

  override fun events(): g_2 = analyticsRepository.events()

  override fun repository(): AnalyticsRepository = analyticsRepository
}
