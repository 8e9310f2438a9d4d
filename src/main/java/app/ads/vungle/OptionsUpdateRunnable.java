/*
 * Applies a new capture-option request on the GlExecutor's queue. It sets released, fails and
 * drops any completer still held in pendingTasks, and stores the given completer in its place.
 * When shutdownOnRelease is true, the update starts at once through an UpdateResolver future, with
 * OptionsAppliedListener attached, and released is cleared. Otherwise released stays true and the
 * update waits for StateRunnable case 0 to turn the control active. Case 0 and every other index
 * run the same steps.
 */
package app.ads.vungle;

import app.util.CameraControlException;

import app.app.worker.FutureChain;

import app.ui.helpers.SequentialQueue;

import callback.ValueEmitter;

import camera.zoom.CameraController;
import camera.zoom.UpdateResolver;

import futures.DataConverter;

/** Replaces the pending completer and applies the updated options while the control is active. */
public final class OptionsUpdateRunnable implements Runnable {
    public final int caseIndex;
    public final GlExecutor owner;
    public final ValueEmitter completer;

    public OptionsUpdateRunnable(GlExecutor owner, ValueEmitter completer, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                {
                    GlExecutor owner = this.owner;
                    // Set first, so that if the control is inactive the flag stays true and
                    // StateRunnable case 0 starts the apply once shutdownOnRelease becomes true.
                    owner.released = true;
                    CameraControlException error =
                            new CameraControlException(
                                    "Camera2CameraControl was updated with new options.");
                    // Only one completer is kept at a time. An earlier one is failed with this
                    // error before the new one replaces it, so its waiter gets a result instead of
                    // being dropped.
                    ValueEmitter emitter = (ValueEmitter) owner.pendingTasks;
                    if (emitter != null) {
                        emitter.fail(error);
                        owner.pendingTasks = null;
                    }
                    owner.pendingTasks = completer;
                    // shutdownOnRelease is the flag StateRunnable case 0 copies from its active
                    // argument; while it is false nothing is applied here.
                    if (owner.shutdownOnRelease) {
                        CameraController controller = (CameraController) owner.executor;
                        // getClass() throws NullPointerException when executor is null, before any
                        // future is built.
                        controller.getClass();
                        // The listener runs on the same threadFuture queue, so it is serialized
                        // with the other tasks that read and write these owner fields.
                        FutureChain.from(DataConverter.toFuture(new UpdateResolver(controller, 1)))
                                .addListener(
                                        new OptionsAppliedListener(owner, 0), (SequentialQueue) owner.threadFuture);
                        // Cleared once the apply has been started, so a later activation in
                        // StateRunnable does not start it a second time.
                        owner.released = false;
                        return;
                    }
                    return;
                }
            default:
                {
                    GlExecutor owner = this.owner;
                    owner.released = true;
                    CameraControlException error =
                            new CameraControlException(
                                    "Camera2CameraControl was updated with new options.");
                    ValueEmitter emitter = (ValueEmitter) owner.pendingTasks;
                    if (emitter != null) {
                        emitter.fail(error);
                        owner.pendingTasks = null;
                    }
                    // Same ordering as case 0: the old completer is failed before the new one is
                    // stored.
                    owner.pendingTasks = completer;
                    if (owner.shutdownOnRelease) {
                        CameraController controller = (CameraController) owner.executor;
                        controller.getClass();
                        FutureChain.from(DataConverter.toFuture(new UpdateResolver(controller, 1)))
                                .addListener(
                                        new OptionsAppliedListener(owner, 0), (SequentialQueue) owner.threadFuture);
                        owner.released = false;
                        return;
                    }
                    return;
                }
        }
    }
}
