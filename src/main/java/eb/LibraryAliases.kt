// The names under which the decompiled tree uses these library classes, joined to the real ones.
package eb

typealias l_2 = androidx.room.util.TableInfo.Index
