/*
 * Creates AdRequest objects from an ad unit id and a screen name, plus a Context read through the
 * FactoryProvider's nested component and checked before use.
 */
package app.di2;

import android.content.Context;

import ads.AdRequest;

import utils.SharedUtils;

public final class ContextProvider {
    public final FactoryProvider component;

    public ContextProvider(FactoryProvider component) {
        this.component = component;
    }

    public final AdRequest createAdRequest(String adUnitId, String screenName) {
        Context context = component.component.contextHolder.context;
        SharedUtils.checkProvidesNotNull(context);
        return new AdRequest(adUnitId, screenName, context);
    }
}
