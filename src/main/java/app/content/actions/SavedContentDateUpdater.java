/*
 * Function that takes a SQLite connection, writes a new date into one saved_content row chosen by
 * id, and returns Unit. An id with no matching row updates nothing.
 */
package app.content.actions;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavedContentDateUpdater implements Function1 {
    public final long date;
    public final long id;

    public SavedContentDateUpdater(long date, long id) {
        this.date = date;
        this.id = id;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            long dateValue = this.date;
            long entityId = this.id;
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE saved_content SET date = ? WHERE id = ?");

            try {
                // Indexes are 1-based and follow the order of the two ? marks: the date first,
                // then the id.
                statement.bindLong(1, dateValue);
                statement.bindLong(2, entityId);
                statement.step();
                return Unit.INSTANCE;
            } finally {
                // Closed on both success and failure, so the prepared statement is always
                // released.
                statement.close();
            }
        } catch (Throwable throwable) {
            // Checked exceptions pass through sneakyThrow unchanged and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
