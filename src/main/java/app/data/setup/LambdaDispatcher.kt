/*
 * Each instance fixes one behavior through caseIndex at construction, and every invoke call runs
 * that behavior on the single argument. Indices 0 to 9 set up navigation arguments, 10 and 11
 * narrow a context element, 12 edits config settings, and 13 to 16 only check the argument's type.
 * Index 17 and above, and any negative value, run one SQL statement against the given Database.
 * Calls share no state: each query prepares its own statement, reads what it needs, and closes the
 * statement in a finally block before returning.
 */
package app.data.setup

import app.build.BuildConfigType
import app.common.ArgEncoder
import app.concurrent.ContextDispatcher
import app.concurrent.DispatcherContextElement
import app.config.RemoteConfigSettings
import app.db.Database
import app.content.model.HomeSectionEntity
import app.content.actions.FavoriteProjection
import app.nav.NavArgumentSpec
import app.navigation.types.PrimitiveNavType
import app.state.ConfigState
import app.ui.util.UiHelpers
import kotlin.coroutines.CoroutineContext

/**
 * Single-argument lambdas selected by [caseIndex]: navigation argument setup,
 * coroutine context element casts, remote config settings and database queries.
 */
class LambdaDispatcher(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts the argument to the type it expects, so any other type throws
     * ClassCastException. Setup cases return Unit, and query cases return the mapped value or
     * null.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // Indices 0 to 9 differ only in the primitive type they set. Cases 3 and 4 also mark
            // the argument nullable, and several indices repeat the same setup: 1 and 2 both give
            // a non-null long.
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.stringType)
            Unit
        }
        1 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.longType)
            Unit
        }
        2 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.longType)
            Unit
        }
        3 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.stringType)
            // The nullable flag is set after the type, so this string argument accepts a null
            // value.
            builder.argument.nullable = true
            Unit
        }
        4 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.stringType)
            builder.argument.nullable = true
            Unit
        }
        5 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.stringType)
            Unit
        }
        6 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.intType)
            Unit
        }
        7 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.stringType)
            Unit
        }
        8 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.stringType)
            Unit
        }
        9 -> {
            val builder = p1 as NavArgumentSpec
            builder.type(PrimitiveNavType.stringType)
            Unit
        }
        // The outer cast throws if the input is not a context element at all, while the safe cast
        // returns null for an element of another kind. Case 11 does the same for
        // DispatcherContextElement.
        10 -> (p1 as CoroutineContext.Element) as? ContextDispatcher
        11 -> (p1 as CoroutineContext.Element) as? DispatcherContextElement
        12 -> {
            // The build type is fixed, so whether the minimum fetch interval is set to zero
            // depends only on what UiHelpers.isDebugOrQa reports for it. Otherwise the settings
            // pass through unchanged.
            val buildType = BuildConfigType.RELEASE
            val settings = p1 as RemoteConfigSettings
            if (UiHelpers.isDebugOrQa(buildType)) {
                val interval = 0L
                if (interval < 0L) {
                    throw IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. $interval is an invalid argument"
                    )
                }
                settings.minimumFetchIntervalInSeconds = interval
            }
            Unit
        }
        13 -> {
            // Cases 13 to 16 do nothing beyond the cast, which rejects a value of the wrong type
            // with ClassCastException.
            p1 as Int
            Unit
        }
        14 -> {
            p1 as Long
            Unit
        }
        15 -> {
            p1 as List<*>
            Unit
        }
        16 -> {
            p1 as ConfigState
            Unit
        }
        17 -> {
            // A single step runs the delete of every row, and the finally block closes the
            // statement even when step throws.
            val statement = (p1 as Database).prepare("DELETE FROM home_sections")
            try {
                statement.step()
                Unit
            } finally {
                statement.close()
            }
        }
        18 -> {
            // NOT EXISTS yields 1 for an empty table, so zero home sections gives 1 and then true.
            // The result is null only if no row or a NULL value comes back.
            val statement = (p1 as Database).prepare("SELECT NOT EXISTS (SELECT 1 FROM home_sections)")
            try {
                var result: Boolean? = null
                if (statement.step()) {
                    val value = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                    if (value != null) {
                        result = value != 0
                    }
                }
                result
            } finally {
                statement.close()
            }
        }
        19 -> {
            val statement = (p1 as Database).prepare("SELECT * FROM home_sections")
            try {
                // Column positions are looked up by name once before the loop, because the code
                // does not fix the order of the columns that SELECT * returns.
                val idIndex = ArgEncoder.getColumnIndex(statement, "id")
                val toolIndex = ArgEncoder.getColumnIndex(statement, "tool")
                val titleIndex = ArgEncoder.getColumnIndex(statement, "title")
                val modelIndex = ArgEncoder.getColumnIndex(statement, "model")
                val analyticsNameIndex = ArgEncoder.getColumnIndex(statement, "analyticsName")
                val uiTypeIndex = ArgEncoder.getColumnIndex(statement, "uiType")
                val cropFaceIndex = ArgEncoder.getColumnIndex(statement, "cropFace")
                val boostCostIndex = ArgEncoder.getColumnIndex(statement, "boostCost")
                val result = ArrayList<HomeSectionEntity>()
                while (statement.step()) {
                    // Every column except id is null-checked. For cropFace, any non-zero stored
                    // value becomes true, and boostCost is narrowed from Long to Int, so values
                    // past the Int range wrap.
                    HomeSectionEntity(
                        id = statement.getLong(idIndex),
                        tool = if (statement.isNull(toolIndex)) null else statement.getText(toolIndex),
                        title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                        model = if (statement.isNull(modelIndex)) null else statement.getText(modelIndex),
                        analyticsName = if (statement.isNull(analyticsNameIndex)) null else statement.getText(analyticsNameIndex),
                        uiType = if (statement.isNull(uiTypeIndex)) null else statement.getText(uiTypeIndex),
                        cropFace = if (statement.isNull(cropFaceIndex)) null else statement.getLong(cropFaceIndex).toInt() != 0,
                        boostCost = if (statement.isNull(boostCostIndex)) null else statement.getLong(boostCostIndex).toInt(),
                    ).let(result::add)
                }
                result
            } finally {
                statement.close()
            }
        }
        20 -> {
            // COUNT returns a single row, so this yields the number of video rows as an Int. Case
            // 23 counts every media file the same way, and null appears only if no row or a NULL
            // value comes back.
            val statement = (p1 as Database).prepare("SELECT COUNT(id) FROM media_files WHERE mediaType = 'VIDEO'")
            try {
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            } finally {
                statement.close()
            }
        }
        21 -> {
            // Ids are kept in row order, and a NULL id is added as null rather than skipped, so
            // the list size equals the row count. Case 24 reads video ids the same way.
            val statement = (p1 as Database).prepare("SELECT id FROM media_files WHERE mediaType = 'IMAGE'")
            try {
                val result = ArrayList<Long?>()
                while (statement.step()) {
                    result.add(if (statement.isNull(0)) null else statement.getLong(0))
                }
                result
            } finally {
                statement.close()
            }
        }
        22 -> {
            // MAX over no matching rows gives NULL, so an empty set of videos returns null rather
            // than zero. Case 25 does the same across all media files.
            val statement = (p1 as Database).prepare("SELECT MAX(dateModified) FROM media_files WHERE mediaType = 'VIDEO'")
            try {
                if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
            } finally {
                statement.close()
            }
        }
        23 -> {
            val statement = (p1 as Database).prepare("SELECT COUNT(id) FROM media_files")
            try {
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            } finally {
                statement.close()
            }
        }
        24 -> {
            val statement = (p1 as Database).prepare("SELECT id FROM media_files WHERE mediaType = 'VIDEO'")
            try {
                val result = ArrayList<Long?>()
                while (statement.step()) {
                    result.add(if (statement.isNull(0)) null else statement.getLong(0))
                }
                result
            } finally {
                statement.close()
            }
        }
        25 -> {
            val statement = (p1 as Database).prepare("SELECT MAX(dateModified) FROM media_files")
            try {
                if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
            } finally {
                statement.close()
            }
        }
        26 -> {
            // EXISTS yields 0 or 1, which maps to false or true; one image with hasValidFace = 1
            // gives 1 and so true. Cases 27 and 28 use the same mapping for favorites and for any
            // image.
            val statement = (p1 as Database)
                .prepare("SELECT EXISTS(SELECT 1 FROM media_files WHERE mediaType = 'IMAGE' AND hasValidFace = 1 LIMIT 1)")
            try {
                var result: Boolean? = null
                if (statement.step()) {
                    val value = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                    if (value != null) {
                        result = value != 0
                    }
                }
                result
            } finally {
                statement.close()
            }
        }
        27 -> {
            val statement = (p1 as Database)
                .prepare("SELECT EXISTS(SELECT 1 FROM media_files WHERE mediaType = 'IMAGE' AND isFavorite = 1 LIMIT 1)")
            try {
                var result: Boolean? = null
                if (statement.step()) {
                    val value = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                    if (value != null) {
                        result = value != 0
                    }
                }
                result
            } finally {
                statement.close()
            }
        }
        28 -> {
            val statement = (p1 as Database)
                .prepare("SELECT EXISTS(SELECT 1 FROM media_files WHERE mediaType = 'IMAGE' LIMIT 1)")
            try {
                var result: Boolean? = null
                if (statement.step()) {
                    val value = if (statement.isNull(0)) null else statement.getLong(0).toInt()
                    if (value != null) {
                        result = value != 0
                    }
                }
                result
            } finally {
                statement.close()
            }
        }
        else -> {
            // This branch runs for any caseIndex outside 0 to 28, including negative ones. Columns
            // are read by position in SELECT order without null checks, and any non-zero
            // isFavorite becomes true.
            val statement = (p1 as Database).prepare("SELECT id, isFavorite FROM media_files")
            try {
                val result = ArrayList<FavoriteProjection>()
                while (statement.step()) {
                    FavoriteProjection(
                        id = statement.getLong(0),
                        isFavorite = statement.getLong(1).toInt() != 0,
                    ).let(result::add)
                }
                result
            } finally {
                statement.close()
            }
        }
    }
}
