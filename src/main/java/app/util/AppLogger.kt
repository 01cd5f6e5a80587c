/*
 * @JvmStatic lets Java callers write AppLogger.log without the INSTANCE field, and both methods
 * forward straight to Timber.
 */
package app.util

import timber.log.Timber

/**
 * The app's one logger: named events and caught errors go to Timber.
 */
object AppLogger {
    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun logError(throwable: Throwable) = Timber.e(throwable)
}
