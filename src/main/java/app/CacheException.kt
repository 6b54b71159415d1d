/*
 * A Throwable that carries a numeric error code plus a message, which is empty by default.
 */
package app

class CacheException(val errorCode: Int, val errorMessage: String = "") : Throwable(errorMessage) {

    companion object
}
