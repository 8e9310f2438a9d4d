package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

/**
 * Joins the app's activity component to Hilt's view-model factory (hiltViewModel() of an activity
 * or of a nav entry), in place of the generated Hilt components: the view models the app's graph
 * makes, by class, each from the saved state of the entry it is asked for.
 */
public abstract class AppViewModelEntryPoint implements HiltViewModelFactory.ActivityCreatorEntryPoint, GeneratedComponent {
    /** The view models the app makes, by class, each from its owner's saved state. */
    protected abstract Map<Class<?>, Function1<SavedStateHandle, ViewModel>> viewModelFactories();

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        for (Class<?> type : viewModelFactories().keySet()) keys.put(type, true);
        return keys;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new Builder(viewModelFactories());
    }

    private static final class Builder implements ViewModelComponentBuilder {
        private final Map<Class<?>, Function1<SavedStateHandle, ViewModel>> factories;
        private SavedStateHandle savedStateHandle;

        Builder(Map<Class<?>, Function1<SavedStateHandle, ViewModel>> factories) {
            this.factories = factories;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            return this;
        }

        @Override
        public ViewModelComponent build() {
            return new Component(factories, savedStateHandle);
        }
    }

    private static final class Component implements ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        private final Map<Class<?>, Function1<SavedStateHandle, ViewModel>> factories;
        private final SavedStateHandle savedStateHandle;

        Component(Map<Class<?>, Function1<SavedStateHandle, ViewModel>> factories, SavedStateHandle savedStateHandle) {
            this.factories = factories;
            this.savedStateHandle = savedStateHandle;
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            Map<Class<?>, Provider<ViewModel>> providers = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, Function1<SavedStateHandle, ViewModel>> factory : factories.entrySet()) {
                Function1<SavedStateHandle, ViewModel> create = factory.getValue();
                providers.put(factory.getKey(), () -> create.invoke(savedStateHandle));
            }
            return providers;
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return Collections.emptyMap();
        }
    }
}
