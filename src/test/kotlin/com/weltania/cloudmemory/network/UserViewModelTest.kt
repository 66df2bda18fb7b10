/*
 * Checks UserViewModel and NewsViewModel against the stub server: news comes from the server's
 * goods, the update check reports the server's version, and a stopped server ends in an ERROR
 * result with no data. It also defines body(), which other tests in this package use to build
 * request bodies.
 */
package com.weltania.cloudmemory.network

import app.file.viewmodel.NewsViewModel
import app.file.viewmodel.UserViewModel
import com.weltania.cloudmemory.network.helper.NetHelper
import com.weltania.cloudmemory.network.request.RequestStatus.ERROR
import com.weltania.cloudmemory.testing.StubServerRule
import com.weltania.cloudmemory.testing.awaitResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Builds a request body from name/value pairs through NetHelper; the !! fails the test if none is
 * made.
 */
fun body(vararg pairs: Pair<String, Any?>) = NetHelper.getRequestBody(mapOf(*pairs))!!

@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {
    @get:Rule val stub = StubServerRule()
    private val vm get() = UserViewModel.getViewModel()

    /** getGoods and payOrder are driven through VipActivity (VipTest); NewsViewModel reads the same goods. */
    @Test fun newsAreTheServersGoods() {
        val news = NewsViewModel()
        news.requestNews()
        assertEquals(stub.server.goods.map { it.name }, news.newsLiveData.awaitResult().data!!.data!!.map { it.goods_name })
    }

    @Test fun appUpdateAnswersTheServersVersion() {
        stub.server.latestVersion = "2.3"
        val update = vm.appUpdate().awaitResult()
        assertTrue(update.data!!.success)
        // The update message ends with the version the stub was given.
        assertTrue(update.data!!.message!!.endsWith("2.3"))
    }

    @Test fun aStoppedServerEndsInError() {
        // With the server stopped, the request fails and the result has ERROR status and no data.
        stub.server.stop()
        val result = vm.memberGet().awaitResult()
        assertEquals(ERROR, result.requestStatus)
        assertNull(result.data)
    }
}
