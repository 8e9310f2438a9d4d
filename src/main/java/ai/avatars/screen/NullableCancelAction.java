/*
 * No-argument action that either launches a permission request through a nullable PermissionState
 * or falls back to another action, with kind picking the rule. Kinds 0 and 1 decide only on
 * whether a handle is present.
 */
package ai.avatars.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import permissions.PermissionGranted;
import permissions.PermissionState;

public final class NullableCancelAction implements Function0 {
    public final int kind;
    public final PermissionState handle;
    public final Function0 fallback;

    public NullableCancelAction(PermissionState handle, Function0 fallback, int i) {
        this.kind = i;
        this.handle = handle;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PermissionState handle = this.handle;
                if (handle != null) {
                    handle.launchRequest();
                } else {
                    fallback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                PermissionState handle2 = this.handle;
                if (handle2 != null) {
                    handle2.launchRequest();
                } else {
                    fallback.invoke();
                }
                return Unit.INSTANCE;
            default:
                PermissionState handle3 = this.handle;
                // Here the request is launched only while permission is not yet granted. A null
                // handle or a PermissionGranted status both run fallback instead, so fallback also
                // covers the already-granted case.
                if (handle3 != null && !(handle3.getStatus() instanceof PermissionGranted)) {
                    handle3.launchRequest();
                } else {
                    fallback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
