/*
 * Packs an int selector, an int argument and an untyped target into one Runnable, so a single
 * class can carry many unrelated deferred callbacks. run casts target to the type its kind expects
 * and feeds it arg. The kinds include returning a codec input buffer, spreading a camera rotation
 * to its use cases, applying a side sheet state, reporting a media event, releasing a local store
 * target, closing capture session surfaces on a device error, and, as the fallback, tracking a
 * recorder's video source state. The first and third constructors fix the kind themselves, and the
 * middle one takes it from the caller.
 */
package app.dispatch6;

import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import app.util.AnalysisUseCase;
import app.util.CaptureUseCase;

import androidx.media3.common.util.HandlerWrapper;

import camera.zoom.CaptureSessionState;
import camera.zoom.StringFormatter;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.inmobi.media.A;
import com.inmobi.media.B6;
import com.inmobi.media.I1;
import com.inmobi.media.T1;
import com.inmobi.media.s6_2;

import camera.core.DeferrableSurface;
import camera.core.BooleanState;

import app.media.parse.CountedItem;

import app.messaging.MessagingUtils;
import app.util.AppUtils;
import app.common.SupportUtils;
import app.encoding.AbstractEncoder;
import app.presets.ui.PresetComponents;
import app.animation.AnimatableValue;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;
import java.util.function.IntConsumer;

import app.store.local.TargetEntry;

/** Runs one of several deferred actions, selected by {@code kind}, on {@code target} with {@code arg}. */
public final class DispatchTask implements Runnable {

    /**
     * Values 0 to 14 have their own branches in run, and any other value falls through to the
     * recorder branch.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: an input buffer index, a rotation, a sheet state, a target id,
     * an error code or a video source state.
     */
    public final int arg;
    /**
     * Its runtime type must match what the kind's branch casts to, or run throws
     * ClassCastException at that cast.
     */
    public final Object target;

    /**
     * Fixes kind 11, so run sends arg and target to the kind 11 branch.
     */
    public DispatchTask(int arg, I1 target) {
        this.kind = 11;
        this.arg = arg;
        this.target = target;

    }

