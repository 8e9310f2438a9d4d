/*
 * Runs one of two short blocks, picked by kind, that carry the boolean in flashEnabled into the
 * controller. Kind 0 turns the flag into one of two s_2 values. If that value differs from the
 * controller's field a, kind 0 checks it, stores it, and, when a provider is attached, calls the
 * provider and queues a DispatchTask that holds the old value. Kind 1 passes 1 or 2 to the
 * controller's k method. Each invoke builds a fresh copy through create and runs its body at once.
 */
package app.camera;

import app.dispatch.i1_2;

import app.collections.DispatchTask;

import app.util.s_2;

import g1.c_2;
import g1.f_2;
import g1.r_2;

import mn.j_2;

import oq.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xa.t_2;

public final class FlashModeCoroutine extends j_2 implements Function2 {
    public final int kind;
    public final f_2 controller;
    public final i1_2 flashEnabled;

    public FlashModeCoroutine(f_2 flashController, i1_2 mutableState, kn.a_2 continuation, int i) {
        // The superclass gets arity 2 and the continuation, which matches the two-argument invoke.
        super(2, continuation);
        this.kind = i;
        this.controller = flashController;
        this.flashEnabled = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both branches behave the same, because create keeps the kind and invokeSuspend
                // does the branching.
                return ((FlashModeCoroutine) create((z_2) obj, (kn.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FlashModeCoroutine) create((z_2) obj, (kn.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        s_2 mode = null;
        c_2 cameraController = this.controller;
        switch (this.kind) {
            case 0:
                ln.a_2 coroutineSingletons = ln.a_2.COROUTINE_SUSPENDED;
                qr.d_2.D0(obj);

                // A true flag selects s_2.b and false selects s_2.c; the flag is unboxed, so a
                // null state value would throw here.
                if (((Boolean) this.flashEnabled.getValue())) {
                    mode = s_2.b;
                } else {
                    mode = s_2.c;
                }
                t_2.r();
                // An unchanged value skips everything below, so no DispatchTask is queued.
                if (cameraController.a != mode) {
                    final Integer lensFacing = mode.b();

                    // Screen flash mode (3) is rejected for any lens facing other than 0.
                    if (cameraController.d.G() == 3 &&
                            lensFacing != null && lensFacing.intValue() != 0) {
                        throw new IllegalStateException(
                                "Not a front camera despite setting FLASH_MODE_SCREEN");
                    }
                    // The previous value is saved before it is overwritten so the queued task can
                    // carry it.
                    final s_2 oldMode = cameraController.a;
                    cameraController.a = mode;
                    r_2 provider = cameraController.l;
                    // With no provider the new value is still stored, but nothing is called and
                    // nothing is queued.
                    if (provider != null) {
                        provider.b(cameraController.c, cameraController.d, cameraController.e, cameraController.f);
                        cameraController.n(new DispatchTask(11, cameraController, oldMode));
                    }
                }

                return Unit.INSTANCE;
            default:
                ln.a_2 coroutineSingletons2 = ln.a_2.COROUTINE_SUSPENDED;
                qr.d_2.D0(obj);
                // For example, true sends 1 and false sends 2.
                cameraController.k(((Boolean) this.flashEnabled.getValue()).booleanValue() ? 1 : 2);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final kn.a_2 create(Object obj, kn.a_2 continuation) {
        switch (this.kind) {
            case 0:
                // Any kind other than 0 is rebuilt as 1, and invokeSuspend runs the same default
                // branch for it.
                return new FlashModeCoroutine(this.controller, this.flashEnabled, continuation, 0);
            default:
                return new FlashModeCoroutine(this.controller, this.flashEnabled, continuation, 1);
        }
    }
}
