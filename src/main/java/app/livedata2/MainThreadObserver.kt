/*
 * Extends ResultObserver so that each change that is not suppressed also flips an idle toggle,
 * after the base callbacks have run. A loading resource marks the toggle busy right away. Any
 * other state marks it idle through a post to the main looper, so idle is only reported on a later
 * main-thread turn.
 */
package app.livedata2

import android.os.Handler
import android.os.Looper
import app.error.AppError
import app.idle.IdleToggleResource

class MainThreadObserver<T>(
    private val idleToggle: IdleToggleResource,
    onLoading: (Resource<out T>) -> Unit,
    onEmpty: () -> Unit = {},
    onSuccess: (T) -> Unit = {},
    onError: (AppError) -> Unit = {},
    private val isSuppressed: () -> Boolean = { false }
) : ResultObserver<T>(onLoading, onEmpty, onSuccess, onError) {

    private val handler = Handler(Looper.getMainLooper())

    override fun onChanged(result: Resource<out T>) {
        super.onChanged(result)

        result?.run {

            if (!isSuppressed()) {
                if (!isLoading) {
                    handler.post { idleToggle.setIdle(true) }
                } else {
                    idleToggle.setIdle(false)
                }

            }
        }
    }
}
