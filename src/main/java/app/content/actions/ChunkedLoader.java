/*
 * Function adapter that lets chunked loading call back into PresetThemeLoader on a fixed
 * connection: caseIndex 0 sends each LongMap chunk to fetchPresetsByTheme, any other value sends
 * it to fetchThemesBySection, and both paths return Unit.
 */
package app.content.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

import app.collections.LongMap;

public final class ChunkedLoader implements Function1 {
    public final int caseIndex;
    public final PresetThemeLoader loader;
    public final SQLiteConnection database;

    public ChunkedLoader(PresetThemeLoader loader, SQLiteConnection database, int caseIndex) {
        this.caseIndex = caseIndex;
        this.loader = loader;
        this.database = database;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // The argument must be a LongMap, or the cast throws ClassCastException.
                loader.fetchPresetsByTheme(database, (LongMap) obj);
                return Unit.INSTANCE;
            default:
                loader.fetchThemesBySection(database, (LongMap) obj);
                return Unit.INSTANCE;
        }
    }
}
