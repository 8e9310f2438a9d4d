package app.result

import app.scope.ResultScope
import app.store.ResultStore

/** What ThrottledClick's ungated case builds from its three fields. */
data class ThrottledClickResult(val params: ResultParams?, val store: ResultStore?, val scope: ResultScope?)
