/*
 * Runs one of three MediaStore reads for a VideoRepository, chosen by kind. invoke makes a fresh
 * instance with the same kind through create and runs its invokeSuspend at once, so no suspension
 * point is reached. kind 0 reads bucket_display_name from mediaUri under a selection built from
 * MediaSelection.SELECTION_ARGS. kind 1 reads id and favorite pairs for the same selection. Any
 * other kind reads every name from bucketUri. In every case the cursor is closed on success, and a
 * failure is handed to qo.b_2.f and then rethrown.
 */
package app.coroutine;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import app.content.actions.FavoriteProjection;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import mediastore.MediaSelection;

import unnamed.SelectionClauseMapper;

public final class MediaQueryCoroutine extends mn.j_2 implements Function2 {
    /**
     * Picks the query that invokeSuspend runs; create and invoke pass it on unchanged.
     */
    public final int kind;
    public final VideoRepository repository;

    public MediaQueryCoroutine(VideoRepository repository, kn.a_2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.repository = repository;
    }

    /**
     * value is ignored. The new instance shares repository and kind and is bound to the given
     * continuation; any kind other than 0 or 1 becomes 2, which still takes the default branch.
     */
    @Override
    public final kn.a_2 create(Object value, kn.a_2 continuation) {
        switch (this.kind) {
            case 0:
                return new MediaQueryCoroutine(this.repository, continuation, 0);
            case 1:
                return new MediaQueryCoroutine(this.repository, continuation, 1);
            default:
                return new MediaQueryCoroutine(this.repository, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Every call builds a new instance through create, so each run starts from a new
                // coroutine object.
                return ((MediaQueryCoroutine) create((oq.z_2) p1, (kn.a_2) p2)).invokeSuspend(Unit.a);
            case 1:
                return ((MediaQueryCoroutine) create((oq.z_2) p1, (kn.a_2) p2)).invokeSuspend(Unit.a);
            default:
                return ((MediaQueryCoroutine) create((oq.z_2) p1, (kn.a_2) p2)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int kind = this.kind;
            VideoRepository repository = this.repository;
            switch (kind) {
                case 0:
                    {
                        // album names of the matching media, sorted and without duplicates
                        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                        qr.d_2.D0(result);
                        ArrayList list = new ArrayList<>();
                        String[] projection = {"bucket_display_name"};
                        SelectionClauseMapper clauseMapper = new SelectionClauseMapper(2);
                        String[] selectionArgs = MediaSelection.SELECTION_ARGS;
                        // The selection text comes from SELECTION_ARGS through w_2.I, and the same
                        // array is passed as the selection arguments.
                        String selection = kotlin.collections.w_2.I(selectionArgs, " or ", null, null, clauseMapper, 30);
                        Cursor cursor;
                        // From API 30 the selection, its arguments and the sort go in a query-args
                        // Bundle. The keys are ContentResolver's QUERY_ARG_* names, and direction
                        // 0 is QUERY_SORT_DIRECTION_ASCENDING.
                        if (Build.VERSION.SDK_INT >= 30) {
                            Bundle bundle = new Bundle();
                            bundle.putString("android:query-arg-sql-selection", selection);
                            bundle.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                            bundle.putStringArray("android:query-arg-sort-columns", new String[]{"bucket_display_name"});
                            bundle.putInt("android:query-arg-sort-direction", 0);
                            cursor = repository.context.getContentResolver().query(repository.mediaUri, projection, bundle, null);
                        } else {
                            // Older releases use the five-argument query, with the same selection
                            // and an ascending ORDER BY clause.
                            cursor = repository.context.getContentResolver().query(repository.mediaUri, projection, selection, selectionArgs, "bucket_display_name ASC");
                        }
                        // query may return null. Then nothing is read, and the result is an empty
                        // list.
                        if (cursor != null) {
                            Closeable closeable = (Closeable) cursor;
                            try {
                                Cursor rows = (Cursor) closeable;
                                // getColumnIndex returns -1 when the column is missing. Then no
                                // rows are read, but the cursor is still closed.
                                int columnIndex = rows.getColumnIndex("bucket_display_name");
                                if (columnIndex >= 0) {
                                    while (rows.moveToNext()) {
                                        String string = rows.getString(columnIndex);
                                        // A name is kept only when it is non-null and StringsKt.E
                                        // returns false for it.
                                        if (string != null && !StringsKt.E(string)) {
                                            list.add(string);
                                        }
                                    }
                                }
                                Unit unit = Unit.a;
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    qo.b_2.f(closeable, e);
                                }
                            }
                            // Reached only when the loop finished without throwing.
                            closeable.close();
                        }
                        // distinct keeps the first copy of each name, and sorted then uses
                        // String's natural, case-sensitive order. So ["b", "a", "b"] becomes ["a",
                        // "b"], and "Zoo" sorts before "alpha".
                        return CollectionsKt.sorted((Iterable) CollectionsKt.distinct(list));
                    }
                case 1:
                    {
                        // id and favorite state of the matching media; empty below API 30
                        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                        qr.d_2.D0(result);
                        List list;
                        // The is_favorite column is read only from API 30; below that, the list is
                        // empty and the resolver is not queried.
                        if (Build.VERSION.SDK_INT < 30) {
                            list = kotlin.collections.z_2.emptyList();
                        } else {
                            String[] projection = {"_id", "is_favorite"};
                            SelectionClauseMapper clauseMapper = new SelectionClauseMapper(2);
                            String[] selectionArgs = MediaSelection.SELECTION_ARGS;
                            String selection = kotlin.collections.w_2.I(selectionArgs, " or ", null, null, clauseMapper, 30);
                            ArrayList favorites = new ArrayList<>();
                            // This query passes no sort order, so pairs come back in the
                            // provider's default row order.
                            Cursor cursor = repository.context.getContentResolver().query(repository.mediaUri, projection, selection, selectionArgs, null);
                            if (cursor != null) {
                                Closeable closeable = (Closeable) cursor;
                                try {
                                    Cursor rows = (Cursor) closeable;
                                    // getColumnIndexOrThrow throws IllegalArgumentException when
                                    // either column is missing, and that takes the same catch path
                                    // as any other failure.
                                    int idColumn = rows.getColumnIndexOrThrow("_id");
                                    int favoriteColumn = rows.getColumnIndexOrThrow("is_favorite");
                                    while (rows.moveToNext()) {
                                        long id = rows.getLong(idColumn);
                                        int favoriteValue = rows.getInt(favoriteColumn);
                                        // Only a stored 1 counts as favorite; 0 or any other value
                                        // gives false.
                                        boolean favorite = true;
                                        if (favoriteValue != 1) {
                                            favorite = false;
                                        }
                                        favorites.add(new FavoriteProjection(id, favorite));
                                    }
                                    Unit unit = Unit.a;
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } finally {
                                        qo.b_2.f(closeable, e);
                                    }
                                }
                                closeable.close();
                            }
                            list = favorites;
                        }
                        return list;
                    }
                default:
                    {
                        // all album names of the bucket collection, sorted and without duplicates
                        ln.a_2 suspended = ln.a_2.COROUTINE_SUSPENDED;
                        qr.d_2.D0(result);
                        List list = new ArrayList<>();
                        String[] projection = {"bucket_display_name"};
                        // No selection is passed, so every row of bucketUri is read, in ascending
                        // name order.
                        Cursor cursor = repository.context.getContentResolver().query(repository.bucketUri, projection, null, null, "bucket_display_name ASC");
                        if (cursor != null) {
                            Closeable closeable = (Closeable) cursor;
                            try {
                                Cursor rows = (Cursor) closeable;
                                int columnIndex = rows.getColumnIndex("bucket_display_name");
                                if (columnIndex >= 0) {
                                    while (rows.moveToNext()) {
                                        String string = rows.getString(columnIndex);
                                        if (string != null && !StringsKt.E(string)) {
                                            list.add(string);
                                        }
                                    }
                                }
                                Unit unit = Unit.a;
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    qo.b_2.f(closeable, e);
                                }
                            }
                            closeable.close();
                        }
                        // Deduplicated and re-sorted the same way as kind 0, so the final order
                        // does not rely on the cursor's order.
                        return CollectionsKt.sorted((Iterable) CollectionsKt.distinct(list));
                    }
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or unchecked, leaves through rethrow unchanged, so callers
            // see the original exception type.
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
