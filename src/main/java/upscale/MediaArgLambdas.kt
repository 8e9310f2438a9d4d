package upscale

import androidx.navigation.NavArgumentBuilder

/**
 * The argument declarations of the video-upscale confirmation (0-2) and upgrade-tier (27) dialogs.
 */
class MediaArgLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as NavArgumentBuilder
        when (kind) {
            0 -> { builder.type = t40.a_2.l }
            1 -> { builder.type = u40.a_2.longType }
            2 -> { builder.type = u40.a_2.longType }
            27 -> { builder.type = u40.a_2.m }
        }
        return Unit
    }
}
