/*
 * Runs once per invoke. When useCheck is set, it reports through onResult whether target equals
 * any entry of allowed, ignoring case; otherwise it calls onNoCheck and reports nothing. Every
 * kind value performs this same check, and invoke always returns Unit.
 */
package app.pages;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Checks the target against the allowed values and reports the result, or runs the fallback when checking is off.
 */
public final class ContainsCheckAction implements Function0 {
    public final int kind;
    public final boolean useCheck;
    public final Set allowed;
    public final Function1 onResult;
    public final Function0 onNoCheck;
    public final String target;

    public ContainsCheckAction(boolean useCheck, Set allowed, Function1 onResult, Function0 onNoCheck, String target, int kind) {
        this.kind = kind;
        this.useCheck = useCheck;
        this.allowed = allowed;
        this.onResult = onResult;
        this.onNoCheck = onNoCheck;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                if (useCheck) {
                    Iterable iterable = allowed;
                    boolean contains = false;
                    // An empty collection skips iteration and reports false. Otherwise entries are
                    // compared in order and the loop stops at the first match. Each entry is cast
                    // to String, so a non-String entry reached before a match throws
                    // ClassCastException.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            // The comparison ignores case: target "PNG" against {"jpg", "png"}
                            // matches on the second entry and reports true.
                            if (StringsKt.equals(target, (String) it.next(), true)) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    // The result is boxed as a Boolean because onResult is a Function1 taking an
                    // object.
                    Boolean result = contains;
                    onResult.invoke(result);
                } else {
                    // With checking off, onResult is not called at all.
                    onNoCheck.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                if (useCheck) {
                    Iterable iterable = allowed;
                    boolean contains = false;
                    // Same membership test as kind 0.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        Iterator it = iterable.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            if (StringsKt.equals(target, (String) it.next(), true)) {
                                contains = true;
                                break;
                            }
                        }
                    }
                    Boolean result = contains;
                    onResult.invoke(result);
                } else {
                    onNoCheck.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
