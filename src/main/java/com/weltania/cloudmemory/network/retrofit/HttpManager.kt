package com.weltania.cloudmemory.network.retrofit

import app.util.LoginStateManager
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's one Retrofit (OkHttp 3 + Gson). Every request goes to BASE_URL as it is at that moment
 * and carries the member's login token in the "token" header.
 */
class HttpManager private constructor() {

    private val retrofit = Retrofit.Builder()
        .baseUrl(DEFAULT_SERVER)
        .client(OkHttpClient.Builder().addInterceptor(::toServer).build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> createService(service: Class<T>): T = retrofit.create(service)

    private fun toServer(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .url(HttpUrl.get(BASE_URL + request.url().toString().removePrefix(DEFAULT_SERVER)))
        LoginStateManager.token?.let { builder.header("token", it) }
        return chain.proceed(builder.build())
    }

    companion object {
        private const val DEFAULT_SERVER = "http://203.0.113.10:8080/"

        /** The server's base URL, ending with '/': system property cloudmemory.server, else the app's server. */
        val BASE_URL: String
            get() = System.getProperty("cloudmemory.server", DEFAULT_SERVER).let { if (it.endsWith("/")) it else "$it/" }

        val instance by lazy { HttpManager() }
    }
}
