package app.core

/** What an [ItemArranger] arranges (actions.PresetAction's last kind hands it; no file of the tree declares more of it). */
interface ArrangeInput
