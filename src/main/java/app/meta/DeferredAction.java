/*
 * Packs up to five captured values and a kind code into a no-argument function whose meaning
 * depends on kind. Kind 0 fetches through a repository, using type attributes enriched from a
 * loader and a qualifier holder. Any other kind launches a block on an executor. Each field is
 * cast to the type its branch expects, so pairing a kind with the wrong values throws
 * ClassCastException.
 */
package app.meta;

import app.talnerix.TalneRixRepository;
import app.functional.AbstractLambda;
import app.loader.AvatarRequest;
import app.loader.LoaderHolder;
import app.loader.LoaderState;
import app.loader.LoaderStatus;
import app.qualifiers.TypeQualifierHolder;
import app.storage.TemporaryFileSaver;
import app.tasks.BoostformerTool;
import androidx.arch.core.executor.TaskExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.density.FileHelper;

public final class DeferredAction extends AbstractLambda implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    // Selects which action invoke() runs.
    public final int kind;

    public DeferredAction(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        super(0);
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                TalneRixRepository repo = (TalneRixRepository) ((TemporaryFileSaver) first).service;
                LoaderHolder holder = (LoaderHolder) fourth;
                LoaderState state = holder.getState();
                // A loader with no state yields a null status, which is passed on to the copy as
                // is.
                LoaderStatus status = state != null ? state.getStatus() : null;
                TypeAttributes attrs = (TypeAttributes) third;
                // Attributes are copied twice: first carrying the loader status, then the
                // qualifiers from fifth. The request and the second copy go to fetch.
                TypeAttributes copied = TypeAttributes.copy(attrs, null, false, null, status, 31);
                TypeAttributes copied2 = TypeAttributes.copy(copied, null, ((TypeQualifierHolder) fifth).getQualifiers(), null, null, 59);
                AvatarRequest request = (AvatarRequest) second;
                return repo.fetch(request, copied2);
            }
            default: {
                Function0 block = (Function0) second;
                TaskExecutor executor = (TaskExecutor) first;
                executor.launch(block, (BoostformerTool) third, (String) fourth, (FileHelper) fifth);
                return Unit.INSTANCE;
            }
        }
    }
}
