package talnerix.ui

/** The avatar theme screen's events (a preset picked). Written from its subclass beside it. */
internal abstract class AvatarEvent
