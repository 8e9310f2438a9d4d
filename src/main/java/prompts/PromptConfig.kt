package prompts

/** The rules of a prompt typed on a result screen: [settings] gives the words a prompt may not hold (remote "nsfw_words"). */
class PromptConfig(val settings: Settings) {
    fun interface Settings {
        fun value(): Collection<String>
    }
}
