package talnerix.event

/** The home screen's UI events (a tool, an AI preset or preset theme tapped, the AI video loader's state). Written from its subclasses beside it. */
abstract class UiEvent
