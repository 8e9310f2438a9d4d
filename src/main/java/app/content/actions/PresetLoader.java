/*
 * Loads presets for groups of theme ids and fetches themes by id. fetchPresetsByTheme fills a
 * LongMap that maps theme ids to ArrayLists: it binds every key into one IN query and adds a
 * PresetEntity to the list for each row's themeId. Maps with more than 999 keys are split through
 * CommonUtils.fetchInChunksSparse. getThemesByIds builds a sorted IN query and runs it through
 * DataConverter.execute.
 */
package app.content.actions;

import app.shared.AnalyticsKt;

import app.dispatch5.DispatchingFunction;

import androidx.core.util.Preconditions;

import app.ui.helpers2.CommonUtils;

import app.columns.ArgEncoder;

import app.helpers.HashCombiner;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.collections.LongMap;

import app.content.model.PresetEntity;

import java.util.ArrayList;

import app.transactions.DataConverter;

import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase;

import androidx.room.RoomDatabase;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PresetLoader {
    public final Preconditions2 helper;
    public final RoomDatabase database;

    public PresetLoader(MainDatabase database) {
        this.database = database;
        this.helper = new Preconditions2(10);
    }

    public final void fetchPresetsByTheme(SQLiteConnection connection, LongMap longMap) throws Exception {
        // An empty map needs no query, and returning here also avoids building an empty IN list.
        if (longMap.isEmpty()) {
            return;
        }

        // 999 is SQLite's long-standing default cap on bound parameters; bigger maps go to
        // fetchInChunksSparse with a DispatchingLambda built on this loader and this connection.
        if (longMap.size() > 999) {
            CommonUtils.fetchInChunksSparse(longMap, new DispatchingLambda(7, this, connection));
            return;
        }

        StringBuilder queryBuilder = HashCombiner.newBuilder("SELECT `id`,`themeId`,`name`,`imageFileName`,`image2FileName`,`videoFileName`,`gender`,`model`,`promptId`,`boostCost` FROM `presets` WHERE `themeId` IN (");
        AnalyticsKt.appendPlaceholders(longMap.size(), queryBuilder);
        queryBuilder.append(")");
        String sql = queryBuilder.toString();

        SQLiteStatement statement = connection.prepare(sql);
        // Parameters are 1-based, so the i-th key in map order is bound at index i + 1; for keys 3
        // and 8, 3 goes to 1 and 8 goes to 2.
        int statementIndex = 1;
        for (int i = 0; i < longMap.size(); i++) {
            long key = longMap.keyAt(i);
            statement.bindLong(statementIndex, key);
            statementIndex++;
        }

        try {
            // With no themeId column in the result, no list is filled, and the finally block still
            // closes the statement.
            int colIndex = ArgEncoder.findColumnIndex(statement, "themeId");
            if (colIndex == -1) {
                return;
            }

            while (statement.step()) {
                long keyValue = statement.getLong(colIndex);
                // Rows whose themeId is not a key in the map are skipped.
                ArrayList presetList = (ArrayList) longMap.get(keyValue);
                if (presetList == null) {
                    continue;
                }

                // Fields are read by their position in the SELECT list, 0 for id through 9 for
                // boostCost; only the grouping key uses the looked-up index.
                long presetId = statement.getLong(0);
                long themeId = statement.getLong(1);
                String name = statement.isNull(2) ? null : statement.getText(2);
                String imageFile = statement.isNull(3) ? null : statement.getText(3);
                String image2File = statement.isNull(4) ? null : statement.getText(4);
                String videoFile = statement.isNull(5) ? null : statement.getText(5);
                String gender = statement.isNull(6) ? null : statement.getText(6);
                String model = statement.isNull(7) ? null : statement.getText(7);
                String promptId = statement.isNull(8) ? null : statement.getText(8);
                // boostCost is read as a long and narrowed to int, and SQL NULL stays null rather
                // than becoming 0.
                Integer boostCost = statement.isNull(9) ? null : Integer.valueOf((int) statement.getLong(9));

                PresetEntity preset = new PresetEntity(presetId, themeId, name, imageFile, image2File, videoFile, gender, model, promptId, boostCost);
                presetList.add(preset);
            }
        } finally {
            statement.close();
        }
    }

    /**
     * Results come back sorted by ascending id whatever order the ids are given in; the SQL, the
     * ids and this loader are wrapped in a DispatchingFunction for DataConverter.execute.
     */
    public final Object getThemesByIds(ArrayList ids, SuspendLambda continuation) {
        StringBuilder queryBuilder = HashCombiner.newBuilder("SELECT * FROM preset_themes WHERE id IN (");
        AnalyticsKt.appendPlaceholders(ids.size(), queryBuilder);
        queryBuilder.append(") ORDER BY id ASC");
        String sql = queryBuilder.toString();

        DispatchingFunction statement = new DispatchingFunction(this, sql, ids, 17);
        return DataConverter.execute(continuation, this.database, true, true, statement);
    }
}
