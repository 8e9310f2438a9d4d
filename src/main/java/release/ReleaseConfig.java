/*
 * Joins CallableEntry and ReleaseSettings into one type with no members of its own.
 */
package release;

import app.core.CallableEntry;

public interface ReleaseConfig extends CallableEntry, ReleaseSettings {

}
