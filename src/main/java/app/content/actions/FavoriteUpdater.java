/*
 * Function that takes a SQLite connection and sets the isFavorite column of one media_files row,
 * storing true as 1 and false as 0, then returns Unit. An id with no matching row updates nothing,
 * and the statement is closed whether or not the update throws.
 */
package app.content.actions;

import androidx.sqlite.SQLiteConnection;
import app.sqlite.RowCursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FavoriteUpdater implements Function1 {
    public final boolean isFavorite;
    public final long id;

    public FavoriteUpdater(boolean isFavorite, long id) {
        this.isFavorite = isFavorite;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            boolean isFavoriteValue = this.isFavorite;
            long entityId = this.id;
            RowCursor statement = ((SQLiteConnection) connection).prepare("UPDATE media_files SET isFavorite = ? WHERE id = ?");

            try {
                statement.bindLong(1, isFavoriteValue ? 1 : 0);
                statement.bindLong(2, entityId);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                statement.close();
            }
        } catch (Throwable throwable) {
            // Any failure, including checked exceptions from prepare or step, leaves through
            // sneakyThrow unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
