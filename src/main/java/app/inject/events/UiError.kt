/*
 * Holds an immutable UI error with a nullable title, optional icon, retry text and cause.
 */
package app.inject.events

import app.error.AppError

data class UiError(
    val title: String?,
    val icon: Int? = null,
    val retryText: String? = null,
    val appError: AppError? = null
)
