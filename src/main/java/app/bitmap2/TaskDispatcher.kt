/*
 * Runs one of many unrelated actions, chosen by an integer tag fixed at construction. run() casts
 * the stored target to the type that tag expects and acts on it, so a tag paired with the wrong
 * target fails with a ClassCastException. Tags 23 and 24 run a persistence transaction and then
 * enqueue a new dispatcher with the same tag and target, so each run schedules the next. Tag 0 is
 * the scroll-end step that TouchGestureHandler posts from TouchGestureListener, and tag 15 hands
 * off to loadEmojiTypeface. Any tag outside the listed values falls to the last branch, which
 * flushes a marked pending value to a key-value store.
 */
package app.bitmap2

import actionmode.ActionModeHost
import analytics.AnalyticsCollector
import analytics.AnalyticsEvent
import analytics.ListenerEvent
import android.graphics.Point
import android.graphics.Typeface
import android.opengl.GLSurfaceView
import android.os.Trace
import android.view.View
import androidx.fragment.app.k1_2
import androidx.media3.ui.PlayerView
import audio.AudioManagers
import auth.User
import backfill.BackfillTask
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.u_2
import commands.CommandSession
import commands.ConnectionHolder
import contentcapture.CaptureEvent
import contentcapture.ContentCaptureManager
import contentcapture.EventType
import countdown.PendingCounter
import deferred.DeferredAction
import deferred.DeferredCall
import diagnostics.Assertions
import diagnostics.Logger
import dropdown.DropdownEndIcon
import dropdown.EndIconToggle
import emoji.FontLoader
import fontfiles.FontFiles
import futures.CancellableTask
import gcjobs.GarbageCollectionTask
import keys.DocumentKeys
import keyvalue.KeyValueStore
import layout.OwnerView
import local.FlagSetter
import local.GarbageCollector
import local.IndexBackfiller
import local.LocalStore
import local.Persistence
import local.StoreAction
import migrations.MigrationTask
import mutations.Mutation
import mutations.MutationBatch
import overlays.DocumentView
import player.AudioPlayer
import player.IndexedCall
import player.PlaybackException
import player.PlayerImpl
import player.PlayerMessage
import playerutil.ListenerSet
import playerutil.LooperHandler
import playerutil.PlayerLog
import playerutil.ValueEvent
import runners.Runner
import scheduling.AsyncQueue
import scheduling.TimerId
import state.StateMachine
import state.StateWatcher
import statetasks.MachineHolder
import storeerrors.ErrorCode
import storeerrors.StoreException
import streams.StallMonitor
import streams.StallState
import sync.SyncEngine
import taskqueue.TaskQueue
import tasks.IndexedTask
import tasks.TaskExecutor
import toggles.Refresher
import toggles.Toggle
import touchevents.TouchEvent
import tracing.TraceNames
import typefaces.TypefaceFactory
import ui.TaskContext
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.math.abs

class TaskDispatcher : Runnable {
	/**
	 * Selects the branch of run(); two of the constructors force it to 13 or 14 whatever the
	 * caller passes.
	 */
	val tag: Int

