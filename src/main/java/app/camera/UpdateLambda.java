/*
 * Holds one deferred call to DestinationContent.renderDestination, keeping the content, entry,
 * controller and a flags int until invoke supplies the composer as its first argument.
 */
package app.camera;

import app.dispatch.l_2;
import app.dispatch.w_2;

import ja.k;
import ja.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateLambda implements Function2 {
    public final int kind;
    public final DestinationContent content;
    public final k entry;
    public final z_2 controller;
    public final int changed;

    public UpdateLambda(DestinationContent compositionScope, k modeState, z_2 recorderKey, int m, int i) {
        this.kind = i;
        this.content = compositionScope;
        this.entry = modeState;
        this.controller = recorderKey;
        this.changed = m;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        w_2 composer = (w_2) obj;
        ((Integer) num).intValue();
        // Both branches make the same call with the same fields, so kind does not change the
        // result.
        switch (kind) {
            case 0:
                DestinationContent CameraContent = content;
                k CameraActivityProxy = entry;
                z_2 CameraProxy = controller;
                int m = changed;
                // The lowest bit is set before the value goes through l_2.M; for example, changed
                // 4 becomes 5, and 5 stays 5.
                int updatedFlags = l_2.M(m | 1);
                CameraContent.renderDestination(CameraActivityProxy, CameraProxy, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                DestinationContent cameraContent = content;
                k cameraContent2 = entry;
                z_2 navHostController = controller;
                int m2 = changed;
                int updatedFlags2 = l_2.M(m2 | 1);
                cameraContent.renderDestination(cameraContent2, navHostController, composer, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
