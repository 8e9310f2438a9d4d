/*
 * Function2 that stores ten call arguments and two flag ints, and on invoke passes them together
 * with the supplied Composer to w1_2.e. The first argument must be a Composer and the second an
 * Integer. The Integer's value is unused, and calling getClass on it throws if it is null. The
 * result is Unit.
 */
package app.messages;

import com.google.android.gms.internal.measurement.w1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.unit.Density;

public final class MessageSender implements Function2 {
    public final Integer id;
    public final Density target;
    public final String text;
    public final long timestamp;
    public final CharSequence body;
    public final long delay;
    public final String subject;
    public final String tag;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final int flagsA;
    public final int flagsB;

    /**
     * Each argument is kept in the field of the same position; nothing is checked or transformed
     * here.
     */
    public MessageSender(Integer n, Density density, String string, long l, CharSequence charSequence, long l2, String string2, String string3, Function0 function0, Function0 function02, int n2, int n3) {
        this.id = n;
        this.target = density;
        this.text = string;
        this.timestamp = l;
        this.body = charSequence;
        this.delay = l2;
        this.subject = string2;
        this.tag = string3;
        this.onStart = function0;
        this.onEnd = function02;
        this.flagsA = n2;
        this.flagsB = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        object = (Composer)object;
        ((Integer)object2).getClass();
        // ComposeUtils.updateChangedFlags receives flagsA with its lowest bit forced on, and its
        // result is passed as the first flag argument, while flagsB goes through unchanged as the
        // last.
        int n4 = ComposeUtils.updateChangedFlags(this.flagsA | 1);
        int n3 = this.flagsB;
        // object2 is reused to hold onEnd, which is cast back to Function0 and passed as the tenth
        // argument, right after onStart.
        object2 = this.onEnd;
        Density density = this.target;
        String string = this.text;
        long l = this.timestamp;
        CharSequence charSequence = this.body;
        long l2 = this.delay;
        String string2 = this.subject;
        String string3 = this.tag;
        Function0 function0 = this.onStart;
        w1_2.e(this.id, density, string, l, charSequence, l2, string2, string3, function0, (Function0)object2, (Composer)object, n4, n3);
        return Unit.INSTANCE;
    }
}
