/*
 * Observer that first hands every non-null resource to onLoading, then calls exactly one of the
 * other callbacks, chosen by the resource's state, passing data or error where the state has one.
 */
package app.livedata2

import androidx.lifecycle.Observer
import app.error.AppError

open class ResultObserver<T>(
    private val onLoading: (Resource<out T>) -> Unit = {},
    private val onEmpty: () -> Unit = {},
    private val onSuccess: (T) -> Unit = {},
    private val onError: (AppError) -> Unit = {}
) : Observer<Resource<out T>> {

    override fun onChanged(result: Resource<out T>) {

        result?.run {

            onLoading(this)

            when {
                isLoading -> onEmpty()
                isSuccess -> onSuccess(data)
                isError -> onError(error)
            }

        }

    }

}
