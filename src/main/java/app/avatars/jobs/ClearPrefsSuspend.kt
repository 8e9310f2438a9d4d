/*
 * Runs one of two jobs against a MainRepository inside a coroutine, picked by caseId. Case 0 tags
 * the log, runs dispatcher 17 against the section database, then drops two main-data preference
 * keys and returns Unit. Every other caseId reads home section entities from the same database and
 * returns them mapped to UI sections.
 */
package app.avatars.jobs

import app.ads.vungle.ResultDispatcher
import gb0.LoggerHolder
import app.data.setup.LambdaDispatcher
import oq.CoroutineScope
import app.content.model.HomeSectionEntity
import app.support.ComposeHelpers
import ri.DataConverter

/**
 * Suspend block run for [MainRepository]; [caseId] 0 clears the stored main data,
 * any other value loads and maps the stored home sections.
 */
class ClearPrefsSuspend(val owner: MainRepository, val caseId: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseId) {
            0 -> {
                LoggerHolder.instance.tag("MainRepository")
                ResultDispatcher.logMessage()
                val dao = owner.homeSectionDao
                DataConverter.runInDatabase(dao.database, false, true, LambdaDispatcher(17))
                // Both keys are removed in one editor and written with a single apply().
                owner.mainDataPreferences.preferences.edit().remove("main_data_last_updated_timestamp").remove("main_data_last_used_url_variant").apply()
                return Unit
            }
            else -> {
                val dao = owner.homeSectionDao
                // The query result is cast without a check, so a result that is not an Iterable
                // throws ClassCastException here.
                val sections = DataConverter.runInDatabase(dao.database, true, true, LambdaDispatcher(19)) as Iterable<HomeSectionEntity>
                // Each entity maps to one section, in iteration order. No entities gives an empty
                // list.
                return sections.map {
                    ComposeHelpers.mapSection(it, owner.translationsRemoteValueProvider)
                }
            }
        }
    }
}
