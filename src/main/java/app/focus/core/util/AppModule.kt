package app.focus.core.util

/**
 * The application module of the object graph; AppComponentImpl only checks that it is present.
 */
class AppModule
