package app.photo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Compose calls of the paywall and couple entries under the tree's names. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** The view-model factory hiltViewModel() uses for this owner (the nav entry's Hilt factory). */
    public static ViewModelProvider.Factory rememberFactory(ViewModelStoreOwner owner, Composer composer) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
