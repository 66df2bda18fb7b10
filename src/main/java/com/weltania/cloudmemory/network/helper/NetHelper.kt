package com.weltania.cloudmemory.network.helper

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

object NetHelper {
    private val JSON = MediaType.parse("application/json; charset=utf-8")

    /** The map as a JSON request body; null when it can't be written as JSON (say, a NaN value). */
    fun getRequestBody(map: Map<String, Any?>?): RequestBody? {
        map ?: return null
        return runCatching { RequestBody.create(JSON, Gson().toJson(map)) }.getOrNull()
    }
}
