package org.evlaro.next.lib.utils

import kotlin.coroutines.cancellation.CancellationException

/**
 * The state of data that is fetched: nothing asked yet, loading, there, or failed.
 */
sealed class DataState<T> {

    class None<T> : DataState<T>()

    class Loading<T> : DataState<T>()

    data class Ok<T>(val data: T) : DataState<T>()

    data class Error<T>(val errorMsg: String, val throwable: Throwable? = null) : DataState<T>()

    /**
     * Only Ok carries data to transform. The other states are rebuilt for R, and Error keeps its
     * message and cause.
     */
    fun <R> map(transform: (T) -> R): DataState<R> = when (this) {
        is None -> None()
        is Loading -> Loading()
        is Ok -> Ok(transform(data))
        is Error -> Error(errorMsg, throwable)
    }

    fun isLoading(): Boolean = this is Loading

    fun isError(): Boolean = this is Error

    companion object {
        fun <T> none(): DataState<T> = None()

        fun <T> loading(): DataState<T> = Loading()

        fun <T> ok(data: T): DataState<T> = Ok(data)

        fun <T> error(errorMsg: String, throwable: Throwable? = null): DataState<T> = Error(errorMsg, throwable)
    }
}

/**
 * A failure whose message is for the user.
 */
class DataStateException(msg: String) : Exception(msg)

/**
 * Runs [block]: its value as [DataState.Ok], or what it throws as [DataState.Error].
 */
suspend fun <T> withResult(block: suspend () -> T): DataState<T> = try {
    DataState.ok(block())
} catch (e: CancellationException) {
    // Cancellation is rethrown rather than turned into an Error, so the coroutine still cancels.
    throw e
} catch (e: Exception) {
    // Falls back to toString when the exception has no message, so errorMsg always has text.
    DataState.error(e.message ?: e.toString(), e)
}
