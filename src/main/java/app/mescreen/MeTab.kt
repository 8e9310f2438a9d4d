/*
 * A pager tab: numeric id, label text and optional icon resource.
 */
package app.mescreen

import app.grid.TextResource

data class MeTab @JvmOverloads constructor(val id: Int,
                 val name: TextResource,
                 val iconRes: Int? = null,)
