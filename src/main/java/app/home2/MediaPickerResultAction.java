/*
 * Coroutine body that runs after the media picker produces a result. It reads the picked list from
 * arguments and, when one is present, asks HomeScreen.runAfterHomeInterstitial to run a
 * PickedMediaHandler built from the same captured picker options, config, states and view models.
 * create and invoke follow the suspend lambda pattern: each start copies every captured field into
 * a fresh instance bound to the new continuation, and invokeSuspend then does the work without
 * ever suspending.
 */
package app.home2;

import app.dispatch.MutableState;
import app.dispatch.ValueHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ads2.AdManager;
import app.analytics.ProcessingViewModel;
import app.home.HomeViewModel;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutinestate.CoroutineState;
import picker.PickerOptions;
import pickerconfig.PickerConfig;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Helpers;

public final class MediaPickerResultAction extends SuspendLambda implements Function2 {
    public final MutableState arguments;
    public final PickerOptions pickerOptions;
    public final PickerConfig pickerConfig;
    public final MutableState selectedState;
    public final ProcessingViewModel analytics;
    public final HomeViewModel uriStrings;
    public final HomeScreen handler;
    public final AdManager tracker;
    public final ValueHolder repository;
    public final MutableState listState;
    public final MutableState loadingState;

    public MediaPickerResultAction(MutableState mutableState, PickerOptions pickerOptions, PickerConfig pickerConfig, MutableState mutableState2, ProcessingViewModel processingViewModel, HomeViewModel homeViewModel, HomeScreen homeScreen, AdManager adManager, ValueHolder valueHolder, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        // The arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.arguments = mutableState;
        this.pickerOptions = pickerOptions;
        this.pickerConfig = pickerConfig;
        this.selectedState = mutableState2;
        this.analytics = processingViewModel;
        this.uriStrings = homeViewModel;
        this.handler = homeScreen;
        this.tracker = adManager;
        this.repository = valueHolder;
        this.listState = mutableState3;
        this.loadingState = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every captured field is copied, so each coroutine start gets its own instance bound to
        // its own continuation.
        return new MediaPickerResultAction(this.arguments, this.pickerOptions, this.pickerConfig, this.selectedState, this.analytics, this.uriStrings, this.handler, this.tracker, this.repository, this.listState, this.loadingState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast here; neither create nor the body reads it.
        return ((MediaPickerResultAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        Helpers.throwOnFailure(obj);
        List list = (List) this.arguments.getValue();
        // A null list skips the call, so no interstitial step is requested and the coroutine just
        // completes with Unit.
        if (list != null) {
            HomeScreen.runAfterHomeInterstitial(this.uriStrings, this.tracker, new PickedMediaHandler(this.pickerOptions, list, this.pickerConfig, this.selectedState, this.analytics, this.uriStrings, this.handler, this.tracker, this.repository, this.listState, this.loadingState));
        }
        return Unit.INSTANCE;
    }
}
