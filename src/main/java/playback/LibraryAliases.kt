// The names under which the decompiled tree uses these library classes, joined to the real ones.
package playback

typealias QueryCallback = androidx.room.RoomDatabase.QueryCallback
