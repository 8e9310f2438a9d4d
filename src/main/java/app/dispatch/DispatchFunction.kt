/*
 * Runs one of ten bodies chosen by the constructor's kind, and each body uses the captured long.
 * One body resumes a callback continuation, one does a drawing step and one stores a message
 * entry; the rest read or delete rows through a statement object that the database handle passed
 * as the argument gives for an SQL text. Every statement body follows the same order: get the
 * statement, pass the captured value with position 1, fetch the column positions by name, step
 * through the rows with s0, and close the statement in a finally block. The single-row lookups
 * return null when the first s0 call returns false, the list queries return an empty list, and any
 * kind outside 0 to 9 returns the captured value as it is.
 */
package app.dispatch

import app.dispatch.e_2
import app.dispatch5.*
import app.content.model.HomeSectionEntity
import app.content.model.PresetEntity
import app.content.model.PresetThemeEntity

/**
 * Single-argument function whose body is chosen by [kind]; every body works with the captured [value].
 */
class DispatchFunction(val value: Long, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Each kind from 0 to 9 casts p1 on its first line. A call whose argument type does not fit
     * the kind fails with ClassCastException before any other work is done.
     */
    override fun invoke(p1: Any?): Any? {
        // The captured value is read once into this local. It feeds the callback in kind 0, the
        // drawing context in kind 1 and the entry in kind 2. It is the bound parameter in kinds 3
        // and 5 to 9, the first half of the pair in kind 4, and the fallback return.
        val boundVal = value
        when (kind) {
            0 -> {
                // Resumes a waiting frame callback with its result, or with the failure it threw.
                val caller = p1 as e_2
                // Both b and a must be non-null. If either is null, the callback is skipped and
                // Unit is returned without resuming anything.
                val cont = caller.b
                if (cont != null) {
                    val kont = caller.a
                    if (kont != null) {
                        // Because Throwable is caught, an exception from b is not thrown to the
                        // caller here. It is handed to a as a failed Result, and a normal return
                        // value becomes a successful Result.
                        val delegateResult: Result<Any?> = try {
                            Result.success(cont.invoke(boundVal))
                        } catch (throwable: Throwable) {
                            Result.failure(throwable)
                        }
                        kont.resumeWith(delegateResult)
                    }
                }
                return Unit
            }
            1 -> {
                val drawScope = p1 as s3.d_2
                // The width sits in the high 32 bits of the packed size.
                val refLine = java.lang.Float.intBitsToFloat((drawScope.a.c() shr 32).toInt()) / 2.0f
                val slice = r2.x0_2.q(drawScope, refLine)
                // refLine and the slice from q are combined with a context built from the captured
                // value and 5. Whatever drawScope.b returns for them becomes this function's
                // result.
                val context = v3.j_2(boundVal, 5)
                return drawScope.b(b2.e1_2(refLine, slice, context, 1))
            }
            2 -> {
                val messages = p1 as w4.z_2
                val entry = r2.o0_2.c
                val models = g2.k0_2.Cursor
                val stickyZoom = r2.m0_2.Middle
                // The outcome is built from the cursor model, the captured value, the middle
                // option and true. It is then stored under entry through messages.a, and the kind
                // returns Unit.
                val outcome = r2.n0_2(models, boundVal, stickyZoom, true)
                messages.a(entry, outcome)
                return Unit
            }
            3 -> {
                val client = p1 as ib.a_2
                // Selects every column of the rows whose last_enqueue_time is at or after the
                // captured value and whose state is 2, 3 or 5, with the newest enqueue time first.
                val db = client.w0("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC")
                // Rows are added here in query order. When no row matches, the returned list is
                // empty.
                val query = ArrayList<ic.r_2>()
                try {
                    // The captured value goes in with position 1, which is the query's only
                    // placeholder.
                    db.c(1, boundVal)
                    // The values fetched here for each column name are what the loop later passes
                    // to getLong, getBlob and isNull. They are fetched once, before the loop, and
                    // not once per row.
                    val id = a.a_2.E(db, "id")
                    val state = a.a_2.E(db, "state")
                    val workerClassName = a.a_2.E(db, "worker_class_name")
                    val inputMergerClassName = a.a_2.E(db, "input_merger_class_name")
                    val input = a.a_2.E(db, "input")
                    val output = a.a_2.E(db, "output")
                    val initialDelay = a.a_2.E(db, "initial_delay")
                    val intervalDuration = a.a_2.E(db, "interval_duration")
                    val flexDuration = a.a_2.E(db, "flex_duration")
                    val runAttemptCount = a.a_2.E(db, "run_attempt_count")
                    val backoffPolicy = a.a_2.E(db, "backoff_policy")
                    val backoffDelayDuration = a.a_2.E(db, "backoff_delay_duration")
                    val lastEnqueueTime = a.a_2.E(db, "last_enqueue_time")
                    val minimumRetentionDuration = a.a_2.E(db, "minimum_retention_duration")
                    val scheduleRequestedAt = a.a_2.E(db, "schedule_requested_at")
                    val runInForeground = a.a_2.E(db, "run_in_foreground")
                    val outOfQuotaPolicy = a.a_2.E(db, "out_of_quota_policy")
                    val periodCount = a.a_2.E(db, "period_count")
                    val generation = a.a_2.E(db, "generation")
                    val nextScheduleTimeOverride = a.a_2.E(db, "next_schedule_time_override")
                    val nextScheduleTimeOverrideGeneration = a.a_2.E(db, "next_schedule_time_override_generation")
                    val stopReason = a.a_2.E(db, "stop_reason")
                    val traceTag = a.a_2.E(db, "trace_tag")
                    val backoffOnSystemInterruptions = a.a_2.E(db, "backoff_on_system_interruptions")
                    val requiredNetworkType = a.a_2.E(db, "required_network_type")
                    val requiredNetworkRequest = a.a_2.E(db, "required_network_request")
                    val requiresCharging = a.a_2.E(db, "requires_charging")
                    val requiresDeviceIdle = a.a_2.E(db, "requires_device_idle")
                    val requiresBatteryNotLow = a.a_2.E(db, "requires_battery_not_low")
                    val requiresStorageNotLow = a.a_2.E(db, "requires_storage_not_low")
                    val triggerContentUpdateDelay = a.a_2.E(db, "trigger_content_update_delay")
                    val triggerMaxContentDelay = a.a_2.E(db, "trigger_max_content_delay")
                    val contentUriTriggers = a.a_2.E(db, "content_uri_triggers")
                    // Each s0 call that returns true adds one more ic.r_2 to the list. The loop
                    // ends on the first false.
                    while (db.s0()) {
                        val row_id = db.d0(id)
                        // Enum-like integer columns (state, backoff_policy, out_of_quota_policy,
                        // required_network_type) are read as long, narrowed to Int and passed
                        // through a helper before they are stored.
                        val row_state = a.a_2.I(db.getLong(state).toInt())
                        val row_workerClassName = db.d0(workerClassName)
                        val row_inputMergerClassName = db.d0(inputMergerClassName)
                        // Both input and output are read as blobs and converted by the same helper
                        // z.
                        val raw_input = db.getBlob(input)
                        val row_input = ri.t1_2.z(raw_input)
                        val raw_output = db.getBlob(output)
                        val row_output = ri.t1_2.z(raw_output)
                        val row_initialDelay = db.getLong(initialDelay)
                        val row_intervalDuration = db.getLong(intervalDuration)
                        val row_flexDuration = db.getLong(flexDuration)
                        val row_runAttemptCount = db.getLong(runAttemptCount).toInt()
                        val row_backoffPolicy = a.a_2.F(db.getLong(backoffPolicy).toInt())
                        val row_backoffDelayDuration = db.getLong(backoffDelayDuration)
                        val row_lastEnqueueTime = db.getLong(lastEnqueueTime)
                        val row_minimumRetentionDuration = db.getLong(minimumRetentionDuration)
                        val row_scheduleRequestedAt = db.getLong(scheduleRequestedAt)
                        // Flags are stored as integers: 0 becomes false, and any other value, for
                        // example 1 or 2, becomes true.
                        val row_runInForeground = db.getLong(runInForeground).toInt() != 0
                        val row_outOfQuotaPolicy = a.a_2.H(db.getLong(outOfQuotaPolicy).toInt())
                        val row_periodCount = db.getLong(periodCount).toInt()
                        val row_generation = db.getLong(generation).toInt()
                        val row_nextScheduleTimeOverride = db.getLong(nextScheduleTimeOverride)
                        val row_nextScheduleTimeOverrideGeneration = db.getLong(nextScheduleTimeOverrideGeneration).toInt()
                        val row_stopReason = db.getLong(stopReason).toInt()
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked for NULL here, so they can stay null. Every other column is read
                        // directly.
                        val row_traceTag = if (db.isNull(traceTag)) null else db.d0(traceTag)
                        // A NULL here stays null and does not become false. A stored 0 maps to
                        // false and any non-zero value maps to true.
                        val row_backoffOnSystemInterruptions = if (db.isNull(backoffOnSystemInterruptions)) {
                            null
                        } else {
                            db.getLong(backoffOnSystemInterruptions).toInt() != 0
                        }
                        val row_requiredNetworkType = a.a_2.G(db.getLong(requiredNetworkType).toInt())
                        val row_requiredNetworkRequest = a.a_2.R(db.getBlob(requiredNetworkRequest))
                        val row_requiresCharging = db.getLong(requiresCharging).toInt() != 0
                        val row_requiresDeviceIdle = db.getLong(requiresDeviceIdle).toInt() != 0
                        val row_requiresBatteryNotLow = db.getLong(requiresBatteryNotLow).toInt() != 0
                        val row_requiresStorageNotLow = db.getLong(requiresStorageNotLow).toInt() != 0
                        val row_triggerContentUpdateDelay = db.getLong(triggerContentUpdateDelay)
                        val row_triggerMaxContentDelay = db.getLong(triggerMaxContentDelay)
                        val row_contentUriTriggers = a.a_2.v(db.getBlob(contentUriTriggers))
                        // The nine constraint columns are grouped into one object. The record
                        // receives it as its tenth argument, right after flex_duration.
                        val row_constraints = ac.f_2(
                            row_requiredNetworkRequest,
                            row_requiredNetworkType,
                            row_requiresCharging,
                            row_requiresDeviceIdle,
                            row_requiresBatteryNotLow,
                            row_requiresStorageNotLow,
                            row_triggerContentUpdateDelay,
                            row_triggerMaxContentDelay,
                            row_contentUriTriggers,
                        )
                        val it = ic.r_2(
                            row_id,
                            row_state,
                            row_workerClassName,
                            row_inputMergerClassName,
                            row_input,
                            row_output,
                            row_initialDelay,
                            row_intervalDuration,
                            row_flexDuration,
                            row_constraints,
                            row_runAttemptCount,
                            row_backoffPolicy,
                            row_backoffDelayDuration,
                            row_lastEnqueueTime,
                            row_minimumRetentionDuration,
                            row_scheduleRequestedAt,
                            row_runInForeground,
                            row_outOfQuotaPolicy,
                            row_periodCount,
                            row_generation,
                            row_nextScheduleTimeOverride,
                            row_nextScheduleTimeOverrideGeneration,
                            row_stopReason,
                            row_traceTag,
                            row_backoffOnSystemInterruptions,
                        )
                        query.add(it)
                    }
                } finally {
                    // Closing in finally releases the statement even when a read or a constructor
                    // throws partway through the loop. In that case the exception still propagates
                    // and the partial list is not returned.
                    db.close()
                }
                return query
            }
            4 -> {
                // p1 must be a boxed Long. The result is a Pair with the captured value first and
                // p1 second; for example, a captured 7 and a p1 of 9 give (7, 9).
                val bits = p1 as Long
                return boundVal to bits
            }
            5 -> {
                val controller = p1 as ib.a_2
                // Looks up one row of home_sections whose id equals the captured value.
                val statement = controller.w0("SELECT * FROM home_sections WHERE id = ?")
                var holderVal: HomeSectionEntity? = null
                try {
                    statement.c(1, boundVal)
                    val idColumn = a.a_2.E(statement, "id")
                    val toolColumn = a.a_2.E(statement, "tool")
                    val titleColumn = a.a_2.E(statement, "title")
                    val zIndex = a.a_2.E(statement, "model")
                    val surface = a.a_2.E(statement, "analyticsName")
                    val label = a.a_2.E(statement, "uiType")
                    val lens = a.a_2.E(statement, "cropFace")
                    val width = a.a_2.E(statement, "boostCost")
                    // Only the first row is read. When there is no row, holderVal stays null and
                    // null is returned.
                    if (statement.s0()) {
                        val bound = statement.getLong(idColumn)
                        // Only id is read without a NULL check. The text columns go through
                        // isNull, so any of them may be null at this point.
                        val quality = if (statement.isNull(toolColumn)) null else statement.d0(toolColumn)
                        val layer = if (statement.isNull(titleColumn)) null else statement.d0(titleColumn)
                        val face = if (statement.isNull(zIndex)) null else statement.d0(zIndex)
                        val cardRefId = if (statement.isNull(surface)) null else statement.d0(surface)
                        val state = if (statement.isNull(label)) null else statement.d0(label)
                        val reactId = if (statement.isNull(lens)) {
                            null
                        } else {
                            statement.getLong(lens).toInt()
                        }
                        // cropFace has three states: NULL stays null, 0 becomes false and any
                        // other integer becomes true.
                        val owner = if (reactId == null) null else reactId != 0
                        val boost = if (statement.isNull(width)) null else statement.getLong(width).toInt()
                        // tool and uiType are forced non-null here. A row with NULL in either
                        // column throws NullPointerException, and the finally block still closes
                        // the statement.
                        holderVal = HomeSectionEntity(bound, quality!!, layer, face, cardRefId, state!!, owner, boost)
                    }
                } finally {
                    statement.close()
                }
                return holderVal
            }
            6 -> {
                val db = p1 as ib.a_2
                // Looks up one row of presets by the captured id, using the same single-row
                // pattern as the home section lookup.
                val statement = db.w0("SELECT * FROM presets WHERE id = ?")
                var holderVal: PresetEntity? = null
                try {
                    statement.c(1, boundVal)
                    val idColumn = a.a_2.E(statement, "id")
                    val themeIdColumn = a.a_2.E(statement, "themeId")
                    val name = a.a_2.E(statement, "name")
                    val titleId = a.a_2.E(statement, "imageFileName")
                    val imageRes = a.a_2.E(statement, "image2FileName")
                    val base = a.a_2.E(statement, "videoFileName")
                    val family = a.a_2.E(statement, "gender")
                    val owner = a.a_2.E(statement, "model")
                    val alias = a.a_2.E(statement, "promptId")
                    val outId = a.a_2.E(statement, "boostCost")
                    if (statement.s0()) {
                        val glyph = statement.getLong(idColumn)
                        val amount = statement.getLong(themeIdColumn)
                        val color = if (statement.isNull(name)) null else statement.d0(name)
                        val textRes = if (statement.isNull(titleId)) null else statement.d0(titleId)
                        val nudge = if (statement.isNull(imageRes)) null else statement.d0(imageRes)
                        val tipRes = if (statement.isNull(base)) null else statement.d0(base)
                        val window = if (statement.isNull(family)) null else statement.d0(family)
                        val depth = if (statement.isNull(owner)) null else statement.d0(owner)
                        val factor = if (statement.isNull(alias)) null else statement.d0(alias)
                        val boost = if (statement.isNull(outId)) null else statement.getLong(outId).toInt()
                        // name and imageFileName are required, so a NULL in either throws
                        // NullPointerException. The other text columns and boostCost may stay
                        // null.
                        holderVal = PresetEntity(glyph, amount, color!!, textRes!!, nudge, tipRes, window, depth, factor, boost)
                    }
                } finally {
                    statement.close()
                }
                return holderVal
            }
            7 -> {
                val db = p1 as ib.a_2
                // Looks up one row of preset_themes by the captured id.
                val statement = db.w0("SELECT * FROM preset_themes WHERE id = ?")
                var holderVal: PresetThemeEntity? = null
                try {
                    statement.c(1, boundVal)
                    val idColumn = a.a_2.E(statement, "id")
                    val homeSectionIdColumn = a.a_2.E(statement, "homeSectionId")
                    val model = a.a_2.E(statement, "boostCost")
                    val name = a.a_2.E(statement, "title")
                    val id = a.a_2.E(statement, "model")
                    if (statement.s0()) {
                        val row_id = statement.getLong(idColumn)
                        val row_homeSectionId = statement.getLong(homeSectionIdColumn)
                        val row_boostCost = if (statement.isNull(model)) null else statement.getLong(model).toInt()
                        val row_title = if (statement.isNull(name)) null else statement.d0(name)
                        val row_model = if (statement.isNull(id)) null else statement.d0(id)
                        // Unlike the two lookups above, no column here is forced non-null. Only id
                        // and homeSectionId are read without a NULL check.
                        holderVal = PresetThemeEntity(row_id, row_homeSectionId, row_boostCost, row_title, row_model)
                    }
                } finally {
                    statement.close()
                }
                return holderVal
            }
            8 -> {
                val cur = p1 as ib.a_2
                // Deletes every saved result row whose contentId equals the captured value.
                val statement = cur.w0("DELETE FROM saved_content_results WHERE contentId = ?")
                try {
                    statement.c(1, boundVal)
                    // s0 is called once and its return value is ignored. The kind returns Unit,
                    // and the finally block closes the statement after that return value is
                    // computed.
                    statement.s0()
                    return Unit
                } finally {
                    statement.close()
                }
            }
            9 -> {
                val reader = p1 as ib.a_2
                // Only resultPath is selected, so it is column 0. Rows come in ascending
                // sortOrder.
                val statement = reader.w0("SELECT resultPath FROM saved_content_results WHERE contentId = ? ORDER BY sortOrder ASC")
                val holderVal = ArrayList<String?>()
                try {
                    statement.c(1, boundVal)
                    while (statement.s0()) {
                        // A NULL path is kept as a null entry, so the list length always equals
                        // the number of rows stepped.
                        val result = if (statement.isNull(0)) null else statement.d0(0)
                        holderVal.add(result)
                    }
                } finally {
                    statement.close()
                }
                return holderVal
            }
            else -> {
                // Any kind outside 0 to 9 ignores p1 and returns the captured value unchanged.
                return boundVal
            }
        }
    }
}
