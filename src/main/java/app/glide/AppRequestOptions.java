/*
 * Keeps the option-setting calls of ImageRequestOptions typed as AppRequestOptions, mirroring
 * AppRequestBuilder. Each override delegates to the superclass and casts, so it throws
 * ClassCastException if the superclass hands back another type. lock and downsample do not call
 * their superclass versions. applyOptions is the entry AppRequestManager uses to turn options of
 * another class into this type.
 */
package app.glide;

import app.cache.DiskCacheMode;
import app.keys.OptionKey;
import app.options.BaseImageOptions;
import app.options.ImageRequestOptions;
import app.sampling.DownsampleMode;
import app.signature.SignatureKey;

/**
 * Image request options whose chained calls keep this type.
 */
public final class AppRequestOptions extends ImageRequestOptions {
    @Override
    public final BaseImageOptions apply(BaseImageOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public final BaseImageOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public final BaseImageOptions copy() {
        return (AppRequestOptions) super.copy();
    }

    @Override
    public final Object clone() {
        // Produces its copy through copy rather than Object.clone, so clone and copy return the
        // same kind of object.
        return (AppRequestOptions) super.copy();
    }

    @Override
    public final BaseImageOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public final BaseImageOptions diskCacheStrategy(DiskCacheMode strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseImageOptions downsample(DownsampleMode mode) {
        // Routes the mode through the set override under the DownsampleMode.OPTION key instead of
        // the superclass downsample.
        return (AppRequestOptions) set(DownsampleMode.OPTION, mode);
    }

    @Override
    public final BaseImageOptions lock() {
        // Marks these options as locked and returns this same object; no copy is made.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseImageOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public final BaseImageOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public final BaseImageOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public final BaseImageOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseImageOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public final BaseImageOptions set(OptionKey option, DownsampleMode value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseImageOptions signature(SignatureKey key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public final BaseImageOptions skipMemoryCache() {
        return (AppRequestOptions) super.skipMemoryCache();
    }

    @Override
    public final BaseImageOptions useAnimationPool() {
        return (AppRequestOptions) super.useAnimationPool();
    }

    public final AppRequestOptions applyOptions(ImageRequestOptions options) {
        // Calls super.apply directly, so the caller receives an AppRequestOptions without casting.
        // AppRequestManager calls it on a fresh instance to copy in options of another class.
        return (AppRequestOptions) super.apply(options);
    }
}
