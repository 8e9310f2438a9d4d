/*
 * Base class for a step from startVersion to endVersion: migrate2 accepts only a C3.a_2
 * connection, throws o_2 for any other, and passes the wrapped connection a to the subclass's
 * migrateConnection.
 */
package app.room.migration

import m9.o_2

abstract class Migration(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    fun migrate2(connection: H3.a_2) {
        if (connection !is C3.a_2) {
            throw o_2(
                "Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.",
                0
            )
        }
        migrateConnection(connection.a)
    }

    abstract fun migrateConnection(connection: I3.a_2)
}
