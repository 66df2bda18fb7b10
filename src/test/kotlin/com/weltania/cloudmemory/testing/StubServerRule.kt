package com.weltania.cloudmemory.testing

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.weltania.cloudmemory.network.request.RequestStatus
import com.weltania.cloudmemory.network.request.ResultData
import com.weltania.cloudmemory.stub.StubServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the stub server on 127.0.0.1 (a free port) before each test and points the app at it
 * (system property cloudmemory.server = baseUrl); stops it after. server holds its state (members,
 * smsCodes, tokens, albums, resources, orders, feedback, files, ...). After the test the setting
 * still names the stopped server, so a stray call fails on loopback instead of leaving the machine.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    val baseUrl get() = server.baseUrl

    override fun before() {
        server = StubServer().start()
        System.setProperty("cloudmemory.server", server.baseUrl)
    }

    override fun after() {
        server.stop()
    }
}

/** Observes this request until it gives SUCCESS or ERROR, idling the main looper (10 s at most). */
fun <T> LiveData<ResultData<T>>.awaitResult(): ResultData<T> {
    var result: ResultData<T>? = null
    val observer = Observer<ResultData<T>> {
        if (it.requestStatus == RequestStatus.SUCCESS || it.requestStatus == RequestStatus.ERROR) result = it
    }
    observeForever(observer)
    val end = System.currentTimeMillis() + 10_000
    while (result == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    removeObserver(observer)
    return result ?: throw AssertionError("no SUCCESS or ERROR within 10 s")
}
