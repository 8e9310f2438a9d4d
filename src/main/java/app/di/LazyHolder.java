/*
 * Keeps the given AppModule and an rm.c_2 made by passing a new TransformationServiceProvider for
 * that module to rm.d_2.a.
 */
package app.di;

import editor.EditorBridge;

import transformation.TransformationListener;

public final class LazyHolder implements qm.a_2, EditorBridge, TransformationListener {

    public final rm.c_2 lazyValue;

    public LazyHolder(AppModule context) {
        this.context = context;
        lazyValue = rm.d_2.a(new TransformationServiceProvider(context));
    }

    public final AppModule context;
}