	override fun run() {

		when (tag) {

			14 -> {
				(target as PlayerMessage).let {
					// The message is marked processed in the finally block whether or not delivery
					// throws, and a PlaybackException is logged and rethrown wrapped in a
					// RuntimeException.
					try {
						synchronized(it) {}
						try {
							it.target.handleMessage(it.type, it.payload)
						} finally {
							it.markAsProcessedExternally(true)
						}
					} catch (exception: PlaybackException) {
						PlayerLog.error(
							"ExoPlayerImplInternal",
							"Unexpected error delivering message on external thread.",
							exception
						)
						throw RuntimeException(exception)
					}
				}
			}

			0 -> {
				(target as TouchGestureHandler).let {
					// This runs 200 ms after the last onScroll, because each scroll reposts it;
					// when no scroll is in progress the whole branch does nothing.
					if (it.scrolling) {
						it.scrolling = false
						// Without a start point no event is published, but the repeat timer below
						// is still stopped.
						it.startPoint?.let { firstPointPixel ->
							val currentPoint = Point(
								(it.lastX / it.density).toInt(),
								(it.lastY / it.density).toInt()
							)
							// The axis with the larger movement wins, in the same density-divided
							// units as startPoint, and equal movement keeps "right". Example:
							// start (10,10) and current (4,30) give dx -6 and dy 20, so "down",
							// since y grows downward on screen.
							var swipeDirection = "right"
							val dx = currentPoint.x - firstPointPixel.x
							val dy = currentPoint.y - firstPointPixel.y
							if (abs(dx) > abs(dy)) {
								swipeDirection = if (dx > 0) "right" else "left"
							} else if (abs(dy) > abs(dx)) {
								swipeDirection = if (dy > 0) "down" else "up"
							}
							val event = TouchEvent(
								firstPointPixel,
								currentPoint,
								true,
								swipeDirection
							)
							TouchEventBus.shared.publish(event)
						}
						val listener = it.touchEventListener
						listener.repeatTimer?.cancel()
						listener.repeatTimer = null
					}
				}
			}

			21 -> {
				(target as CommandSession).let {
					val lock = it.lock
					// Without a command scope the update is skipped before the lock is touched.
					val commandScope = it.commandScope ?: return

					try {
						lock.acquire()
						try {
							// The source is read and passed on while the lock is held, and the
							// lock is released even if accept throws.
							commandScope.accept(it.source.read())
						} finally {
							lock.release()
						}
					} catch (interrupted: InterruptedException) {
						// An interrupted wait skips this update.
					}
				}
			}

			4 -> {
				(target as Toggle).update(false)
			}

			20 -> {
				(target as StallMonitor).let {
					// Nothing happens below 300000 ms of elapsed time; at or above it the owner's
					// state is marked stalled and the count restarts from zero.
					if (it.elapsedMs >= 300000L) {
						(it.owner.target as StallState).stalled = true
						it.elapsedMs = 0L
					}
				}
			}

			6 -> {
				(target as PlayerView).invalidate()
			}

			24 -> {
				(target as GarbageCollectionTask).let {
					val localStore = it.localStore as LocalStore
					val garbageCollector = it.collector as GarbageCollector

					// Collection runs in a transaction through an IndexedTask with tag 27; if it
					// throws, the started flag is not set and no next run is enqueued.
					localStore.persistence.callInTransaction(
						"Collect garbage",
						IndexedTask(27, localStore, garbageCollector)
					)
					// The flag is set before a fresh tag-24 dispatcher is enqueued on the
					// garbage-collection timer after GarbageCollector.DELAY_MS, so every completed
					// run schedules the next.
					it.started = true
					(it.queue as AsyncQueue).enqueueAfterDelay(
						TimerId.GARBAGE_COLLECTION,
						GarbageCollector.DELAY_MS,
						TaskDispatcher(it, 24)
					)
				}
			}

			23 -> {
				(target as BackfillTask).let {
					val backfiller = it.backfiller as IndexBackfiller
					// The transaction's result is taken as the count of documents written and is
					// only logged; a non-Int result throws ClassCastException.
					val documentsWritten = backfiller.persistence.callInTransaction(
						"Backfill Indexes",
						IndexedCall(backfiller, 14)
					) as Int
					Logger.log(
						1,
						"IndexBackfiller",
						"Documents written: %s",
						documentsWritten
					)
					// Like tag 24, each run reschedules itself, here on the index-backfill timer
					// after IndexBackfiller.DELAY_MS.
					IndexBackfiller.DELAY_MS.let { initialDelay ->
						(it.queue as AsyncQueue).enqueueAfterDelay(
							TimerId.INDEX_BACKFILL,
							initialDelay,
							TaskDispatcher(it, 23)
						)
					}
				}
			}

			12 -> {
				(target as AudioPlayer).let {
					val sessionHolder = it.sessionHolder
					val generatedId = AudioManagers.of(it.context).generateAudioSessionId()
					// A generated id of -1 is stored and reported as 0; any other id is used as
					// is.
					val audioSessionId: Int = if (generatedId != -1) generatedId else 0
					sessionHolder.f = audioSessionId
					val event = ValueEvent(sessionHolder, audioSessionId, 1)
					val looperHandler = sessionHolder.c as LooperHandler
					// The event is posted only while the handler's looper thread is alive;
					// otherwise the id is still stored but no event goes out.
					if (looperHandler.handler.looper.thread.isAlive) {
						looperHandler.post(event)
					}
				}
			}

			7 -> {
				(target as u_2).let {
					// The runner must be a TaskQueue; the wrapped task is submitted rather than
					// run here.
					val runner = it.e as Runner
					val task = k1_2(it, 25)
					(runner as TaskQueue).submit(task)
				}
			}

			27 -> {
				(target as OwnerView).let {
					// Layout runs before the semantics check, each in its own trace section closed
					// in finally; the pending flag is cleared only if both return, so a throw
					// leaves it set.
					Trace.beginSection("measureAndLayout")
					try {
						it.layoutDelegate.measureAndLayout(true)
					} finally {
						Trace.endSection()
					}

					Trace.beginSection("checkForSemanticsChanges")
					try {
						it.checkForSemanticsChanges()
					} finally {
						Trace.endSection()
					}
					it.measureAndLayoutPending = false
				}
			}

			17 -> {
				(target as TaskContext).let { taskContext ->
					val user = User.DEFAULT
					Assertions.check(
						(taskContext.syncEngine as SyncEngine?) != null,
						"SyncEngine not yet initialized"
					)
					Logger.log(
						1,
						"FirestoreClient",
						"Credential changed. Current user: %s",
						null,
					)
					val syncEngine = taskContext.syncEngine as SyncEngine
					// Equality is taken before the assignment, so the user switch below runs only
					// when the user actually changes, while the stream restart at the end runs
					// either way.
					val sameUser = syncEngine.currentUser.equals(user)
					syncEngine.currentUser = user
					if (!sameUser) {
						val pendingWriteTasks = syncEngine.pendingWriteTasks
						// Every waiter on pending writes fails with CANCELLED, then the map is
						// emptied so none of them is completed again.
						for (entry in pendingWriteTasks.entries) {
							@Suppress("UNCHECKED_CAST")
							for (source in entry.value as List<TaskCompletionSource<*>>) {
								source.setException(
									StoreException(
										"'waitForPendingWrites' task is cancelled due to User change.",
										ErrorCode.CANCELLED
									)
								)
							}
						}
						pendingWriteTasks.clear()

						val localStore = syncEngine.localStore
						val persistence = localStore.persistence
						// The old user's batches are read before switchUser, and the new user's
						// after the index manager and mutation queue start, so both sets of keys
						// are available.
						val oldBatches = localStore.mutationQueue.j()
						localStore.switchUser(user)
						persistence.runInTransaction("Start IndexManager", StoreAction(localStore, 0))
						persistence.runInTransaction("Start MutationQueue", StoreAction(localStore, 1))
						val newBatches = localStore.mutationQueue.j()

						// Keys touched by the mutations of both users.
						var changedKeys = DocumentKeys.EMPTY
						// An empty batch list adds nothing; the merged set feeds one emitSnapshots
						// call over the documents it names.
						for (batches in Arrays.asList(oldBatches, newBatches)) {
							for (batch in batches as List<*>) {
								@Suppress("UNCHECKED_CAST")
								for (mutation in (batch as MutationBatch).mutations as List<Mutation>) {
									changedKeys = changedKeys.insert(mutation.key)
								}
							}
						}
						syncEngine.emitSnapshots(localStore.localDocuments.getDocuments(changedKeys), null)
					}
					val remoteStore = syncEngine.remoteStore
					// Streams are restarted only if the remote store has already started.
					if (remoteStore.started) {
						Logger.log(
							1,
							"RemoteStore",
							"Restarting streams for new credential.",
						)
						remoteStore.restartStreams()
					}
				}
			}

			2 -> {
				(target as MachineHolder).run {
					// The machine advances only from state 10; any other state is left alone.
					if ((machine as StateMachine).state == 10) {
						(machine as StateMachine).advance()
					}
				}
			}

			22 -> {
				(target as ConnectionHolder).clear()
			}

			// GONE removes the view from layout as well as hiding it.
			11 -> {
				(target as GLSurfaceView).visibility = View.GONE
			}

			15 -> {
				loadEmojiTypeface()
			}

			28 -> {
				(target as ContentCaptureManager).let {
					// When capture is disabled the whole check is skipped and the pending flag
					// keeps its value.
					val enabled = it.isEnabled()
					val owner = it.owner
					if (enabled) {
						Trace.beginSection("ContentCapture:changeChecker")
						try {
							// Layout is brought up to date first so currentNodes reflects the tree
							// that both the disappear and appear checks compare against.
							owner.measureAndLayout(true)

							// Walks the packed slot metadata of the previously seen ids and
							// reports every id that is no longer among the current nodes.
							val previousIds = it.previousIds
							val elements = previousIds.elements
							val metadata = previousIds.metadata
							// The walk covers 64-bit words 0 through size - 2, each packing eight
							// one-byte slots; fewer than two words means nothing is scanned.
							val lastIndex = metadata.size - 2
							if (lastIndex >= 0) {
								var i = 0
								while (true) {
									var slot = metadata[i]
									// Words failing this mask test are passed over without looking
									// at their slots.
									if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
										// Every word scans eight slots except at lastIndex, which
										// scans seven: for i below lastIndex the difference is
										// negative, so the shift gives 0; at i == lastIndex it
										// gives 1. Example: three words give lastIndex 1, scanning
										// 8 and then 7 slots.
										val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
										for (j in 0 until slotCount) {
											// A low byte under 128 marks an occupied slot, whose
											// element sits at word index times eight plus slot
											// number; word 2, slot 3 is element 19.
											if ((slot and 0xffL) < 128L) {
												val id = elements[(i shl 3) + j]
												if (!it.currentNodes().contains(id)) {
													it.pendingEvents.add(
														CaptureEvent(id, it.currentTime, EventType.VIEW_DISAPPEAR, null)
													)
													// Each id missing from the current nodes adds one
													// VIEW_DISAPPEAR event and one emission.
													it.eventChannel.emit(Unit)
												}
											}
											slot = slot shr 8
										}
										// Only the final word scans fewer than eight slots, so
										// this ends the walk there.
										if (slotCount != 8) {
											break
										}
									}
									if (i == lastIndex) {
										break
									}
									i++
								}
							}

							Trace.beginSection("ContentCapture:sendAppearEvents")
							try {
								it.sendAppearEvents(
									owner.semanticsOwner.rootNode(),
									it.rootNodeId,
								)
							} finally {
								Trace.endSection()
							}

							// The stored nodes and buffer are refreshed only after disappear and
							// appear events are sent, so the next check compares against this
							// pass.
							it.updateNodes(it.currentNodes())
							it.updateBuffer()
							it.changeCheckPending = false
						} finally {
							Trace.endSection()
						}
					}
				}
			}

			5 -> {
				(target as Refresher).refresh()
			}

			26 -> {
				(target as PendingCounter).let {
					// The count changes only under the lock and only before release. Reaching
					// exactly zero completes, and dropping below zero records an
					// IllegalStateException instead. Example: remaining 1 becomes 0 and completes,
					// while remaining 0 would become -1 and set the error.
					synchronized(it.lock) {
						if (!it.released) {
							it.remaining--
							if (it.remaining <= 0L) {
								if (it.remaining < 0L) {
									val error = IllegalStateException()
									// Re-entering the same monitor is allowed on the JVM, so this
									// nested block does not wait on itself.
									synchronized(it.lock) {
										it.error = error
									}
								} else {
									it.complete()
								}
							}
						}
					}
				}
			}

			3 -> {
				(target as CancellableTask).cancel(true)
			}

			8 -> {
				(target as DeferredCall).let {
					(it.executor as TaskExecutor).execute(
						DeferredAction(it, 5),
						true
					)
				}
			}

			9 -> {
				(target as EndIconToggle).updateIcon(true)
			}

			10 -> {
				(target as DropdownEndIcon).let {
					// The icon follows the popup's current state, and that state is saved in
					// wasPopupShowing.
					val currentPopupState = it.textView.isPopupShowing
					it.updateIcon(currentPopupState)
					it.wasPopupShowing = currentPopupState
				}
			}

			13 -> {
				(target as PlayerImpl).let {
					val analytics = it.analytics
					analytics.sendEvent(
						analytics.currentEventTime(),
						1034,
						AnalyticsEvent(3),
					)
				}
			}

			1 -> {
				(target as StateWatcher).let {
					// Only states 4 and 5 trigger update(false); others are ignored.
					if (it.machine.state == 4 || it.machine.state == 5) {
						it.machine.update(false)
					}
				}
			}

			19 -> {
				(target as ListenerSet).sendEvent(
					-1,
					ListenerEvent(10),
				)
			}

			16 -> {
				(target as AnalyticsCollector).let {
					// The event is sent before the listener set is released.
					it.sendEvent(
						it.currentEventTime(),
						1028,
						AnalyticsEvent(13),
					)
					it.listeners.release()
				}
			}

			18 -> {
				(target as ActionModeHost).let {
					// With no action mode active nothing happens.
					it.actionMode?.finish()
				}
			}

			25 -> {
				(target as MigrationTask).let {
					// A one-element array lets FlagSetter, called for each migration row, set a
					// flag that this code then reads.
					val (flag, databases) = arrayOf(false) to (it.persistence as Persistence)

					databases.query("SELECT migration_name FROM data_migrations").forEach(FlagSetter(flag, 1))

					// Rebuilding runs only when the flag was set; otherwise the branch does
					// nothing.
					if (flag[0]) {
						val accountIds: MutableSet<String> = HashSet()

						// The cursor is closed by use even if reading throws, and the set holds
						// each uid once.
						databases.query("SELECT DISTINCT uid FROM mutation_queues").cursor().use { cursor ->
							while (cursor.moveToNext()) {
								accountIds.add(cursor.getString(0))
							}
						}

						val localDocuments = databases.documentView

						// For each account, the keys of all its queued mutation batches are
						// gathered and those documents are recalculated through a DocumentView
						// built for that user.
						for (accountId in accountIds) {
							val user = User(accountId)
							val queue = databases.mutationQueue(user, databases.indexManager(user))

							val changedKeys: MutableSet<Any?> = HashSet()
							@Suppress("UNCHECKED_CAST")
							for (batch in queue.j() as ArrayList<MutationBatch>) {
								changedKeys.addAll(batch.keys())
							}

							val overlay = databases.overlayCache(user)
							val indexManager = databases.indexManager(user)

							val processor = DocumentView(localDocuments, queue, overlay, indexManager)

							processor.recalculate(localDocuments.lookup(changedKeys))
						}

						// The BUILD_OVERLAYS row is deleted only after every account is processed,
						// so a throw earlier leaves it in place.
						databases.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS")
					}
				}
			}

			else -> {
				(target as TaskContext).let { taskContext ->
					var value: String? = null
					var changed = false

					@Suppress("UNCHECKED_CAST")
					val reference = taskContext.pendingValue as AtomicMarkableReference<Any?>
					// Reading the marked value and clearing the mark happen together under the
					// reference's monitor, so one pending value is taken once while the value
					// itself stays in the reference.
					synchronized(reference) {
						if (reference.isMarked) {
							value = reference.reference as String?
							reference.set(value, false)
							changed = true
						}
					}

					// The store write happens outside the lock and only when a mark was consumed;
					// a null value is passed through as is.
					if (changed) {
						(taskContext.store as KeyValueStore).write(
							taskContext.key as String,
							value,
						)
					}
				}
			}
		}
	}

	/**
	 * Returns at once if the loader has no callback. Otherwise it fetches fonts, builds a
	 * typeface, memory-maps the font file and passes the result to onLoaded. Any throwable along
	 * the way, including a non-zero result code, goes to onFailed instead. cleanUp runs on both
	 * paths, and the callback is read under the lock each time, so a callback cleared meanwhile is
	 * skipped.
	 */
	private fun loadEmojiTypeface() {
		val loader = target as FontLoader
		synchronized(loader.lock) {
			if (loader.callback == null) return
		}

		try {
			val result = loader.fetchFonts()
			val resultCode = result.resultCode

			if (resultCode == 2) {
				synchronized(loader.lock) { }
			}

			if (resultCode != 0) {
				throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
			}

			Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
			// Trace sections nest and each is closed in finally, so a failure here still ends them
			// before the catch below reports it.
			val metadataRepo = try {
				val context = loader.context
				Trace.beginSection(TraceNames.sectionName("TypefaceCompat.createFromFontInfo"))
				val loadedFont: Typeface? = try {
					TypefaceFactory.impl.createFromFontInfo(
						context,
						arrayOf(result),
						0,
					)
				} finally {
					Trace.endSection()
				}

				val byteBuffer: MappedByteBuffer? = FontFiles.mmap(loader.context, result.uri)

				// Both the typeface and the mapped buffer are required; either one missing is
				// reported as a failure.
				if (byteBuffer == null || loadedFont == null) {
					throw RuntimeException("Unable to open file.")
				}

				Trace.beginSection("EmojiCompat.MetadataRepo.create")
				try {
					u_2(
						loadedFont,
						com.bumptech.glide.d_2.z(byteBuffer)
					)
				} finally {
					Trace.endSection()
				}
			} finally {
				Trace.endSection()
			}

			synchronized(loader.lock) {
				loader.callback?.onLoaded(
					metadataRepo
				)
			}

			loader.cleanUp()
		} catch (throwable: Throwable) {
			synchronized(loader.lock) {
				loader.callback?.onFailed(
					throwable
				)
			}

			loader.cleanUp()
		}
	}

	/**
	 * Always uses tag 13; the Int argument is ignored.
	 */
	constructor(
		target: PlayerImpl,
		ignoredTag: Int
	) {
		tag = 13
		this.target = target
	}

	/**
	 * Always uses tag 14 with the message as target; the player argument is not stored.
	 */
	constructor(
		player: PlayerImpl,
		target: PlayerMessage
	) {
		tag = 14
		this.target = target
	}

	constructor(
		target: Any,
		tag: Int
	) {
		this.tag = tag
		this.target = target
	}

	/**
	 * The object run() acts on; its type must match what the tag's branch casts to.
	 */
	val target: Any
}
