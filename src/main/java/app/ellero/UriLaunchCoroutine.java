/*
 * Takes the first string from a list held in uriState, parses it as a Uri and hands it to the view
 * model's onImageSelected, calling registerArgumentKeys on the NavControllerHolder just before. A
 * null list, an empty list, a null first element or a null parse result each end the run without
 * either call. The body never suspends.
 */
package app.ellero;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import app.navigation.args.NavControllerHolder;

import app.zalrito.ZalriToViewModel;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.net.Uri;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class UriLaunchCoroutine extends SuspendLambda implements Function2 {

    public final MutableState uriState;
    public final NavControllerHolder analytics;
    public final ZalriToViewModel navigator;

    public UriLaunchCoroutine(MutableState mutableState, NavControllerHolder navControllerHolder, ZalriToViewModel zalriToViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.uriState = mutableState;
        this.analytics = navControllerHolder;
        this.navigator = zalriToViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        ZalriToViewModel zalriToViewModel = this.navigator;
        return new UriLaunchCoroutine(uriState, analytics, zalriToViewModel, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UriLaunchCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The state may hold null; only the first element is used, and any further entries are
        // ignored.
        List list = (List) this.uriState.getValue();
        if (list != null) {
            // getOrNull returns null for an empty list instead of throwing, so an empty list ends
            // the run here with no side effects.
            String str = (String) CollectionsKt.getOrNull(list, 0);
            if (str == null) {
                return Unit.INSTANCE;
            }
            Uri uri = Uri.parse(str);
            // Guards against a null parse result; in that case neither registerArgumentKeys nor
            // onImageSelected runs.
            if (uri == null) {
                return Unit.INSTANCE;
            }
            // Called only once a Uri is in hand, immediately before the image is passed to the
            // view model.
            this.analytics.registerArgumentKeys();
            this.navigator.onImageSelected(uri);
        }
        return Unit.INSTANCE;
    }
}
