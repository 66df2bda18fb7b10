/*
 * A Robolectric test of VipActivity against the stub server. The goods the server lists fill the
 * pager, and an order reaches the server only after the agreement is checked. The member is signed
 * in on the server, which supplies the token for the calls, and is also cached in UserInfoManager,
 * which supplies the nickname shown on each page. The cache is cleared before and after the test.
 */
package com.weltania.cloudmemory.shell

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.file.UserInfoManager
import com.weltania.cloudmemory.entity.MemberInfoEntity
import com.weltania.cloudmemory.testing.StubServerRule
import com.weltania.cloudmemory.ui.vip.VipActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipTest {
    @get:Rule val stub = StubServerRule()

    @Before @After fun forgetMember() = UserInfoManager.setUserInfo(null)

    /**
     * Collects the text of every TextView under v, depth first, so a page's texts can be checked
     * without knowing its layout.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test fun showsTheGoodsAndOrdersOnlyWithTheAgreementChecked() {
        stub.signIn("小云")
        UserInfoManager.setUserInfo(MemberInfoEntity.DataBean(null, PHONE, "小云"))
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val pager = vip.binding.vpZoom
        // There is one page per goods item the server lists, two here. Their prices, the strings
        // 9.90 and 99.00, appear with a ¥ sign.
        waitUntil { pager.childCount == 2 }
        assertTrue(texts(pager.getChildAt(0)).containsAll(listOf("月度会员", "¥9.90", "小云")))
        assertTrue(texts(pager.getChildAt(1)).containsAll(listOf("年度会员", "¥99.00", "小云")))
        vip.binding.tvPayBtn.tap()
        assertEquals("请您先阅读并同意会员服务协议", latestToast())
        assertTrue(stub.server.orders.isEmpty())
        vip.binding.flVipPolicyRb.tap()
        // Page 1 holds the yearly goods, so the order carries vip_year. It stays unpaid because
        // the server never marks an order paid.
        pager.currentItem = 1
        vip.binding.tvPayBtn.tap()
        waitUntil { stub.server.orders.isNotEmpty() }
        val order = stub.server.orders.single()
        assertEquals("vip_year", order.goodsCode)
        assertFalse(order.paid)
    }
}
