/*
 * Dialog button listener that hands each click, with its dialog and button index, to one of
 * several static handlers chosen by kind. Each handler receives the stored result object, cast to
 * the type that handler takes.
 */
package app.callbacks3;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.rc_2;

public final class DialogResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object result;
    public DialogResultClickListener(Object result, int kind) {
        this.kind = kind;
        this.result = result;
    }
    @Override
    public final void onClick(DialogInterface host, int which) {
        switch (this.kind) {
            case 0: {
                rc_2.b((JsResult)this.result, host, which);
            } break;
            case 1: {
                rc_2.c((JsResult)this.result, host, which);
            } break;
            case 2: {
                rc_2.a((JsResult)this.result, host, which);
            } break;
            // Every kind other than 0, 1 or 2 lands here, so result must then be an h_2, or the
            // cast throws ClassCastException.
            default: {
                com.vungle.ads.internal.presenter.h_2.a((com.vungle.ads.internal.presenter.h_2)this.result, host, which);
            } break;
        }
    }
}
