package com.weltania.cloudmemory.network.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The call a request makes, set with api { }. */
class RequestAction<T> {
    private var call: (suspend () -> T)? = null

    fun api(block: suspend () -> T) {
        call = block
    }

    internal suspend fun invoke(): T = (call ?: throw IllegalStateException("api { } not set")).invoke()
}

/**
 * Runs the action once the LiveData has an active observer, in context: START, then SUCCESS with
 * the answer or ERROR, then COMPLETE. A failed call never throws out.
 */
fun <T> requestLiveData(context: CoroutineContext, requestAction: RequestAction<T>): LiveData<ResultData<T>> =
    liveData(context) {
        emit(ResultData(RequestStatus.START))
        val result = try {
            ResultData(RequestStatus.SUCCESS, requestAction.invoke())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ResultData<T>(RequestStatus.ERROR)
        }
        emit(result)
        emit(ResultData(RequestStatus.COMPLETE))
    }

fun <T> requestLiveData(requestAction: RequestAction<T>) = requestLiveData(EmptyCoroutineContext, requestAction)

fun <T> requestLiveData(block: RequestAction<T>.() -> Unit) = requestLiveData(RequestAction<T>().apply(block))

/** The request runs in this scope's context, so it is cancelled with the scope. */
fun <T> CoroutineScope.requestLiveData(block: RequestAction<T>.() -> Unit) =
    requestLiveData(coroutineContext, RequestAction<T>().apply(block))

/** Passes every value of source on to this MediatorLiveData. */
fun <T> MediatorLiveData<T>.addSource(source: LiveData<T>) = addSource(source) { value = it }
