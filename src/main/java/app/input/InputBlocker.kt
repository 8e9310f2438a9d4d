package app.input

/**
 * The holder whose blocking app.avatars.jobs.AvatarSuspendWorker kind 5 follows with a tooltip (shown
 * while it blocks, dismissed once it stops; its only caller, which reads it as [InputBlockerImpl]).
 */
interface InputBlocker
