/*
 * Runs a coroutine body that reads a nullable Integer click action from Compose State and acts on
 * it once per launch. create copies the three captured references into a new instance on a fresh
 * continuation, and invoke builds that copy and runs invokeSuspend with Unit. The body never
 * suspends and always ends with Unit.
 */
package app.bottombar;

import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import app.navargs.NavControllerArguments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClickActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final State clickAction;
    public final NavControllerArguments navArgs;
    public final NavController navigationController;

    public ClickActionCoroutine(State clickAction, NavControllerArguments navArgs, NavController navigationController, Continuation continuation) {
        super(2, continuation);
        this.clickAction = clickAction;
        this.navArgs = navArgs;
        this.navigationController = navigationController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new ClickActionCoroutine(this.clickAction, this.navArgs, this.navigationController, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ClickActionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before any state is read.
        ResultKt.throwOnFailure(result);
        Integer value = (Integer) this.clickAction.getValue();
        // A null action skips both the navigation and the CLICK_ACTION call. Any non-null value,
        // say 3, skips navigateUp but still reaches that call.
        if (value != null) {
            int intValue = value.intValue();
            NavControllerArguments navControllerArguments = this.navArgs;
            // Only value 0 calls navigateUp() on the navigation controller.
            if (intValue == 0) {
                this.navigationController.navigateUp();
            }
            // Called after the optional navigateUp, with the arguments captured in navArgs.
            com.bumptech.glide.c_2.o(navControllerArguments, "CLICK_ACTION");
        }
        return Unit.INSTANCE;
    }
}
