// Media3's player under the shrunk name the AI avatars' home releases it by.
package o2

import androidx.media3.exoplayer.ExoPlayer

typealias A_2 = ExoPlayer

/** release */
fun A_2.N1() = release()
