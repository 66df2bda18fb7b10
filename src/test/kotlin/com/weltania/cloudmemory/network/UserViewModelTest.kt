package com.weltania.cloudmemory.network

import app.util.LoginStateManager
import app.file.viewmodel.NewsViewModel
import app.file.viewmodel.UserViewModel
import com.weltania.cloudmemory.network.helper.NetHelper
import com.weltania.cloudmemory.network.request.RequestStatus.ERROR
import com.weltania.cloudmemory.network.request.RequestStatus.SUCCESS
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
        LoginStateManager.token = member.token
        return member.token!!
    }

    @Test fun smsLoginThenMemberGetUpdateAndCancel() {
        assertFalse(vm.smsSend(body("phone" to "123")).awaitResult().data!!.success)
        val token = login("13800000001")
        assertEquals("13800000001", stub.server.tokens[token])

        val avatar = File.createTempFile("head", ".png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        var answer: Boolean? = null
        vm.updateMemberFile(avatar, hashMapOf("nickName" to "小云")) { answer = it.execute().body()?.success }
        assertEquals(true, answer)
        val member = vm.memberGet().awaitResult().data!!.data!!
        assertEquals("小云", member.nickname)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), URL(member.avatar_photo_uri).readBytes())

        assertTrue(vm.memberDelete().awaitResult().data!!.success)
        assertNull(stub.server.members["13800000001"])
        assertFalse(vm.memberGet().awaitResult().data!!.success)
    }

    @Test fun feedbackIsKeptWithBothTexts() {
        val empty = vm.feedback(body("contact_information" to " ", "problem_description" to "打不开")).awaitResult()
        assertEquals("请填写联系方式", empty.data!!.message)
        assertTrue(vm.feedback(body("contact_information" to "qq 123", "problem_description" to "打不开")).awaitResult().data!!.success)
        val kept = stub.server.feedback.single()
        assertEquals("qq 123" to "打不开", kept.contact to kept.description)
    }

    @Test fun goodsThenAnUnpaidOrder() {
        val goods = vm.getGoods().awaitResult().data!!.data!!
        assertEquals(stub.server.goods.map { it.code }, goods.map { it.goods_code })
        val news = NewsViewModel()
        news.requestNews()
        assertEquals(goods.map { it.goods_name }, news.newsLiveData.awaitResult().data!!.data!!.map { it.goods_name })

        login("13800000003")
        assertEquals("商品不存在", vm.payOrder(body("goods_code" to "nope")).awaitResult().data!!.message)
        val pay = vm.payOrder(body("goods_code" to goods[1].goods_code)).awaitResult().data!!.data!!
        val order = stub.server.orders.single()
        assertEquals(order.prepayId, pay.weChat_prepay_id)
        assertEquals("vip_year" to false, order.goodsCode to order.paid)
    }

    @Test fun appUpdateAnswersTheServersVersion() {
        stub.server.latestVersion = "2.3"
        val update = vm.appUpdate().awaitResult()
        assertTrue(update.data!!.success)
        assertTrue(update.data!!.message!!.endsWith("2.3"))
    }

    @Test fun aStoppedServerEndsInError() {
        stub.server.stop()
        val result = vm.memberGet().awaitResult()
        assertEquals(ERROR, result.requestStatus)
        assertNull(result.data)
    }
}
