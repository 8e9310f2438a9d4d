package app.config

/**
 * Marks the objects that configure an SDK when the application builds them.
 */
interface ConfigComponent
