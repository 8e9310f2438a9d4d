package servicekind

/**
 * The image-generation services by their name on the transformation API; the uploader keeps a saved
 * entry for the paid ones.
 */
enum class TransformationServiceKind(val value: String) {
    IMG2IMG("img2img"),
    NANOBANANA("nanobanana"),
    NB_ATTACHMENT("nb-attachment"),
    NB_PRO("nb-pro"),
    NB_PRO_2("nb-pro-2"),
    FLUX2NIM("flux2nim"),
    NB_4K_WEBP("nb-4k-webp"),
    NANOBANANA_4K("nanobanana-4k"),
    NC_4K_ATTACH_IN_WEBP("nc-4k-attach-in-webp"),
    NC_4K_SIX_IMAGES("nc-4k-six-images"),
    NC_4K_WEBP_SIX("nc-4k-webp-six"),
    ;

    companion object {
        /** The kind served under name (case ignored), or null for any other service. */
        fun findByValueIgnoreCase(name: String?): TransformationServiceKind? =
            entries.firstOrNull { it.value.equals(name, ignoreCase = true) }
    }
}
