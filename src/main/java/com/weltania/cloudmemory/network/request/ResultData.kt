package com.weltania.cloudmemory.network.request

/** A request's stages, in the order its LiveData gives them: START, SUCCESS or ERROR, COMPLETE. */
enum class RequestStatus { START, SUCCESS, COMPLETE, ERROR }

/**
 * One stage of a request: data is the server's answer on SUCCESS; ERROR means the call failed (no
 * connection, an HTTP error status, an unreadable answer).
 */
class ResultData<T>(val requestStatus: RequestStatus, val data: T? = null)
