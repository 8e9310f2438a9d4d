/*
 * Each kind is meant for one role: mapping models to outputs (2, 12, 16, 26), logging
 * frame-processing errors (28), building media extractor arrays (7, 17, 20 to 24), creating
 * components from a dependency container (1, 4, 5, 6), or producing fixed task results (9, 18). A
 * method called with a kind it does not list takes its default branch. Insets handling, object
 * stream creation, cancel and onScheduled ignore kind altogether. Callers must build it with the
 * kind that matches the interface they pass it as, because nothing checks the pairing.
 */
package app.dispatch;

import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.Set;

import app.arch.Mapper;
import app.capture.CaptureConfig;
import app.capture.CaptureOption;
import app.collect.ArraySeq;
import app.collect.ImmutableSeq;
import app.collect.SeqDefaults;
import com.google.firebase.components.ComponentFactory;
import app.components.QualifiedKey;
import app.decoder.DecoderOutput;
import app.extractor.ExtractorFactory;
import app.extractor.MediaExtractor;
import androidx.media3.exoplayer.source.chunk.ChunkExtractor;
import app.extractor.container.ContainerExtractor;
import app.extractor.sample.SampleExtractor;
import app.extractor.stream.FrameExtractor;
import app.extractor.stream.HeaderExtractor;
import app.extractor.stream.PacketExtractor;
import app.extractor.stream.PayloadReaderFactory;
import app.extractor.stream.SyncFrameExtractor;
import app.extractor.stream.TransportExtractor;
import androidx.window.core.Bounds;
import app.graphics.BoundsShape;
import app.graphics.ShapeHolder;
import app.hooks.Hook;
import app.insets.InsetsListener;
import app.insets.WindowInsetsState;
import app.locale.LiveValueHolder;
import app.mediaprocessing.ErrorListener;
import app.mediaprocessing.FrameProcessingException;
import app.mediautil.MediaLog;
import app.mediautil.TimeOffset;
import app.messaging.MessageEvent;
import app.parsing.ParserDefaults;
import app.parsing.ParserFactory;
import app.settings.ConfigSnapshot;
import app.settings.ConfigUpdate;
import app.tasks.TaskCallback;
import app.transport.ScheduleCallback;
import com.google.android.datatransport.Transformer;
import app.versions.UserAgentProvider;
import app.versions.VersionEntry;
import app.versions.VersionRegistry;
import camera.zoom.DependencyContainer;

