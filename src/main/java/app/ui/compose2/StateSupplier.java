/*
 * Zero-argument supplier whose result depends on classId. Id 0 wraps a list of images in an
 * ImmutableHolder, and any other id returns a boxed boolean. Both branches read the same stored
 * object and flag, cast to the type that branch needs.
 */
package app.ui.compose2;

import app.player.PlayerSession;
import common.ImmutableHolder;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import media.picker.MediaPickerAlbumModel;
import runtime.ComposeUtils;

public final class StateSupplier implements Function0 {
    public final int classId;
    public final boolean $requiresOverlayRequest;
    public final Object $state;

    public StateSupplier(int i, Object obj, boolean z) {
        this.classId = i;
        this.$requiresOverlayRequest = z;
        this.$state = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.$state;
        boolean z = this.$requiresOverlayRequest;
        switch (i) {
            case 0: {
                ImmutableHolder valueHolder;
                // With the flag false, the holder gets the album's images, or an empty list when
                // the album or its images are null; with the flag true, the holder is always
                // empty.
                if (!z) {
                    MediaPickerAlbumModel album = (MediaPickerAlbumModel) obj;
                    List images = album != null ? album.images : null;
                    valueHolder = new ImmutableHolder(images == null ? CollectionsKt.emptyList() : images);
                } else {
                    valueHolder = new ImmutableHolder(CollectionsKt.emptyList());
                }
                return valueHolder;
            }
            default:
                // This is true only when the flag is set and the stored session is null.
                return ComposeUtils.boxBoolean(z && ((PlayerSession) obj) == null);
        }
    }
}
