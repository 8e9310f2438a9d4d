package y30

/** A preset as its preview card (MessagingUtils.PresetPreviewCard) shows it: its name [c] and its image [e]. */
interface h_2 {
    val c: String?
    val e: Any?
}
