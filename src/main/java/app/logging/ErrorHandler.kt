/*
 * Receives the exceptions that SafeRunner.execute catches and is asked to report.
 */
package app.logging

interface ErrorHandler {
    fun onError(error: Exception)
}
