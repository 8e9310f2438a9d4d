/*
 * Room-backed access to media_files. It converts stored type names to MediaType, and it removes
 * rows by id by handing a statement object to DataConverter.execute with the caller's
 * continuation, then returning whatever execute returns.
 */
package app.content.actions;

import app.shared.AnalyticsKt;

import app.helpers.HashCombiner;

import app.queries.QueryLambda;

import java.util.List;

import app.transactions.DataConverter;

import app.content.entities.MediaType;

import tap.photo.boost.restoration.main_data.data.local.db.MainDatabase;

import androidx.core.util.Preconditions;

import androidx.room.RoomDatabase;

import app.suspend.BaseContinuation;

public final class MediaFileRepository implements ThumbnailCache {
    public final Preconditions2 helper;
    public final RoomDatabase database;

    public MediaFileRepository(MainDatabase database) {
        this.database = database;
        this.helper = new Preconditions2(this, 8);
    }

    /**
     * Matching is exact and case-sensitive: "IMAGE" and "VIDEO" map to enum values, while "image"
     * throws IllegalArgumentException naming the value; null throws NullPointerException.
     */
    public static MediaType parseMediaType(String name) {
        if (name == null) {
            throw new NullPointerException();
        }

        switch (name) {
            case "IMAGE":
                return MediaType.IMAGE;
            case "VIDEO":
                return MediaType.VIDEO;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(name));
        }
    }

    /**
     * appendPlaceholders gets ids.size(), so the IN list is sized to the list; the finished SQL
     * and the ids go together to QueryLambda for execution.
     */
    public final Object deleteMediaFiles(List ids, BaseContinuation continuation) {
        StringBuilder queryBuilder = HashCombiner.newBuilder("DELETE FROM media_files WHERE id IN (");
        AnalyticsKt.appendPlaceholders(ids.size(), queryBuilder);
        String finalQuery = queryBuilder.append(")").toString();

        QueryLambda statement = new QueryLambda(29, finalQuery, ids);
        return DataConverter.execute(continuation, this.database, false, true, statement);
    }

    /**
     * Unlike deleteMediaFiles, a null list is rejected before any work. The removal itself is
     * delegated to DispatchingLambda, which receives this repository and the ids.
     */
    public final Object removeMediaFiles(List ids, BaseContinuation continuation) {
        if (ids == null) {
            throw new NullPointerException();
        }

        DispatchingLambda statement = new DispatchingLambda(0, this, ids);
        return DataConverter.execute(continuation, this.database, false, true, statement);
    }
}
