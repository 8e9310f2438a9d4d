// kotlinx.serialization's Json { } builder under the shrunk name the tree uses, and its member under the shrunk name.
package app.json

import kotlinx.serialization.json.JsonBuilder

typealias h_2 = JsonBuilder

/** ignoreUnknownKeys */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) {
        ignoreUnknownKeys = value
    }
