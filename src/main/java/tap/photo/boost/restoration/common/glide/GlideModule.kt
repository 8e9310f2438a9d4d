/*
 * Declares GlideModule as a subclass of f0_2, built with argument 0.
 */
package tap.photo.boost.restoration.common.glide

import ao.f0_2

class GlideModule : f0_2(0)
