/*
 * Copies an input stream into a new .mp4 file inside a directory supplied by the saver and returns
 * that file. It has the same suspend-lambda shape as the plain file copy: create makes a bound
 * instance, and invoke runs invokeSuspend once. With no suspension point, the work finishes in
 * that call. Any throwable, checked ones included, leaves through rethrow unchanged.
 */
package app.imagefile;

import app.ads.AdManagerProvider;
import app.coroutine.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.performance.PerformanceClassProvider;
import app.photo.ImageUtilsKt;
import app.storage.TemporaryFileSaver;
import app.tls.MediaTypes;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.compose.ComposerKt;

public final class CopyVideoCoroutine extends SuspendLambda implements Function2 {
    public final TemporaryFileSaver request;
    public final InputStream input;

    public CopyVideoCoroutine(TemporaryFileSaver request, InputStream input, Continuation2 completion) {
        super(2, completion);
        this.request = request;
        this.input = input;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) { return new CopyVideoCoroutine(request, this.input, completion); }

    @Override
    public final Object invoke(Object o, Object o2) { return ((CopyVideoCoroutine) create((CoroutineScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            TemporaryFileSaver saver = request;
            // Fails fast with NullPointerException when request is null, before any file is
            // touched.
            saver.getClass();
            Object provider = saver.dirProvider;
            // The directory comes from the saver's dirProvider; both the provider and its value
            // are cast, so a different type throws ClassCastException.
            File dir = (File) ((AdManagerProvider) provider).get();
            String dirPath = dir.getPath();
            String name = ImageUtilsKt.generateUniqueName();
            // The path is the directory path followed by "/video_", a generated unique name and
            // ".mp4"; for directory /cache and name abc that gives /cache/video_abc.mp4.
            String path = ComposerKt.concat(dirPath, "/video_", name, ".mp4");
            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            Object dm = saver.service;
            int quality = MediaTypes.qualityFor((PerformanceClassProvider) dm);
            ImageUtilsKt.copyStream(input, out, quality);
            return file;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
