// Stand-in for the Play in-app review library's review manager (the library is not served here; ToolActionTask
// kind 5 is a copy of its launch): the handler its dialog's answer is received on.
package mh

class d_2(@JvmField val b: android.os.Handler?)
