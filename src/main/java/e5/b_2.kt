package e5

/** A photo permission's request, as the gallery holds it (IntentHandler kind 0): [a] asks the user. */
fun interface b_2 {
    fun a()
}
