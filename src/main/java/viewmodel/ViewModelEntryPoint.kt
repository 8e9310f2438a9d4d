package viewmodel

/** The entry point through which an activity reaches its view-model registry. */
interface ViewModelEntryPoint
