/*
 * Loads preset themes for home sections, each paired with its presets, through raw statements on a
 * SQLite connection. fetchThemesBySection takes a LongMap from section id to list and queries
 * preset_themes for all keys. It collects the theme ids into a second map, loads their presets
 * with fetchPresetsByTheme, then reads the theme rows again and adds a ThemeWithPresets to each
 * section's list. Both methods split maps with more than 999 keys through
 * CommonUtils.fetchInChunksSparse, using a ChunkedLoader that calls back into them, and both
 * rethrow any failure unchanged.
 */
package app.content.actions;

import androidx.core.util.Preconditions;

import app.ui.helpers2.CommonUtils;

import app.columns.ArgEncoder;

import app.shared.AnalyticsKt;

import app.helpers.HashCombiner;

import androidx.sqlite.SQLiteConnection;
import app.sqlite.RowCursor;

import app.collections.LongMap;

import app.content.model.PresetEntity;
import app.content.entities.ThemeEntity;
import home.sections.ThemeWithPresets;

import java.util.ArrayList;

import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase;

import androidx.room.RoomDatabase;

public final class PresetThemeLoader {
    public final Preconditions2 helper;
    public final RoomDatabase database;

    public PresetThemeLoader(MainDatabase database) {
        this.database = database;
        this.helper = new Preconditions2(7);
    }

    /**
     * The map's values must be ArrayLists that accept ThemeWithPresets; a section with no themes
     * keeps its list unchanged.
     */
    public final void fetchThemesBySection(SQLiteConnection connection, LongMap longMap) {
        try {
            if (longMap.isEmpty()) {
                return;
            }
            // ChunkedLoader case 1 sends each chunk back into this method, so no single query
            // binds more than 999 parameters.
            if (longMap.size() > 999) {
                CommonUtils.fetchInChunksSparse(longMap, new ChunkedLoader(this, connection, 1));
                return;
            }

            StringBuilder queryBuilder = HashCombiner.newBuilder("SELECT `id`,`homeSectionId`,`boostCost`,`title`,`model` FROM `preset_themes` WHERE `homeSectionId` IN (");
            AnalyticsKt.appendPlaceholders(longMap.size(), queryBuilder);
            queryBuilder.append(")");
            String sql = queryBuilder.toString();
            RowCursor statement = connection.prepare(sql);

            // Keys are bound in map order starting at parameter 1; for section keys 5 and 9, 5 is
            // bound at 1 and 9 at 2.
            int statementIndex = 1;
            for (int i = 0; i < longMap.size(); i++) {
                long key = longMap.keyAt(i);
                statement.bindLong(statementIndex, key);
                statementIndex++;
            }

            try {
                int colIndex = ArgEncoder.findColumnIndex(statement, "homeSectionId");
                // With no homeSectionId column nothing is added, and the finally block still
                // closes the statement.
                if (colIndex == -1) {
                    return;
                }
                // Keyed by theme id; each value is the list that fetchPresetsByTheme fills for
                // that theme.
                LongMap entityIdMap = new LongMap(null);

                // Collect the theme ids first so their presets can be loaded in one pass.
                while (statement.step()) {
                    long entityId = statement.getLong(0);
                    // A theme id seen again keeps its first list, so each theme's presets are
                    // loaded only once.
                    if (!entityIdMap.containsKey(entityId)) {
                        entityIdMap.put(entityId, new ArrayList());
                    }
                }
                // The statement is reset so the second loop walks the theme rows again after the
                // preset query has run.
                statement.reset();
                // The preset query runs on the same connection while the theme statement is still
                // open.
                fetchPresetsByTheme(connection, entityIdMap);

                while (statement.step()) {
                    long keyValue = statement.getLong(colIndex);
                    ArrayList targetList = (ArrayList) longMap.get(keyValue);
                    if (targetList == null) {
                        continue;
                    }

                    long themeId = statement.getLong(0);
                    long homeSectionId = statement.getLong(1);
                    // Narrowed from long to int; SQL NULL stays null.
                    Integer boostCost = statement.isNull(2) ? null : Integer.valueOf((int) statement.getLong(2));
                    String title = statement.isNull(3) ? null : statement.getString(3);
                    String model = statement.isNull(4) ? null : statement.getString(4);

                    ThemeEntity entity = new ThemeEntity(themeId, homeSectionId, boostCost, title, model);
                    // Looked up by column 0, the theme id; the first pass added every theme id, so
                    // the list exists and is simply empty when a theme has no presets.
                    ArrayList presetList = (ArrayList) entityIdMap.get(statement.getLong(0));

                    targetList.add(new ThemeWithPresets(entity, presetList));
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves through sneakyThrow without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Fills each theme id's list with PresetEntity rows; it is called by fetchThemesBySection, and
     * for each chunk by ChunkedLoader case 0.
     */
    public final void fetchPresetsByTheme(SQLiteConnection connection, LongMap longMap) {
        try {
            if (longMap.isEmpty()) {
                return;
            }
            if (longMap.size() > 999) {
                // Case 0 sends each chunk back into this method.
                CommonUtils.fetchInChunksSparse(longMap, new ChunkedLoader(this, connection, 0));
                return;
            }

            StringBuilder queryBuilder = HashCombiner.newBuilder("SELECT `id`,`themeId`,`name`,`imageFileName`,`image2FileName`,`videoFileName`,`gender`,`model`,`promptId`,`boostCost` FROM `presets` WHERE `themeId` IN (");
            AnalyticsKt.appendPlaceholders(longMap.size(), queryBuilder);
            queryBuilder.append(")");
            String sql = queryBuilder.toString();
            RowCursor statement = connection.prepare(sql);

            int statementIndex = 1;
            for (int i = 0; i < longMap.size(); i++) {
                long key = longMap.keyAt(i);
                statement.bindLong(statementIndex, key);
                statementIndex++;
            }

            try {
                int colIndex = ArgEncoder.findColumnIndex(statement, "themeId");
                // With no themeId column, every list stays as it was.
                if (colIndex == -1) {
                    return;
                }

                while (statement.step()) {
                    long keyValue = statement.getLong(colIndex);
                    ArrayList presetList = (ArrayList) longMap.get(keyValue);
                    // Rows for theme ids that are not in the map are skipped.
                    if (presetList == null) {
                        continue;
                    }

                    long presetId = statement.getLong(0);
                    long themeId = statement.getLong(1);
                    String name = statement.isNull(2) ? null : statement.getString(2);
                    String imageFile = statement.isNull(3) ? null : statement.getString(3);
                    String image2File = statement.isNull(4) ? null : statement.getString(4);
                    String videoFile = statement.isNull(5) ? null : statement.getString(5);
                    String gender = statement.isNull(6) ? null : statement.getString(6);
                    String model = statement.isNull(7) ? null : statement.getString(7);
                    String promptId = statement.isNull(8) ? null : statement.getString(8);
                    // Narrowed from long to int; SQL NULL stays null rather than becoming 0.
                    Integer boostCost = statement.isNull(9) ? null : Integer.valueOf((int) statement.getLong(9));

                    PresetEntity presetEntity = new PresetEntity(presetId, themeId, name, imageFile, image2File, videoFile, gender, model, promptId, boostCost);
                    presetList.add(presetEntity);
                }
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
