/*
 * Logger whose overrides throw every message away, so nothing reaches Android Log.
 */
package app.logging

class NoOpLogger : Logger() {
    override fun debug(tag: String, message: String) {}

    override fun error(tag: String, message: String) {}

    override fun errorWithCause(tag: String, message: String, error: Throwable) {}
}
