/*
 * Lets a back gesture run one of several kinds of action through Android's OnBackInvokedCallback.
 * The variant fixed at construction decides how the untyped target is cast and run.
 */
package app.callback;

import android.window.OnBackInvokedCallback;
import com.inmobi.ads.rendering.InMobiAdActivity;
import kotlin.jvm.functions.Function0;

public final class BackCallback implements OnBackInvokedCallback {

    public final int variant;
    public final Object target;

    public BackCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        switch (this.variant) {

            // Variants 0 and 1 cast the target directly, so it must already be a BackAction or a
            // Runnable. A null target throws here.
            case 0: {
                ((BackAction) this.target).invoke();
                break;
            }

            case 1: {
                ((Runnable) this.target).run();
                break;
            }

            case 2: {
                Function0 function0 = (Function0) this.target;
                // Only this variant checks for null; with a null target the back event does
                // nothing.
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            }
            
            default: {
                InMobiAdActivity.a((InMobiAdActivity) this.target);
                break;
            }
        }
    }
}
