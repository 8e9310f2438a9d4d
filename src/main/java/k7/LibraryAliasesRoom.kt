// Room's open delegate under the shrunk name of ToolActionTask kind 8.
package k7

typealias e_2 = androidx.room.RoomOpenDelegate
