/*
 * Holds the inputs for UiHelpers.VideoPlayerScreen and, on each invoke, renders that screen with
 * them, casting the first argument to w_2 and passing l_2.M(1) as the flags.
 */
package app.ui.compose;

import app.dispatch.l_2;
import app.dispatch.w_2;

import android.net.Uri;

import java.util.List;

import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExportFunction1 implements Function2 {
    public final Uri uri;
    public final long startMs;
    public final long endMs;
    public final long durationMs;
    public final List ranges;
    public final Function1 callback;

    /**
     * The second argument is not read; the flag value is always computed from the constant 1.
     */
    @Override
    public Object invoke(Object composerObj, Object changed) {
        w_2 composer= (w_2)composerObj;
        int flags=l_2.M(1);

        UiHelpers.VideoPlayerScreen(uri,startMs,endMs,durationMs,ranges,callback,composer,flags);

        return Unit.INSTANCE;
    }

    /**
     * The ranges list is stored by reference, so later changes to it are visible on the next
     * invoke; the trailing int is not kept.
     */
    public ExportFunction1(Uri uri,  long startMs,  long endMs,  long durationMs,  List ranges, Function1 callback,                            int i) {
        Function1 savedCallback=callback;

        this.uri=uri;
        this.startMs=startMs;
        this.endMs =endMs;
        this.durationMs =durationMs;
        this.ranges=ranges;
        this.callback=savedCallback;
           }
}
