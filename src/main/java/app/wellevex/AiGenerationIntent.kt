package app.wellevex

/** What the user does on the AI generation screen. */
interface AiGenerationIntent

/** Intents that change the prompt or its options. */
interface PromptAction : AiGenerationIntent

/** Intents that start or leave a generation. */
interface WellevexEvent : AiGenerationIntent

object OnBack : WellevexEvent

object OnInspirePrompt : PromptAction

object OnShowAspectRatioSheet : PromptAction

object OnHideAspectRatioSheet : PromptAction

object OnDismissError : AiGenerationIntent

object UnhandledIntent : AiGenerationIntent

object IgnoredIntent : AiGenerationIntent
