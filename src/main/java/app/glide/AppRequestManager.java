/*
 * Makes the builders this manager returns AppRequestBuilder instances and passes only
 * AppRequestOptions to the superclass. as builds an AppRequestBuilder on this manager's Glide
 * instance and context, and asDrawable calls it directly. asBitmap and the load overloads cast
 * what the superclass returns and throw ClassCastException if it is another builder type.
 */
package app.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.lifecycle.LifecycleSource;
import app.options.ImageRequestOptions;
import app.util3.RequestTreeNode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Glide request manager that creates the app's own request builders and options.
 */
public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, LifecycleSource lifecycle, RequestTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        return new AppRequestBuilder(this.glide, this, cls, this.context);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) as(Drawable.class);
    }

    @Override
    public final RequestBuilder load(Object obj) {
        return (AppRequestBuilder) super.load(obj);
    }

    @Override
    public final RequestBuilder load(String str) {
        return (AppRequestBuilder) super.load(str);
    }

    @Override
    public final void setRequestOptions(ImageRequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions((AppRequestOptions) options);
        } else {
            // Options of another type are copied into a fresh AppRequestOptions through
            // applyOptions, so the superclass receives an AppRequestOptions in both branches.
            super.setRequestOptions(new AppRequestOptions().applyOptions(options));
        }
    }
}
