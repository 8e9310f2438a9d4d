/*
 * Handles a single URI returned by a document picker. A null URI does nothing. A non-null URI
 * first has its read grant kept persistently through the content resolver, and is then passed as a
 * one-element list to HomeScreen.handleHomeToolbarAction, together with the captured analytics,
 * view model, screen, ad manager and state holders. Both kinds run these same steps, so the kind
 * value does not change behavior.
 */
package app.home2;

import app.dispatch.ValueHolder;
import app.dispatch.MutableState;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.x_2;
import kotlin.jvm.functions.Function1;

import app.analytics.ProcessingViewModel;
import app.home.HomeViewModel;
import ads2.AdManager;

public final class UriPickerCallback implements Function1 {
    public final int kind;
    public final Context context;
    public final ProcessingViewModel analytics;
    public final HomeViewModel model;
    public final HomeScreen handler;
    public final MutableState selectedState;
    public final AdManager tracker;
    public final ValueHolder repository;
    public final MutableState listState;
    public final MutableState loadingState;

    public UriPickerCallback(Context context, ProcessingViewModel processingViewModel, HomeViewModel homeViewModel, HomeScreen homeScreen, MutableState mutableState, AdManager adManager, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        // kind only selects between two switch branches whose bodies are identical.
        this.kind = i;
        this.context = context;
        this.analytics = processingViewModel;
        this.model = homeViewModel;
        this.handler = homeScreen;
        this.selectedState = mutableState;
        this.tracker = adManager;
        this.repository = mutableState2;
        this.listState = mutableState3;
        this.loadingState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        switch (this.kind) {
            case 0: {
                Unit unitHandleHomeToolbarAction;
                if (uri == null) {
                    unitHandleHomeToolbarAction = Unit.INSTANCE;
                } else {
                    // Keep read access to the picked document.
                    ContentResolver contentResolver = this.context.getContentResolver();
                    // The flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. The call throws
                    // SecurityException when no persistable grant exists for the URI, and that
                    // exception leaves invoke before the toolbar action runs.
                    contentResolver.takePersistableUriPermission(uri, 1);
                    List listOf = x_2.listOf(uri);
                    // The list here always has exactly one entry, and the trailing null is passed
                    // straight through.
                    HomeScreen.handleHomeToolbarAction(this.analytics, this.model, this.handler, this.selectedState, this.tracker, this.repository, this.listState, this.loadingState, listOf, null);
                    unitHandleHomeToolbarAction = Unit.INSTANCE;
                }
                return unitHandleHomeToolbarAction;
            }
            default: {
                Unit unitHandleHomeToolbarAction;
                // Identical to kind 0: null does nothing; otherwise the grant is kept and a
                // one-element list reaches the toolbar action.
                if (uri == null) {
                    unitHandleHomeToolbarAction = Unit.INSTANCE;
                } else {
                    // Keep read access to the picked document.
                    ContentResolver contentResolver = this.context.getContentResolver();
                    contentResolver.takePersistableUriPermission(uri, 1);
                    List listOf = x_2.listOf(uri);
                    HomeScreen.handleHomeToolbarAction(this.analytics, this.model, this.handler, this.selectedState, this.tracker, this.repository, this.listState, this.loadingState, listOf, null);
                    unitHandleHomeToolbarAction = Unit.INSTANCE;
                }
                return unitHandleHomeToolbarAction;
            }
        }
    }
}
