/*
 * Holds the Room database and a Preconditions2 helper built with 9, both as final fields.
 */
package app.content.actions;

import androidx.core.util.Preconditions;

import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase;

import androidx.room.RoomDatabase;

public final class PresetThemeStore {
    public final Preconditions2 helper;
    public final RoomDatabase database;

    public PresetThemeStore(MainDatabase database) {
        this.database = database;
        this.helper = new Preconditions2(9);
    }
}
