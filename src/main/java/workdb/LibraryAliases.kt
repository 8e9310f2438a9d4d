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
