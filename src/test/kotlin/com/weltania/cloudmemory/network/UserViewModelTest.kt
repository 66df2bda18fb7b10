package com.weltania.cloudmemory.network

import app.file.viewmodel.UserViewModel
import com.weltania.cloudmemory.network.helper.NetHelper
import com.weltania.cloudmemory.network.request.RequestStatus.ERROR
import com.weltania.cloudmemory.network.request.RequestStatus.SUCCESS
import com.weltania.cloudmemory.network.retrofit.HttpManager
import com.weltania.cloudmemory.testing.StubServerRule
import com.weltania.cloudmemory.testing.awaitResult
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

fun body(vararg pairs: Pair<String, Any?>) = NetHelper.getRequestBody(mapOf(*pairs))!!

@RunWith(RobolectricTestRunner::class)
class UserViewModelTest {
    @get:Rule val stub = StubServerRule()
    private val vm get() = UserViewModel.getViewModel()

    private fun login(phone: String): String {
        assertTrue(vm.smsSend(body("phone" to phone)).awaitResult().data!!.success)
        val code = stub.server.smsCodes.getValue(phone)
        val wrong = vm.getUserInfo(body("phone" to phone, "code" to "x$code")).awaitResult()
        assertEquals(SUCCESS, wrong.requestStatus)
        assertEquals("验证码错误", wrong.data!!.message)
        val member = vm.getUserInfo(body("phone" to phone, "code" to code)).awaitResult().data!!.data!!
        assertEquals(phone, member.account)
        HttpManager.tokenSource = { member.token }
        return member.token!!
    }

    @Test fun smsLoginThenMemberGetUpdateAndCancel() {
        assertFalse(vm.smsSend(body("phone" to "123")).awaitResult().data!!.success)
        val token = login("13800000001")
        assertEquals("13800000001", stub.server.tokens[token])

        val avatar = File.createTempFile("head", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        var answer: Boolean? = null
        vm.updateMemberFile(avatar, hashMapOf("nickname" to "小云")) { answer = it.execute().body()?.success }
        assertEquals(true, answer)
        val member = vm.memberGet().awaitResult().data!!.data!!
        assertEquals("小云", member.nickname)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(member.avatar_photo_uri).readBytes())

        assertTrue(vm.memberDelete().awaitResult().data!!.success)
        assertNull(stub.server.members["13800000001"])
        assertFalse(vm.memberGet().awaitResult().data!!.success)
    }
}
