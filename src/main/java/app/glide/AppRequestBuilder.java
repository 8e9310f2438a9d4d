/*
 * Narrows the results of the inherited request-building calls to AppRequestBuilder so a chain of
 * option calls stays on this type. Nearly every method delegates to the superclass and casts the
 * result. Each cast therefore relies on the superclass returning this object or a copy made as an
 * AppRequestBuilder; any other result throws ClassCastException at the cast. AppRequestManager
 * creates these builders, and the option methods mirror those of AppRequestOptions.
 */
package app.glide;

import android.content.Context;

import app.cache.DiskCacheMode;
import app.keys.OptionKey;
import app.options.BaseImageOptions;
import app.sampling.DownsampleMode;
import app.signature.SignatureKey;
import app.transition.TransitionSpec;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide request builder whose chained calls keep this type.
 */
public final class AppRequestBuilder extends RequestBuilder {
    /**
     * Takes the same four arguments as the superclass and keeps no state of its own.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        // Both load overloads go through loadGeneric, which takes any model object; the String
        // overload only fixes the static type of the argument.
        return (AppRequestBuilder) loadGeneric(obj);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (AppRequestBuilder) loadGeneric(str);
    }

    @Override
    public final BaseImageOptions apply(BaseImageOptions options) {
        // Applies the given options through applyRequestOptions, the same superclass step that the
        // applyRequestOptions override below reaches.
        return (AppRequestBuilder) super.applyRequestOptions(options);
    }

    @Override
    public final BaseImageOptions copy() {
        return (AppRequestBuilder) super.copyRequest();
    }

    @Override
    public final Object clone() {
        // Like copy, this builds the copy through copyRequest rather than Object.clone, so clone
        // and copy return the same kind of builder.
        return (AppRequestBuilder) super.copyRequest();
    }

    @Override
    public final BaseImageOptions decode(Class cls) {
        return (AppRequestBuilder) super.decode(cls);
    }

    @Override
    public final BaseImageOptions diskCacheStrategy(DiskCacheMode strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseImageOptions downsample(DownsampleMode mode) {
        // Stores the mode under DownsampleMode.OPTION through this class's own set override, so
        // the result goes through the same cast as set.
        return (AppRequestBuilder) set(DownsampleMode.OPTION, mode);
    }

    @Override
    public final BaseImageOptions lock() {
        // Sets the lock flag directly and returns this same builder without calling the superclass
        // lock, so no copy is made.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseImageOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseImageOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public final BaseImageOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseImageOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public final BaseImageOptions optionalCircleCrop() {
        return (AppRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public final BaseImageOptions set(OptionKey option, DownsampleMode value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    public final BaseImageOptions signature(SignatureKey key) {
        return (AppRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseImageOptions skipMemoryCache() {
        return (AppRequestBuilder) super.skipMemoryCache();
    }

    @Override
    public final BaseImageOptions useAnimationPool() {
        return (AppRequestBuilder) super.useAnimationPool();
    }

    @Override
    public final RequestBuilder transition(TransitionSpec transition) {
        return (AppRequestBuilder) super.transition(transition);
    }

    @Override
    public final RequestBuilder applyRequestOptions(BaseImageOptions options) {
        return (AppRequestBuilder) super.applyRequestOptions(options);
    }

    @Override
    public final RequestBuilder copyRequest() {
        return (AppRequestBuilder) super.copyRequest();
    }
}