    @Override
    public final void run() {
        int k = kind;
        // These two locals supply the true and false outcomes of the conditional expressions in
        // kinds 6 and 7.
        boolean alwaysTrue = true;
        boolean alwaysFalse = false;
        switch (k) {
            case 0:
                {
                    TextStyles styles = (TextStyles) target;
                    int index = arg;
                    CodecEncoder encoder = styles.encoder;
                    // After a codec reset the freed index is only logged and never queued, so a
                    // frame arriving late is dropped.
                    if (styles.reset) {
                        MessagingUtils.logWarning(encoder.tag, "Receives input frame after codec is reset.");
                    } else {
                        // Branches on the state's ordinal: 1 to 6 queue the index and process
                        // inputs, 0, 7 and 8 drop it without a log, and any other ordinal throws.
                        // For example, ordinal 3 offers the index and then runs processInputs.
                        switch (StringFormatter.ordinal(encoder.state)) {
                            default:
                                throw new IllegalStateException("Unknown state: "
                                        .concat(com.google.android.gms.internal.ads.a_2.A(encoder.state)));
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // The index is offered before processInputs runs, so that pass can
                                // already use the buffer that was just freed.
                                encoder.freeInputIndices.offer(index);
                                encoder.processInputs();
                                break;
                            case 0:
                            case 7:
                            case 8:
                                break;
                        }
                    }
                    return;
                }
            case 1:
                {
                    // Writes arg into enabledUseCases and keeps the same value as previous, so the
                    // log shows arg in binary; for example arg 5 is logged as 101.
                    int previous = ((camera.controller.ControllerState) target).enabledUseCases = arg;
                    MessagingUtils.logWarning("CameraController", "setEnabledUseCases: failed to enable use cases properly for enabledUseCases = " +
                            Integer.toBinaryString(1) + ", restoring back previous values " + Integer.toBinaryString(previous));
                    return;
                }
            case 2:
                {
                    camera.controller.RotationCallback callback = (camera.controller.RotationCallback) target;
                    int rotation = arg;
                    // An inactive callback ignores the rotation completely, and none of the use
                    // cases are touched.
                    if (callback.active.get()) {
                        camera.controller.ValueHolder holder = callback.owner.controller;
                        // The rotation is stored on the holder first, then offered to analysis,
                        // capture and recording in that order.
                        holder.targetRotation = rotation;
                        AnalysisUseCase analysis = holder.analysis;
                        // The analysis output transform is recomputed only when
                        // applyTargetRotation reports that the rotation was applied.
                        if (analysis.applyTargetRotation(rotation)) {
                            analysis.updateOutputTransform();
                        }
                        CaptureUseCase capture = holder.capture;
                        // The old rotation is read before the new one is applied, because the crop
                        // adjustment needs the angle between them; 0 is used when none is set.
                        int previousRotation = ((BooleanState) capture.config).getIntOrDefault(0);
                        if (capture.applyTargetRotation(rotation) && capture.cropAspectRatio != null) {
                            int previousDegrees = AbstractEncoder.surfaceRotationToDegrees(previousRotation);
                            // Rotates the crop ratio by the absolute difference in degrees. For
                            // example, old and new rotations that map to 270 and 90 give a turn of
                            // 180, and Math.abs keeps the turn non-negative when the rotation
                            // decreases.
                            capture.cropAspectRatio = AppUtils.rotateAspectRatio(Math.abs(AbstractEncoder.surfaceRotationToDegrees(rotation) - previousDegrees), capture.cropAspectRatio);
                        }
                        camera.video.RecordingUseCase recording = holder.recording;
                        // Transform info is sent to recording only when the new rotation was
                        // applied.
                        if (recording.applyTargetRotation(rotation)) {
                            recording.sendTransformInfo();
                        }
                    }
                    return;
                }
            case 3:
                {
                    SideSheetBehavior behavior = (SideSheetBehavior) target;
                    int state = arg;
                    View view = (View) behavior.p.get();
                    // If the reference yields no view, the requested state is not applied.
                    if (view != null) {
                        behavior.t(view, state, false);
                    }
                    return;
                }
            case 4:
                {
                    CountedItem item = (CountedItem) target;
                    int index = arg;
                    app.media.events.EventCollector events = item.events;
                    // arg must be a valid index into entries, or the array access throws. The
                    // event is then sent with code 1033 and stamped with the collector's current
                    // event time.
                    int sourceIndex = ((app.media.parse.SourceInfo) item.entries[index].source).index;
                    events.sendEvent(events.currentEventTime(), 1033, new app.media.events.EventCall(2));
                    return;
                }
            case 5:
                ((app.media.state.IndexCallback) target).onIndex(arg);
                return;
            case 6:
                {
                    app.media.playback.PlaybackBridge bridge = (app.media.playback.PlaybackBridge) target;
                    int index = arg;
                    app.media.parse.PlayerHolder holder = bridge.holder;
                    String info = app.collections.PlatformInfo.description;
                    androidx.recyclerview.widget.b_2 listeners = holder.player.listeners;
                    app.media.parse.IndexedEvent event = new app.media.parse.IndexedEvent(index, 2);
                    listeners.getClass();
                    // The check compares the current thread's looper with the handler's looper, so
                    // this branch must run on that handler's thread.
                    SupportUtils.checkState(Looper.myLooper() == ((HandlerWrapper) listeners.c).handler.getLooper() ? true : alwaysFalse);
                    listeners.a++;
                    listeners.t(new app.util.MultiRunnable(29, listeners, event));
                    Integer current = (Integer) listeners.e;
                    listeners.w(index);
                    return;
                }
            case 7:
                {
                    app.store.local.TargetRegistry registry = (app.store.local.TargetRegistry) target;
                    int targetId = arg;
                    app.store.local.LocalDatabase database = registry.database;
                    SparseArray targets = registry.targets;
                    TargetEntry entry = (TargetEntry) targets.get(targetId);
                    // A target id with no entry fails this check, and the message includes the id.
                    PresetComponents.checkArgument(entry == null ? false : alwaysTrue, "Tried to release nonexistent target: %s", targetId);
                    // Every key referenced by the target is removed from the database's reference
                    // tracker before the target itself is updated.
                    Iterator iterator = registry.references.referencesForTarget(targetId).iterator();
                    while (true) {
                        app.store.collection.KeyIterator keys = (app.store.collection.KeyIterator) iterator;
                        // The loop ends when the wrapped iterator is exhausted and has no key
                        // left.
                        if (!((Iterator) keys.inner).hasNext()) {
                            break;
                        }
                        app.store.model.RecordKey key = (app.store.model.RecordKey) keys.next();
                        database.referenceTracker().removeReference(key);
                    }
                    app.store.persistence.ReferenceTracker tracker = database.referenceTracker();
                    // The cached target is rewritten with the tracker's current sequence number,
                    // and only then dropped from the in-memory maps.
                    TargetEntry updated = entry.withSequenceNumber(tracker.currentSequenceNumber());
                    ((app.store.local.LocalDatabase) tracker.database).targetCache.updateTarget(updated);
                    // The target is removed by id here and by its query on the next line, so
                    // neither lookup still finds it.
                    targets.remove(targetId);
                    registry.queryTargets.remove(entry.query);
                    return;
                }
            case 8:
                ((IntConsumer) target).accept(arg);
                return;
            case 9:
                ((camera.core.IntCallback) target).invoke(arg);
                return;
            case 10:
                {
                    AbstractCollection sessions = (LinkedHashSet) target;
                    int error = arg;
                    for (CaptureSessionState session : (AbstractCollection<CaptureSessionState>) sessions) {
                        // Only error code 5 closes surfaces. For any other code, each session is
                        // only dereferenced.
                        if (error == 5) {
                            Object lock;
                            lock = session.lock;
                            // The open state and the surface list are checked and the surfaces
                            // closed while the session's lock is held.
                            synchronized (lock) {
                                // A session that is not open, or has no surface list, is left
                                // alone even for error 5.
                                if (session.isOpened() && session.surfaces != null) {
                                    session.debugLog("Close DeferrableSurfaces for CameraDevice error.");
                                    for (DeferrableSurface surface : (ArrayList<DeferrableSurface>) session.surfaces) {
                                        surface.close();
                                    }
                                }
                                // Leaving the synchronized block releases the lock and moves on to
                                // the next session.
                                continue;
                            }
                        }
                        session.getClass();
                    }
                    return;
                }
            case 11:
                A.b(arg, (I1) target);
                return;
            case 12:
                B6.a((B6) target, arg);
                return;
            case 13:
                T1.y((T1) target, arg);
                return;
            case 14:
                s6_2.a((s6_2) target, arg);
                return;
            default:
                {
                    camera.video.VideoRecorder recorder = (camera.video.VideoRecorder) target;
                    int state = arg;
                    // The old state is kept so that only real transitions trigger actions; a
                    // repeated state is just logged.
                    int previous = recorder.videoSourceState;
                    recorder.videoSourceState = state;
                    if (previous != state) {
                        MessagingUtils.logDebug("Recorder", "Video source has transitioned to state: ".concat(AnimatableValue.toScaleType(state)));
                        // State 3 with no active recording cancels any pending retry and then
                        // calls onVideoSourceActive. For example, a change from 2 to 3 while idle
                        // clears retryTask before activation.
                        if (state == 3) {
                            if (recorder.activeRecording == null) {
                                camera.video.RetryTask retry = recorder.retryTask;
                                if (retry != null) {
                                    // The cancelled flag makes repeated cancellation a no-op. The
                                    // future is cancelled with false, so a retry that is already
                                    // running is not interrupted.
                                    if (!retry.cancelled) {
                                        retry.cancelled = true;
                                        Future future = retry.future;
                                        if (future != null) {
                                            future.cancel(false);
                                            retry.future = null;
                                        }
                                    }
                                    // retryTask is cleared even when it had already been
                                    // cancelled.
                                    recorder.retryTask = null;
                                }
                                recorder.onVideoSourceActive();
                            }
                        } else if (state == 2) {
                            Future timeout = recorder.sourceTimeout;
                            // cancel(false) returns true only if the timeout had not yet run or
                            // been cancelled. The video encoder is released only in that case, so
                            // a timeout that already fired does not lead to a second release.
                            if (timeout != null && timeout.cancel(false)) {
                                CodecEncoder encoder = recorder.videoEncoder;
                                if (encoder != null) {
                                    camera.video.VideoRecorder.releaseEncoder(encoder);
                                }
                            }
                        }
                    } else {
                        MessagingUtils.logDebug("Recorder", "Video source transitions to the same state: ".concat(AnimatableValue.toScaleType(state)));
                    }
                    return;
                }
        }
    }

    /**
     * The parameter order is target, arg, kind, which differs from the field order, so callers
     * must pass the kind last.
     */
    public DispatchTask(Object target, int arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Always selects kind 4, so run reports an event for the entry at arg.
     */
    public DispatchTask(CountedItem target, int arg, boolean flag) {
        this.kind = 4;
        this.target = target;
        this.arg = arg;
    }
}
