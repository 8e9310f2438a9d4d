/*
 * Coroutine body that, when the view model's isPremium is false, chooses one of two fixed pairs of
 * weekly and yearly product IDs by the Boolean held in flag. It stores that pair on the view model
 * and then launches LoadPurchaseDataCoroutine in the view model's own scope. It runs straight
 * through without suspending, and a premium view model is left untouched with nothing launched.
 */
package app.billing2;

import purchase.LoadPurchaseDataCoroutine;
import purchase.PurchaseViewModel;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BillingPlanSetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;
    public final PurchaseViewModel viewModel;

    public BillingPlanSetup(PurchaseViewModel purchaseViewModel, MutableState stateA, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = purchaseViewModel;
        this.flag = stateA;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The obj argument is ignored; the new instance shares the same view model and flag state
        // and is bound to the given completion.
        return new BillingPlanSetup(this.viewModel, this.flag, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingPlanSetup) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Unboxing the state's value means a null value throws NullPointerException here, before
        // any field is changed.
        boolean useNewProducts = (Boolean) this.flag.getValue();
        PurchaseViewModel purchaseViewModel = this.viewModel;
        if (!purchaseViewModel.isPremium) {
            if (useNewProducts) {
                purchaseViewModel.weeklyProductId = "2025.04.02.all.week.price10us.3d.main";
                purchaseViewModel.yearlyProductId = "2025.04.02.all.year.price80.notrial.main";
            } else {
                purchaseViewModel.weeklyProductId = "2025.01.15.all.week.price5us.3d.main";
                purchaseViewModel.yearlyProductId = "2025.01.13.all.year.price40.notrial.main";
            }
            // This is launched only after both IDs are assigned, so the load starts with the pair
            // chosen above.
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(purchaseViewModel), null, null, new LoadPurchaseDataCoroutine(purchaseViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
