/*
 * Runs one boolean update on target, chosen by caseIndex. Case 0 switches a GlExecutor between
 * active and inactive, case 2 sets an ExoPlayerAdapter event flag, and case 3 sets a
 * CameraStateMachine's availability. Cases 1, 4 and 5, and any other value, pass flag to static
 * methods of d_2, f9_2, ub_2 and z4_2. target must have the type that its case casts to, or run
 * throws ClassCastException.
 */
package app.ads.vungle;

import android.content.Context;

import app.util.CameraControlException;

import app.app.worker.FutureChain;

import app.collections.LogTags;

import app.imaging.PlayerListenerBridge;

import app.ui.helpers.SequentialQueue;

import callback.ValueEmitter;

import camera.zoom.CameraController;
import camera.zoom.CameraStateMachine;
import camera.zoom.UpdateResolver;

import com.inmobi.media.f9_2;
import com.inmobi.media.ub_2;
import com.inmobi.media.z4_2;

import futures.DataConverter;

import player.ComponentListener;
import player.ExoPlayerAdapter;
import player.FlagChangedEvent;

/** Runs one of several state updates, chosen by {@link #caseIndex}. */
public final class StateRunnable implements Runnable {
    /** selects the update that is run */
    public final int caseIndex;
    /** object the update works on */
    public final Object target;
    /** value passed to the update */
    public final boolean flag;

    /**
     * This constructor fixes caseIndex at 1, so run() hands flag and target to d_2.e.
     */
    public StateRunnable(boolean flag, com.vungle.ads.internal.ui.d_2 target) {
        this.caseIndex = 1;
        this.flag = flag;
        this.target = target;
    }

    public StateRunnable(int caseIndex, Object target, boolean flag) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                GlExecutor control = (GlExecutor) this.target;
                boolean active = this.flag;
                // Nothing happens when the flag already matches, so posting the same value twice
                // has no effect.
                if (control.shutdownOnRelease != active) {
                    control.shutdownOnRelease = active;
                    if (active) {
                        // OptionsUpdateRunnable leaves released true when it stored options while
                        // the control was inactive; turning active applies them now.
                        if (control.released) {
                            CameraController controller = (CameraController) control.executor;
                            controller.getClass();
                            FutureChain.from(DataConverter.toFuture(new UpdateResolver(controller, 1)))
                                    .addListener(new OptionsAppliedListener(control, 0), (SequentialQueue) control.threadFuture);
                            control.released = false;
                            return;
                        }
                        return;
                    }
                    // On deactivation the pending completer is failed and cleared, but released is
                    // kept, so options stored earlier are still applied on the next activation.
                    CameraControlException error = new CameraControlException("The camera control has became inactive.");
                    ValueEmitter emitter = (ValueEmitter) control.pendingTasks;
                    if (emitter != null) {
                        emitter.fail(error);
                        control.pendingTasks = null;
                    }
                    return;
                }
                return;
            case 1:
                com.vungle.ads.internal.ui.d_2.e(this.flag, (com.vungle.ads.internal.ui.d_2) this.target);
                return;
            case 2:
                PlayerListenerBridge bridge = (PlayerListenerBridge) this.target;
                boolean enabled = this.flag;
                ComponentListener componentListener = bridge.componentListener;
                String str = LogTags.DEFAULT;
                ExoPlayerAdapter player = componentListener.player;
                // Event 23 is sent to listeners only when eventFlag actually changes value.
                if (player.eventFlag != enabled) {
                    player.eventFlag = enabled;
                    player.listeners.sendEvent(23, new FlagChangedEvent(enabled, 1));
                    return;
                }
                return;
            case 3:
                CameraStateMachine stateMachine = (CameraStateMachine) this.target;
                // This is an assignment, not a comparison. available always takes flag, and the
                // reopen check runs only when flag is true.
                if (stateMachine.available = this.flag) {
                    // tryOpen(false) is attempted only in states 4 and 5; every other state is
                    // left as it is.
                    if (stateMachine.state == 4 || stateMachine.state == 5) {
                        stateMachine.tryOpen(false);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                f9_2.z((f9_2) this.target, this.flag);
                return;
            case 5:
                ub_2.a((Context) this.target, this.flag);
                return;
            default:
                // Any caseIndex below 0 or above 5 ends here, with null as the middle argument.
                z4_2.a((z4_2) this.target, null, this.flag);
                return;
        }
    }
}