// One class serves several callback interfaces; kind selects the behaviour of each call.
public final class ServiceRegistrar implements Cancellable, ComponentFactory, Mapper, Transformer, ExtractorFactory,
        Continuation, Hook, ScheduleCallback, InsetsListener, com.vungle.ads.internal.util.e_2, TaskCallback,
        SuccessContinuation, ErrorListener {
    /**
     * Fixed at construction and read by every switch below; unlisted values fall to each method's
     * default case.
     */
    public final int kind;

    public ServiceRegistrar(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object model) {
        // Kind 2 returns null for any list, 12 encodes a message to bytes, 16 unwraps decoder
        // data, 26 wraps bounds in a shape, and any other kind reads the shape from a ShapeHolder.
        switch (this.kind) {
            case 2:
                List areas = (List) model;
                CaptureOption option = CaptureConfig.DEFAULT_OPTION;
                return null;
            case 12:
                MessageEvent message = (MessageEvent) model;
                // getClass throws NullPointerException for a null message, so a null input fails
                // before any encoding starts.
                message.getClass();
                LiveValueHolder liveValueHolder = com.google.firebase.messaging.q_2.a;
                // The same null check, applied to the shared encoder holder.
                liveValueHolder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // If encoding throws IOException, the bytes written so far are returned instead of
                // an error.
                try {
                    liveValueHolder.encode(message, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            case 16:
                return ((DecoderOutput) model).data;
            case 26:
                return new BoundsShape((Bounds) model);
            default:
                // Kinds other than 2, 12, 16 and 26 expect a ShapeHolder; any other model type
                // fails with ClassCastException.
                return ((ShapeHolder) model).shape;
        }
    }

    @Override
    public void onError(FrameProcessingException exception) {
        // Kind 28 logs under the base shader program tag, and every other kind uses the debug view
        // tag; the exception is only logged and never rethrown.
        switch (this.kind) {
            case 28:
                MediaLog.logError("BaseGlShaderProgram", "Exception caught by default BaseGlShaderProgram errorListener.", exception);
                return;
            default:
                MediaLog.logError("DebugViewShaderProgram", "Exception caught by errorListener.", exception);
                return;
        }
    }

    /**
     * Scheduling failures are ignored for every kind.
     */
    @Override
    public void onScheduled(Exception e) {
    }

    /**
     * Does nothing for any kind.
     */
    @Override
    public void cancel() {
    }

    @Override
    public MediaExtractor[] createExtractors() {
        // Each call returns a one-element array holding a newly created extractor, so extractor
        // state is not shared between calls.
        switch (this.kind) {
            case 7:
                return new MediaExtractor[]{new ContainerExtractor()};
            case 17:
                return new MediaExtractor[]{new ChunkExtractor()};
            case 20:
                return new MediaExtractor[]{new FrameExtractor()};
            case 21:
                return new MediaExtractor[]{new SyncFrameExtractor()};
            case 22:
                return new MediaExtractor[]{new HeaderExtractor()};
            case 23:
                return new MediaExtractor[]{new PacketExtractor()};
            case 24:
                // Kind 24 builds a transport extractor with a zero time offset, a payload reader
                // factory over the empty format list, and the default parser factory.
                TimeOffset timeOffset = new TimeOffset(0L);
                ImmutableSeq emptySeq = SeqDefaults.EMPTY_SEQ;
                ArraySeq formats = ArraySeq.EMPTY;
                PayloadReaderFactory readerFactory = new PayloadReaderFactory(formats);
                ParserFactory parserFactory = ParserDefaults.DEFAULT;
                return new MediaExtractor[]{new TransportExtractor(1, parserFactory, timeOffset, readerFactory)};
            default:
                // Kinds not listed above, including those meant for other interfaces, get a sample
                // extractor.
                return new MediaExtractor[]{new SampleExtractor()};
        }
    }

    @Override
    public WindowInsetsState onApplyInsets(View view, WindowInsetsState insets) {
        // Delegated for every kind.
        return com.vungle.ads.internal.ui.a_2.a(view, insets);
    }

    @Override
    public Object create(DependencyContainer container) {
        // Kinds 1, 4, 5 and 6 delegate to registrar factory methods; the default builds a user
        // agent provider from the set of version entries and the shared registry.
        switch (this.kind) {
            case 1:
                return AbtRegistrar.a(container);
            case 4:
                return TransportRegistrar.c(container);
            case 5:
                return TransportRegistrar.b(container);
            case 6:
                return TransportRegistrar.a(container);
            default:
                Set versions = container.getAll(QualifiedKey.of(VersionEntry.class));
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked creation: the first read skips the lock once the registry exists,
                // and the second read inside the lock stops two racing threads from each storing a
                // new registry.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentProvider(versions, registry);
        }
    }

    @Override
    public ObjectInputStream provideObjectInputStream(InputStream stream) throws IOException {
        // Delegated for every kind.
        return com.vungle.ads.internal.util.f_2.a(stream);
    }

    @Override
    public Object then(Task task) {
        // Kind 9 maps any task to 403 and every other kind to -1; the task itself is never
        // inspected.
        switch (this.kind) {
            case 9:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public Task then(Object result) {
        // Both branches cast the result to their config type and return an already-completed task
        // holding null; a result of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 18:
                ConfigSnapshot snapshot = (ConfigSnapshot) result;
                return Tasks.forResult(null);
            default:
                ConfigUpdate update = (ConfigUpdate) result;
                return Tasks.forResult(null);
        }
    }
}
