package org.maplibre.nativeffi.internal.callback

/**
 * JVM reporting hook: route to the current thread's [Thread.UncaughtExceptionHandler], if it has
 * one.
 */
internal fun platformReportUncaught(failure: Throwable) {
    val thread = Thread.currentThread()
    // Null only when the thread has no handler; then nothing is reported.
    thread.uncaughtExceptionHandler?.uncaughtException(thread, failure)
}
