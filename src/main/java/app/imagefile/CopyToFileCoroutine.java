/*
 * Writes an input stream into a new file and returns that file, as a two-argument suspend lambda
 * run inside a coroutine scope. invoke builds a fresh instance through create and runs
 * invokeSuspend once. There is no suspension point, so the whole copy happens in that single call,
 * and any throwable from it reaches the caller unchanged.
 */
package app.imagefile;

import app.coroutine.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.photo.ImageUtilsKt;
import app.performance.PerformanceClassProvider;
import app.storage.TemporaryFileSaver;
import app.tls.MediaTypes;
import kotlinx.coroutines.CoroutineScope;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CopyToFileCoroutine extends SuspendLambda implements Function2 {
    public final TemporaryFileSaver request;
    public final InputStream input;

    public CopyToFileCoroutine(TemporaryFileSaver request, InputStream input, Continuation2 completion) {
        super(2, completion);
        this.request = request;
        this.input = input;
    }

    /**
     * Each run gets its own instance bound to the given completion; the scope argument is not
     * kept.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) { return new CopyToFileCoroutine(request, this.input, completion); }

    @Override
    public final Object invoke(Object o, Object o2) { return ((CopyToFileCoroutine) create((CoroutineScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(result);
            TemporaryFileSaver saver = request;
            // The target file comes from TemporaryFileSaver.createFile, so its name and directory
            // are decided there, not here.
            File file = TemporaryFileSaver.createFile(saver);
            FileOutputStream out = new FileOutputStream(file);
            Object dm = saver.service;
            // The int handed to copyStream is derived from the saver's service, which must be a
            // PerformanceClassProvider or the cast throws ClassCastException.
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
