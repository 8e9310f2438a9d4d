package tools

/** A tool that the tool menu (SettingsContent kind 2) shows without its error mark. */
interface LockedTool
