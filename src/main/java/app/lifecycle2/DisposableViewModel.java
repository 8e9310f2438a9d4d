/*
 * Runs a pending-work check from a scoped component when the ViewModel is cleared.
 */
package app.lifecycle2;

import androidx.lifecycle.ViewModel;
import app.di2.ScopedComponent;
import app.tls.MediaTypes;
import app.util.ObjectHolder;
import app.viewmodel.MainThreadChecker;

public final class DisposableViewModel extends ViewModel {
    public final ScopedComponent bus;
    public final ObjectHolder owner;

    public DisposableViewModel(ScopedComponent bus, ObjectHolder owner) {
        this.bus = bus;
        this.owner = owner;
    }

    /**
     * onCleared looks the component up through MediaTypes.getInstance with bus, then asks the
     * first provider's MainThreadChecker to assertNoPending.
     */
    @Override
    public final void onCleared() {
        ScopedComponent component = (ScopedComponent) (ComponentEntryPoint) MediaTypes.getInstance(ComponentEntryPoint.class, bus);
        ((MainThreadChecker) component.firstProvider.get()).assertNoPending();
    }
}
