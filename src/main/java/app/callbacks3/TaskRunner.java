/*
 * Runnable holding one target object and an integer kind that selects what run does with it. Most
 * kinds cast the target to the class a handler takes and pass it to a single static method. A few
 * kinds carry inline logic: releasing a video surface after detaching players from it, unbinding
 * camera use cases and deactivating their cameras under the repository lock, logging a recorder
 * timeout that may deactivate the encoder surface, retrying video setup, and refreshing controls,
 * a loader and text styles. The target's runtime type must match the kind, or the cast throws
 * ClassCastException.
 */
package app.callbacks3;

import android.graphics.SurfaceTexture;
import android.net.Network;
import android.os.Trace;
import android.view.Surface;
import android.webkit.WebView;

import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk;

import app.util.ResultHolder;

import app.work.SyncCounter;

import com.inmobi.media.P4;
import com.inmobi.media.U4;
import com.inmobi.media.a2_2;
import com.inmobi.media.b_2;
import com.inmobi.media.e4_2;
import com.inmobi.media.g3_2;
import com.inmobi.media.ga;
import com.inmobi.media.nf_2;
import com.inmobi.media.p5_2;
import com.inmobi.media.s2_2;
import com.inmobi.media.t3_2;
import com.inmobi.media.v1_2;
import com.inmobi.media.z1_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;

import app.dispatch6.DetectionType;

import com.google.firebase.encoders.config.EncoderConfig;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import app.home.loader.HomeLoader;

import app.util5.ObjectHolder;

import app.camera.CameraEntry;
import app.camera.CameraKey;
import app.camera.CameraRepository;

import app.controls.ControlItem;

import app.host.AdHost;

import app.player.SurfaceListener;

import app.recorder.RecorderTask;
import app.recorder.VideoRecorder;
import app.recorder.VideoSetup;

import app.messaging.MessagingUtils;

import app.startup.StartupInit;

import app.events.ValueEmitter;

import mintegral.SubscriberTask;

import app.text.TextStyles;

import app.trace.TraceUtils;

