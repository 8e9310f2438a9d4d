/*
 * Builds a fixed allowlist: a map from thirty short string keys, each mapped to Boolean.TRUE,
 * returned inside a ProviderHolder. The two components given to the constructor are stored, but
 * buildAllowlist reads neither, so every call yields the same content.
 */
package app.di2;

import collections.ImmutableMapBuilder;

import androidx.core.util.Preconditions;

import app.navigation.NavigationHost;
import app.viewmodel.HiltComponent;
import app.viewmodel.ViewModelComponentBuilder;

import components.ComponentMarker;

import providers.ProviderHolder;

public final class AllowlistProvider implements ViewModelComponentBuilder, HiltComponent, ComponentMarker, NavigationHost {
    public final AppComponent module;
    public final ScopedComponent config;

    public AllowlistProvider(AppComponent module, ScopedComponent config) {
        this.module = module;
        this.config = config;
    }

    /**
     * A new builder and map are made on each call; nothing is cached between calls.
     */
    public final ProviderHolder buildAllowlist() {
        // The 30 checked here is also the builder's size hint and equals the number of put calls
        // below, so keep both in step when a key is added or removed.
        Preconditions.checkNonNegative(30, "expectedSize");
        ImmutableMapBuilder builder = new ImmutableMapBuilder(30);
        // The thirty keys are all distinct and every value is TRUE, so whether a key is present is
        // the only thing the map records.
        builder.put("Jd.b", Boolean.TRUE);
        builder.put("Jd.d", Boolean.TRUE);
        builder.put("Jd.m", Boolean.TRUE);
        builder.put("Qd.i", Boolean.TRUE);
        builder.put("Vd.l", Boolean.TRUE);
        builder.put("Vb.b", Boolean.TRUE);
        builder.put("re.l", Boolean.TRUE);
        builder.put("te.h", Boolean.TRUE);
        builder.put("ue.h", Boolean.TRUE);
        builder.put("xe.j", Boolean.TRUE);
        builder.put("ze.k", Boolean.TRUE);
        builder.put("Ze.a", Boolean.TRUE);
        builder.put("pf.t", Boolean.TRUE);
        builder.put("gf.r", Boolean.TRUE);
        builder.put("Be.s", Boolean.TRUE);
        builder.put("Ie.f", Boolean.TRUE);
        builder.put("Oe.f", Boolean.TRUE);
        builder.put("fg.g", Boolean.TRUE);
        builder.put("jf.b", Boolean.TRUE);
        builder.put("wc.a", Boolean.TRUE);
        builder.put("Ue.j", Boolean.TRUE);
        builder.put("Ye.a", Boolean.TRUE);
        builder.put("ef.c", Boolean.TRUE);
        builder.put("yf.b", Boolean.TRUE);
        builder.put("zf.e", Boolean.TRUE);
        builder.put("Bf.h", Boolean.TRUE);
        builder.put("Df.h", Boolean.TRUE);
        builder.put("Yc.a", Boolean.TRUE);
        builder.put("ae.k", Boolean.TRUE);
        builder.put("Jf.d", Boolean.TRUE);
        return new ProviderHolder(0, builder.build());
    }
}
