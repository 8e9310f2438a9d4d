/*
 * Abstract base that keeps a schema version and two identity values, and leaves table setup and
 * teardown, open and create callbacks, migration hooks and schema validation on a Database to
 * subclasses.
 */
package app.db.room

import app.billing.ValidationResult
import database.Database

abstract class RoomDelegate {
    var version: Int
    val identityHash: Any
    val legacyIdentityHash: Any

    constructor(version: Int, identityHash: String, legacyIdentityHash: String) {
        this.version = version
        this.identityHash = identityHash
        this.legacyIdentityHash = legacyIdentityHash
    }

    /**
     * Version starts at 0, and the component itself becomes identityHash.
     */
    constructor(appComponent: AppComponent) {
        version = 0
        legacyIdentityHash = LegacyHashHolder()
        identityHash = appComponent
    }

    abstract fun createAllTables(db: Database)
    abstract fun dropAllTables(db: Database)
    abstract fun onCreate(db: Database)
    abstract fun onOpen(db: Database)
    abstract fun onPreMigrate(db: Database)
    abstract fun onPostMigrate(db: Database)
    abstract fun onValidateSchema(db: Database): ValidationResult
}
