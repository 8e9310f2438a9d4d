package app.prompt

/** The saved arguments a prompt is read from (SwitchFunction0 kind 20). */
typealias PromptSource = androidx.lifecycle.SavedStateHandle
