// Stand-in for the Play in-app review library's review info (the library is not served here; ToolActionTask kind 5
// is a copy of its launch): the confirmation intent of the review dialog, and whether no dialog is needed.
package mh

class c_2(@JvmField val a: android.app.PendingIntent?, @JvmField val b: Boolean)
