package app.model.user

import app.common.DisplayItem

/**
 * The key is userId, or an empty string when userId is null.
 */
data class UserModel(
    val userId: String?,
    private val userEmail: String?

): DisplayItem {
    override fun getKey(): String {
        return userId ?: ""
    }

    val email: String?
        get() = userEmail
}