import app.video.VideoSurface;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 23 have their own case, and any other value reaches
     * the TextStyles branch.
     */
    public final int kind;
    /**
     * Its class must suit the branch that kind picks; it is not checked before the cast.
     */
    public final Object target;
    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                P4.a((P4)this.target);
            } break;
            case 1: {
                U4.a((U4)this.target);
            } break;
            case 2: {
                a2_2.a((a2_2)this.target);
            } break;
            case 3: {
                b_2.b((b_2)this.target);
            } break;
            case 4: {
                com.inmobi.media.e0_2.a((com.inmobi.media.e0_2)this.target);
            } break;
            case 5: {
                com.inmobi.media.e1_2.a((com.inmobi.media.e1_2)this.target);
            } break;
            case 6: {
                g3_2.a((g3_2)this.target);
            } break;
            case 7: {
                ga.a((ga)this.target);
            } break;
            case 8: {
                nf_2.a((nf_2)this.target);
            } break;
            case 9: {
                // Here the handler class and the target class differ: p5_2.a is called with an
                // e4_2.
                p5_2.a((e4_2)this.target);
            } break;
            case 10: {
                s2_2.a((WebView)this.target);
            } break;
            case 11: {
                t3_2.b((Network)this.target);
            } break;
            case 12: {
                // Kinds 12 and 13 both call v1_2.b. The overload is chosen at compile time by the
                // cast, String here and k in the next case.
                v1_2.b((String)this.target);
            } break;
            case 13: {
                v1_2.b((com.inmobi.media.k)this.target);
            } break;
            case 14: {
                z1_2.a((z1_2)this.target);
            } break;
            case 15: {
                ControlItem.refresh((ControlItem)this.target);
            } break;
            case 16: {
                // Teardown runs in a set order. First every listener's player has its video output
                // cleared, then the texture and surface are released, and finally both fields are
                // nulled, so a later run finds nothing to release.
                VideoSurface holder = (VideoSurface)this.target;
                Surface surface = holder.surface;
                // Players are detached only when a Surface exists; with a null surface the
                // listeners are left untouched.
                if (surface != null) {
                    // A CopyOnWriteArrayList iterator walks a snapshot, so listeners added or
                    // removed during the loop do not make it throw.
                    Iterator listenerIterator = ((CopyOnWriteArrayList)holder.listeners).iterator();
                    while (listenerIterator.hasNext()) {
                        SurfaceListener listener = (SurfaceListener)listenerIterator.next();
                        listener.player.setVideoOutput(null);
                    }
                }
                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                // Each release is guarded on its own, so either the texture or the surface may
                // already be null.
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                holder.surfaceTexture = null;
                holder.surface = null;
            } break;
            case 17: {
                SyncCounter counter = (SyncCounter)this.target;
                // The trace label goes through truncateTraceName before it reaches
                // Trace.beginSection.
                Trace.beginSection(TraceUtils.truncateTraceName("CX:unbindAll"));
                CameraRepository repository;
                Object useCases;
                try {
                    AdHost.checkThread();
                    SyncCounter.setState(counter, 0);
                    ((CameraRepository) counter.repository).unbind(((HashSet)counter.useCases));
                    repository = ((CameraRepository)counter.repository);
                    useCases = ((HashSet)counter.useCases);
                } catch (Throwable error) {
                    // endSection must run on both paths so the trace section is closed even when
                    // unbinding throws; the error is then rethrown unchanged.
                    Trace.endSection();
                    throw error;
                }
                Trace.endSection();
                // Camera lookups and deactivation happen under repository.lock, so the map is read
                // and acted on within one locked block.
                synchronized (repository.lock) {
                    if (useCases == null) {
                        // No explicit set: every registered camera is handled
                        Iterator iterator = repository.cameras.keySet().iterator();

                        while(true) {
                            if(!iterator.hasNext()) break;

                            CameraKey key = (CameraKey)iterator.next();
                            if (repository.cameras.containsKey(key)) {
                                repository.deactivate((CameraEntry)repository.cameras.get(key));
                            }
                        }
                        // return leaves run directly, so this case needs no break; both of its
                        // paths end this way.
                        return;
                    }
                    HashSet useCaseSet = (HashSet) useCases;
                    Iterator useCaseIterator = useCaseSet.iterator();
                    while (true) {
                        if (useCaseIterator.hasNext()) {
                            CameraKey key = (CameraKey) useCaseIterator.next();
                            // A use case whose key the repository does not hold is skipped rather
                            // than passed to deactivate.
                            if (repository.cameras.containsKey(key)) {
                                repository.deactivate((CameraEntry) repository.cameras.get(key));
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
            case 18: {
                InMobiUnifiedIdService.a((InMobiUserDataModel)this.target);
            } break;
            case 19: {
                InMobiUnifiedIdService.b((InMobiUnifiedIdInterface)this.target);
            } break;
            case 20: {
                DetectionType source = (DetectionType)this.target;
                // The timeout is always logged; the encoder surface is deactivated only when the
                // shared store holds an entry for DeactivateEncoderSurfaceBeforeStopEncoderQuirk.
                MessagingUtils.logDebug("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");

                if (StartupInit.sharedStore.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk.class) != null) {
                    VideoRecorder.deactivateEncoderSurface(source);
                }
            } break;
            case 21: {
                // The target is an ObjectHolder whose second slot carries the VideoSetup.
                VideoSetup setup = (VideoSetup)((ObjectHolder)this.target).second;
                // A cancelled setup stops the retry at this point: nothing is logged or scheduled.
                if (setup.cancelled) {
                    return;
                }
                MessagingUtils.logDebug("Recorder", "Retry setupVideo #" + setup.retryCount);
                ResultHolder result = setup.result;
                EncoderConfig config = setup.config;
                VideoRecorder recorder = setup.recorder;

                // Retries by waiting on the recorder's video future, then running a SubscriberTask
                // of kind 26 with the same setup, result holder and config on the recorder's
                // executor.
                recorder.videoFuture().addListener(new SubscriberTask(setup, result, config, 26), recorder.executor);
            } break;
            case 22: {
                ((RecorderTask)this.target).execute();
            } break;
            // Emits null through the loader's emitter.
            case 23: {
                ((ValueEmitter)((HomeLoader)this.target).emitter).emit(null);
            } break;
            // Every kind above 23, and any negative kind, reaches here and requires a TextStyles
            // target.
            default: {
                ((TextStyles)this.target).update();
            } break;
        }
    }
}
