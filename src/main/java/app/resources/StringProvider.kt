package app.resources

/**
 * Abstraction for loading string resources.
 */
interface StringProvider {
    /**
     * Lets callers load string resources without holding a Context directly.
     */
    fun getString(resId: Int): String
}
