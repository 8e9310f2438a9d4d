/*
 * Runs one of many small database queries or updates, or one property-bag edit, picked by the
 * integer type code fixed at construction, with param as the single text argument. invoke receives
 * arg, whose kind depends on the code: a Database for codes 0–17 and 19–22, a String for 18, and a
 * PropertyBag for 23 and above. Each database branch prepares one statement, binds param, steps
 * it, reads the columns it needs and closes the statement in a finally block. The return type
 * depends on the code: Boolean, a list, a nullable number, a WorkSpec, Unit or a changed-row
 * count. So callers must pair each code with the matching arg and expected result type.
 */
package app.workdb

import app.content.model.PresetThemeEntity
import app.ui.util2.MiscUtils
import converter.DataConverter
import dbutil.ArgEncoder
import props.PropertyBag
import props.PropertyHelper
import props.PropertyKeys
import props.PropertyValue
import storage.Database
import workmodel.Constraints
import workmodel.WorkData

// Executes the query or action selected by type
class WorkSpecQuery(private val param: String, private val type: Int) : Function1<Any?, Any?> {
    /**
     * The whole body is one when expression, so invoke returns the last expression of the chosen
     * branch. Any code above 26 falls into the else branch, which expects a PropertyBag. A
     * Database or String passed with the wrong code fails on the cast with ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (type) {
        0 -> {
                // Код 0 - есть ли зависимости
                val db = arg as Database
                val statement = db.prepare("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
                // Binding, stepping and reading sit inside try so the finally block closes the
                // prepared statement even when one of them throws; the same shape repeats in every
                // database branch below.
                try {
                    statement.bindText(1, param)
                    // COUNT(*)>0 yields 1 or 0, so two dependency rows give COUNT 2, then 1, then
                    // true. The step() check makes the branch return false rather than read a
                    // column when no row comes back.
                    statement.step() && statement.getLong(0).toInt() != 0
                } finally {
                    statement.close()
                }
            }
            1 -> {
                // Код 1 - получить ID зависимых задач
                val db = arg as Database
                val statement = db.prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
                try {
                    statement.bindText(1, param)
                    val result = mutableListOf<String>()
                    // Loops until step() returns false, collecting one id per dependency row; an
                    // unknown prerequisite gives an empty list, not null.
                    while (statement.step()) {
                        result.add(statement.getText(0))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // Код 2 - все ли зависят-задачи выполнены
                val db = arg as Database
                // The count covers prerequisites of work_spec_id=param whose workspec state
                // differs from 2. COUNT(*)=0 turns that into 1 only when there are none.
                val statement = db.prepare(
                    "SELECT COUNT(*)=0 FROM dependency " +
                    "WHERE work_spec_id=? AND prerequisite_id IN " +
                    "(SELECT id FROM workspec WHERE state!=2)"
                )
                try {
                    statement.bindText(1, param)
                    // Example: one prerequisite with state 1 gives a count of 1, then 0, then
                    // false. A work spec with no dependency rows at all gives a count of 0 and so
                    // returns true.
                    statement.step() && statement.getLong(0).toInt() != 0
                } finally {
                    statement.close()
                }
            }
            3 -> {
                // Код 3 - значение preference по ключу
                val db = arg as Database
                val statement = db.prepare("SELECT long_value FROM Preference where `key`=?")
                try {
                    statement.bindText(1, param)
                    // Returns the stored Long. It returns null both when no Preference row has
                    // this key and when the row's long_value is NULL, so callers cannot tell those
                    // two cases apart.
                    if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
                } finally {
                    statement.close()
                }
            }
            4 -> {
                // Код 4 - удалить запись
                val db = arg as Database
                val statement = db.prepare("DELETE FROM SystemIdInfo where work_spec_id=?")
                try {
                    statement.bindText(1, param)
                    // The Boolean from step() is discarded. The branch returns Unit after the
                    // finally block, so every delete or update without a count hands back the same
                    // value.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            5 -> {
                // Код 5 - получить имена по ID
                val db = arg as Database
                val statement = db.prepare("SELECT name FROM workname WHERE work_spec_id=?")
                try {
                    statement.bindText(1, param)
                    val result = mutableListOf<String>()
                    // Collects every name row for the work spec; no matching rows gives an empty
                    // list.
                    while (statement.step()) {
                        result.add(statement.getText(0))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            6 -> {
                // Код 6 - удалить прогресс
                val db = arg as Database
                val statement = db.prepare("DELETE from WorkProgress where work_spec_id=?")
                try {
                    statement.bindText(1, param)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            7 -> {
                // Код 7 - получить WorkSpec по ID
                val db = arg as Database
                // Selects all columns so that each value can be looked up by name below rather
                // than by position.
                val statement = db.prepare("SELECT * FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, param)
                    // All column indices are resolved before step(), so a missing column throws
                    // even when no row matches param.
                    val colId = ArgEncoder.getColumnIndexOrThrow(statement, "id")
                    val colState = ArgEncoder.getColumnIndexOrThrow(statement, "state")
                    val colWorkerClassName = ArgEncoder.getColumnIndexOrThrow(statement, "worker_class_name")
                    val colInputMergerClassName = ArgEncoder.getColumnIndexOrThrow(statement, "input_merger_class_name")
                    val colInput = ArgEncoder.getColumnIndexOrThrow(statement, "input")
                    val colOutput = ArgEncoder.getColumnIndexOrThrow(statement, "output")
                    val colInitialDelay = ArgEncoder.getColumnIndexOrThrow(statement, "initial_delay")
                    val colIntervalDuration = ArgEncoder.getColumnIndexOrThrow(statement, "interval_duration")
                    val colFlexDuration = ArgEncoder.getColumnIndexOrThrow(statement, "flex_duration")
                    val colRunAttemptCount = ArgEncoder.getColumnIndexOrThrow(statement, "run_attempt_count")
                    val colBackoffPolicy = ArgEncoder.getColumnIndexOrThrow(statement, "backoff_policy")
                    val colBackoffDelayDuration = ArgEncoder.getColumnIndexOrThrow(statement, "backoff_delay_duration")
                    val colLastEnqueueTime = ArgEncoder.getColumnIndexOrThrow(statement, "last_enqueue_time")
                    val colMinimumRetentionDuration = ArgEncoder.getColumnIndexOrThrow(statement, "minimum_retention_duration")
                    val colScheduleRequestedAt = ArgEncoder.getColumnIndexOrThrow(statement, "schedule_requested_at")
                    val colRunInForeground = ArgEncoder.getColumnIndexOrThrow(statement, "run_in_foreground")
                    val colOutOfQuotaPolicy = ArgEncoder.getColumnIndexOrThrow(statement, "out_of_quota_policy")
                    val colPeriodCount = ArgEncoder.getColumnIndexOrThrow(statement, "period_count")
                    val colGeneration = ArgEncoder.getColumnIndexOrThrow(statement, "generation")
                    val colNextScheduleTimeOverride = ArgEncoder.getColumnIndexOrThrow(statement, "next_schedule_time_override")
                    val colNextScheduleTimeOverrideGeneration = ArgEncoder.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                    val colStopReason = ArgEncoder.getColumnIndexOrThrow(statement, "stop_reason")
                    val colTraceTag = ArgEncoder.getColumnIndexOrThrow(statement, "trace_tag")
                    val colBackoffOnSystemInterruptions = ArgEncoder.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                    val colRequiredNetworkType = ArgEncoder.getColumnIndexOrThrow(statement, "required_network_type")
                    val colRequiredNetworkRequest = ArgEncoder.getColumnIndexOrThrow(statement, "required_network_request")
                    val colRequiresCharging = ArgEncoder.getColumnIndexOrThrow(statement, "requires_charging")
                    val colRequiresDeviceIdle = ArgEncoder.getColumnIndexOrThrow(statement, "requires_device_idle")
                    val colRequiresBatteryNotLow = ArgEncoder.getColumnIndexOrThrow(statement, "requires_battery_not_low")
                    val colRequiresStorageNotLow = ArgEncoder.getColumnIndexOrThrow(statement, "requires_storage_not_low")
                    val colTriggerContentUpdateDelay = ArgEncoder.getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                    val colTriggerMaxContentDelay = ArgEncoder.getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                    val colContentUriTriggers = ArgEncoder.getColumnIndexOrThrow(statement, "content_uri_triggers")

                    // Only the first row is read; if step() finds none, the branch returns null
                    // instead of a WorkSpec.
                    if (statement.step()) {
                        val id = statement.getText(colId)
                        // The state, backoff policy, out-of-quota policy and network type columns
                        // are stored as integers and mapped to their types through ArgEncoder.
                        val state = ArgEncoder.toWorkState(statement.getLong(colState).toInt())
                        val workerClassName = statement.getText(colWorkerClassName)
                        val inputMergerClassName = statement.getText(colInputMergerClassName)
                        // The input and output columns are blobs converted to WorkData by
                        // DataConverter.
                        val input = DataConverter.toWorkData(statement.getBlob(colInput))
                        val output = DataConverter.toWorkData(statement.getBlob(colOutput))
                        val initialDelay = statement.getLong(colInitialDelay)
                        val intervalDuration = statement.getLong(colIntervalDuration)
                        val flexDuration = statement.getLong(colFlexDuration)
                        val runAttemptCount = statement.getLong(colRunAttemptCount).toInt()
                        val backoffPolicy = ArgEncoder.toBackoffPolicy(statement.getLong(colBackoffPolicy).toInt())
                        val backoffDelayDuration = statement.getLong(colBackoffDelayDuration)
                        val lastEnqueueTime = statement.getLong(colLastEnqueueTime)
                        val minimumRetentionDuration = statement.getLong(colMinimumRetentionDuration)
                        val scheduleRequestedAt = statement.getLong(colScheduleRequestedAt)
                        // Flags are stored as integers, and any non-zero value reads as true, so 1
                        // and 2 both give true.
                        val runInForeground = statement.getLong(colRunInForeground).toInt() != 0
                        val outOfQuotaPolicy = ArgEncoder.toOutOfQuotaPolicy(statement.getLong(colOutOfQuotaPolicy).toInt())
                        val periodCount = statement.getLong(colPeriodCount).toInt()
                        val generation = statement.getLong(colGeneration).toInt()
                        val nextScheduleTimeOverride = statement.getLong(colNextScheduleTimeOverride)
                        val nextScheduleTimeOverrideGeneration = statement.getLong(colNextScheduleTimeOverrideGeneration).toInt()
                        val stopReason = statement.getLong(colStopReason).toInt()
                        // trace_tag may be NULL, so isNull is checked before getText, giving a
                        // nullable String.
                        val traceTag = if (statement.isNull(colTraceTag)) null else statement.getText(colTraceTag)
                        
                        // Three-way value: NULL gives null, 0 gives false and any other integer
                        // gives true.
                        val backoffOnSystemInterruptions: Boolean? = if (statement.isNull(colBackoffOnSystemInterruptions)) null else {
                            statement.getLong(colBackoffOnSystemInterruptions).toInt() != 0
                        }

                        val networkType = ArgEncoder.toNetworkType(statement.getLong(colRequiredNetworkType).toInt())
                        val networkRequest = ArgEncoder.toNetworkRequest(statement.getBlob(colRequiredNetworkRequest))
                        val requiresCharging = statement.getLong(colRequiresCharging).toInt() != 0
                        val requiresDeviceIdle = statement.getLong(colRequiresDeviceIdle).toInt() != 0
                        val requiresBatteryNotLow = statement.getLong(colRequiresBatteryNotLow).toInt() != 0
                        val requiresStorageNotLow = statement.getLong(colRequiresStorageNotLow).toInt() != 0
                        val triggerContentUpdateDelay = statement.getLong(colTriggerContentUpdateDelay)
                        val triggerMaxContentDelay = statement.getLong(colTriggerMaxContentDelay)
                        val contentUriTriggers = ArgEncoder.toContentUriTriggers(statement.getBlob(colContentUriTriggers))

                        // The constraint columns are grouped into one Constraints value and passed
                        // as a single argument. The arguments are positional, so their order must
                        // match the Constraints constructor.
                        val constraints = Constraints(
                            networkRequest,
                            networkType,
                            requiresCharging,
                            requiresDeviceIdle,
                            requiresBatteryNotLow,
                            requiresStorageNotLow,
                            triggerContentUpdateDelay,
                            triggerMaxContentDelay,
                            contentUriTriggers
                        )

                        // The arguments are positional, and many neighbouring ones are Longs or
                        // Ints. Reordering them would compile yet silently swap fields such as
                        // initialDelay and intervalDuration.
                        WorkSpec(
                            id,
                            state,
                            workerClassName,
                            inputMergerClassName,
                            input,
                            output,
                            initialDelay,
                            intervalDuration,
                            flexDuration,
                            constraints,
                            runAttemptCount,
                            backoffPolicy,
                            backoffDelayDuration,
                            lastEnqueueTime,
                            minimumRetentionDuration,
                            scheduleRequestedAt,
                            runInForeground,
                            outOfQuotaPolicy,
                            periodCount,
                            generation,
                            nextScheduleTimeOverride,
                            nextScheduleTimeOverrideGeneration,
                            stopReason,
                            traceTag,
                            backoffOnSystemInterruptions
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            8 -> {
                // Код 8 - получить состояние по ID
                val db = arg as Database
                val statement = db.prepare("SELECT state FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, param)
                    if (statement.step()) {
                        // The state column is checked for NULL before conversion, so toWorkState
                        // only ever receives a real integer.
                        val state = if (statement.isNull(0)) null else {
                            statement.getLong(0).toInt()
                        }
                        if (state != null) {
                            ArgEncoder.toWorkState(state)
                        } else {
                            null
                        }
                    } else {
                        // A missing row and a NULL state both end as null.
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            9 -> {
                val db = arg as Database
                // Returns ids of work specs linked to the name in param whose state is none of the
                // codes 2, 3 or 5.
                val statement = db.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    statement.bindText(1, param)
                    val result = mutableListOf<String>()
                    while (statement.step()) {
                        result.add(statement.getText(0))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            10 -> {
                val db = arg as Database
                // SQL evaluates the CASE against the row's value before the update, so a row in
                // state 1 gets stop_reason 1 and any other state gets -256. Both then get state 5.
                val statement = db.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?")
                try {
                    statement.bindText(1, param)
                    statement.step()
                    // The count is taken right after step(), before any other statement runs on
                    // db, and becomes the branch result; an id with no row matches nothing.
                    MiscUtils.getChangedRowCount(db)
                } finally {
                    statement.close()
                }
            }
            11 -> {
                val db = arg as Database
                // Resets run_attempt_count for the given id and returns the changed-row count, as
                // code 10 does.
                val statement = db.prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?")
                try {
                    statement.bindText(1, param)
                    statement.step()
                    MiscUtils.getChangedRowCount(db)
                } finally {
                    statement.close()
                }
            }
            12 -> {
                val db = arg as Database
                // Increments period_count in place. Unlike codes 10, 11 and 14, this returns Unit,
                // not a row count.
                val statement = db.prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?")
                try {
                    statement.bindText(1, param)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            13 -> {
                val db = arg as Database
                // Collects the output blob of every prerequisite of the given work spec, each
                // converted to WorkData. The query has no ORDER BY, so list order is not fixed by
                // this code.
                val statement = db.prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)")
                try {
                    statement.bindText(1, param)
                    val result = mutableListOf<WorkData>()
                    while (statement.step()) {
                        result.add(DataConverter.toWorkData(statement.getBlob(0)))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            14 -> {
                val db = arg as Database
                // Increments run_attempt_count and returns the changed-row count, so a caller can
                // see whether the id existed.
                val statement = db.prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?")
                try {
                    statement.bindText(1, param)
                    statement.step()
                    MiscUtils.getChangedRowCount(db)
                } finally {
                    statement.close()
                }
            }
            15 -> {
                val db = arg as Database
                // Deletes only the workspec row; this statement leaves rows in other tables that
                // refer to the id alone.
                val statement = db.prepare("DELETE FROM workspec WHERE id=?")
                try {
                    statement.bindText(1, param)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            16 -> {
                val db = arg as Database
                // Pairs each id with its state for every work spec linked to the name in param.
                val statement = db.prepare("SELECT id, state FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)")
                try {
                    statement.bindText(1, param)
                    val result = mutableListOf<WorkIdState>()
                    while (statement.step()) {
                        val id = statement.getText(0)
                        val state = ArgEncoder.toWorkState(statement.getLong(1).toInt())
                        // WorkIdState is built empty and its id and state are assigned afterwards,
                        // one new object per row.
                        val idState = WorkIdState()
                        idState.id = id
                        idState.state = state
                        result.add(idState)
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            17 -> {
                val db = arg as Database
                // DISTINCT returns a tag attached twice to the same work spec only once.
                val statement = db.prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
                try {
                    statement.bindText(1, param)
                    val result = mutableListOf<String>()
                    while (statement.step()) {
                        result.add(statement.getText(0))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            // Case-sensitive equality between param and arg; here arg must be a String, not a
            // Database.
            18 -> {
                // Код 18 - проверить соответствие строки
                param == arg as String
            }
            19 -> {
                // Подсчитать количество медиа файлов в альбоме
                val db = arg as Database
                val statement = db.prepare("SELECT COUNT(id) FROM media_files WHERE albumName = ?")
                try {
                    statement.bindText(1, param)
                    // COUNT(id) always gives one row, so the null branch covers only an unexpected
                    // empty result. The Long is narrowed to Int.
                    if (statement.step() && !statement.isNull(0)) {
                        statement.getLong(0).toInt()
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            20 -> {
                // Подсчитать количество видео в альбоме
                val db = arg as Database
                // Same count as code 19, restricted to rows whose mediaType equals the literal
                // 'VIDEO' exactly.
                val statement = db.prepare("SELECT COUNT(id) FROM media_files WHERE mediaType = 'VIDEO' AND albumName = ?")
                try {
                    if (param == null) statement.bindNull(1) else statement.bindText(1, param)
                    if (statement.step() && !statement.isNull(0)) {
                        statement.getLong(0).toInt()
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            21 -> {
                // Получить пресет-темы по типу инструмента
                val db = arg as Database
                // Only preset_themes columns are selected, so the lookups of "id" below resolve to
                // preset_themes.id and not home_sections.id. LOWER on both sides makes the tool
                // match case-insensitive, and rows come back in ascending id order.
                val statement = db.prepare(
                    "\n        SELECT preset_themes.* FROM preset_themes \n        INNER JOIN home_sections ON preset_themes.homeSectionId = home_sections.id \n        WHERE LOWER(home_sections.tool) = LOWER(?)\n        ORDER BY preset_themes.id ASC\n    "
                )
                try {
                    statement.bindText(1, param)
                    val colId = ArgEncoder.getColumnIndexOrThrow(statement, "id")
                    val colHomeSectionId = ArgEncoder.getColumnIndexOrThrow(statement, "homeSectionId")
                    val colBoostCost = ArgEncoder.getColumnIndexOrThrow(statement, "boostCost")
                    val colTitle = ArgEncoder.getColumnIndexOrThrow(statement, "title")
                    val colModel = ArgEncoder.getColumnIndexOrThrow(statement, "model")
                    val result = mutableListOf<PresetThemeEntity>()
                    while (statement.step()) {
                        val id = statement.getLong(colId)
                        val homeSectionId = statement.getLong(colHomeSectionId)
                        // boostCost, title and model may be NULL and become null. id and
                        // homeSectionId are read directly as non-null Longs.
                        val boostCost = if (statement.isNull(colBoostCost)) null else statement.getLong(colBoostCost).toInt()
                        val title = if (statement.isNull(colTitle)) null else statement.getText(colTitle)
                        val model = if (statement.isNull(colModel)) null else statement.getText(colModel)
                        result.add(PresetThemeEntity(id, homeSectionId, boostCost, title, model))
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            22 -> {
                // Пометить запись как скрытую
                val db = arg as Database
                val statement = db.prepare("UPDATE saved_content SET isDismissed = ? WHERE localTransformationId = ?")
                try {
                    // Placeholder 1 is isDismissed, set to 1, and placeholder 2 takes param. Every
                    // saved_content row with that localTransformationId is updated, not just one.
                    statement.bindLong(1, 1L)
                    if (param == null) statement.bindNull(2) else statement.bindText(2, param)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            23 -> {
                // From here on, arg is a PropertyBag edited in place, and param supplies its name
                // or title.
                val bag = arg as PropertyBag
                PropertyHelper.setName(bag, param)
                // Sets the name and then a priority of 5; code 25 performs the same two steps.
                PropertyHelper.setPriority(bag, 5)
            }
            24 -> {
                // Sets only the name and leaves the priority untouched.
                PropertyHelper.setName(arg as PropertyBag, param)
            }
            25 -> {
                val bag = arg as PropertyBag
                PropertyHelper.setName(bag, param)
                PropertyHelper.setPriority(bag, 5)
            }
            26 -> {
                val bag = arg as PropertyBag
                PropertyHelper.setTitle(bag, param)
                // Sets the title, then stores 0.0f under PropertyKeys.floatKey.
                bag.set(PropertyKeys.floatKey, 0.0f)
            }
            else -> {
                // Код 27 и другие
                val bag = arg as PropertyBag
                // Reached for 27 and any other code not matched above; it stores PropertyValue(1)
                // under valueKey before setting the title.
                bag.set(PropertyKeys.valueKey, PropertyValue(1))
                PropertyHelper.setTitle(bag, param)
            }
        }
    }
}
