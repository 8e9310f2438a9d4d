// Room's driver wrapper under the shrunk name of ToolActionTask kind 8 (the library keeps the class protected to its manager).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package v8

internal typealias c_2 = androidx.room.BaseRoomConnectionManager.DriverWrapper
