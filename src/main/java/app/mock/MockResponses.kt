package app.mock

/**
 * Holds the mocked response bodies (asset file names) and errors, keyed by operation id or request URL.
 */
class MockResponses(private val bodies: MutableMap<String, String> = mutableMapOf(), private val errors: MutableMap<String, Throwable> = mutableMapOf()) {

    /**
     * A null id matches nothing, since neither map can hold a null key.
     */
    fun getBody(operationId: String?) : String? {
        return bodies[operationId]
    }

    fun getError(operationId: String?) : Throwable? {
        return errors[operationId]
    }
}
