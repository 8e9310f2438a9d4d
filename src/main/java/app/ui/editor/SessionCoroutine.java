/*
 * Carries a session repository, preference, settings and cache stores, a file helper, a density
 * and two callbacks into a suspend lambda run in a coroutine scope. create builds a new instance
 * per run with the same captured values and stores the scope passed to it in value. invoke then
 * runs invokeSuspend once. invokeSuspend rethrows a failed incoming result, reads the scope back
 * from value and completes with Unit in that single call.
 */
package app.ui.editor;

import app.cache.CacheStore;
import app.coroutine.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.prefs.PreferenceStore;
import app.session.SessionRepository;
import app.settings.SettingsStore;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.Density;
import ui.density.FileHelper;

public final class SessionCoroutine extends SuspendLambda implements Function2 {
    public final SessionRepository repository;
    public final PreferenceStore preferences;
    public final SettingsStore settings;
    public final app.cache.CacheStore cache;
    public final FileHelper fileHelper;
    public final Density resources;
    public final Function0 onStart;
    public final Function1 onResult;
    /**
     * Set only by create, to the scope argument; an instance built directly through the
     * constructor leaves it null.
     */
    public Object value;

    public SessionCoroutine(SessionRepository repository, PreferenceStore preferences, SettingsStore settings, CacheStore cache, FileHelper fileHelper, Density resources, Function0 onStart, Function1 onResult, Continuation2 completion) {
        super(2, completion);
        this.repository = repository;
        this.preferences = preferences;
        this.settings = settings;
        this.cache = cache;
        this.fileHelper = fileHelper;
        this.resources = resources;
        this.onStart = onStart;
        this.onResult = onResult;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        SettingsStore settings = this.settings;
        CacheStore cache = this.cache;
        FileHelper fileHelper = this.fileHelper;
        Density resources = this.resources;
        SessionCoroutine coroutine = new SessionCoroutine(repository, preferences, settings, cache, fileHelper, resources, onStart, onResult, completion);
        // This assignment must follow construction, since the constructor has no parameter for the
        // scope.
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o2) { return ((SessionCoroutine) create((CoroutineScope) o, (Continuation2) o2)).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception held by a failed result, so a resumed failure ends
        // the run here.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) value;
        return Unit.INSTANCE;
    }
}
