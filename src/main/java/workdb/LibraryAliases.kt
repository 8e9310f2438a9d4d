// The names under which the decompiled tree uses these library classes, joined to the real ones.
package workdb

typealias Dependency = androidx.work.impl.model.Dependency
typealias DependencyDao = androidx.work.impl.model.DependencyDao
typealias PreferenceDao = androidx.work.impl.model.PreferenceDao
typealias SystemIdInfo = androidx.work.impl.model.SystemIdInfo
typealias SystemIdInfoDao = androidx.work.impl.model.SystemIdInfoDao
typealias WorkName = androidx.work.impl.model.WorkName
typealias WorkNameDao = androidx.work.impl.model.WorkNameDao
typealias WorkProgress = androidx.work.impl.model.WorkProgress
typealias WorkProgressDao = androidx.work.impl.model.WorkProgressDao
typealias WorkTag = androidx.work.impl.model.WorkTag
typealias WorkTagDao = androidx.work.impl.model.WorkTagDao
/** The names app/ui/gallery/DispatchingLambda casts to. */
typealias Preference = androidx.work.impl.model.Preference
typealias WorkSpecStore = androidx.work.impl.model.WorkSpecDao

/** A DAO's insert of one entity, as its generated body hands the entity on (the connection is the one the database runs it on). */
class InsertAdapter<T>(private val block: (T) -> Unit) {
    fun insert(connection: androidx.sqlite.SQLiteConnection, entity: T) = block(entity)
}

val DependencyDao.insertAdapter get() = InsertAdapter(::insertDependency)
val PreferenceDao.insertAdapter get() = InsertAdapter(::insertPreference)
val SystemIdInfoDao.insertAdapter get() = InsertAdapter(::insertSystemIdInfo)
val WorkNameDao.insertAdapter get() = InsertAdapter<WorkName>(::insert)
val WorkProgressDao.insertAdapter get() = InsertAdapter<WorkProgress>(::insert)
val WorkTagDao.insertAdapter get() = InsertAdapter<WorkTag>(::insert)
val WorkSpecStore.insertAdapter get() = InsertAdapter(::insertWorkSpec)
