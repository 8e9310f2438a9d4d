package talnerix

/** The AI avatars title bar's event when the title itself is tapped (TitledContent). */
object ControlItem : BaseEvent()
