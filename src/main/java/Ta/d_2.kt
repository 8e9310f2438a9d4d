// kotlinx's Android dispatcher over a Handler (HandlerContext, internal to kotlinx-coroutines-android) under the
// shrunk name ActionHandler kind 9 reads: its Handler (c), from which a cancelled delayed resume is removed.
package Ta

import android.os.Handler

class d_2(@JvmField val c: Handler)
