package dao

import androidx.room.RoomDatabase

/**
 * The device photos and videos the app has indexed, with their face-check state (Room DAO code,
 * written against the Room runtime as its generated code would be).
 */
class MediaFileDao(@JvmField val database: RoomDatabase)
