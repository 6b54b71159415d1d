/*
 * Runs a block and catches any Exception it throws, then passes that exception to the handler only
 * when reportErrors is true and otherwise drops it.
 */
package app.logging

class SafeRunner {
    companion object {
        fun execute(
            reportErrors: Boolean = true,
            block: () -> Unit,
            errorHandler: ErrorHandler
        ) {
            // Only Exception subclasses are caught; a Throwable such as an Error still propagates.
            try {
                block()
            } catch (error: Exception) {
                if (reportErrors) {
                    errorHandler.onError(error)
                }
            }
        }
    }
}
