/*
 * Robolectric tests of the Me tab that MainActivity shows on start, with StubServerRule running
 * the server. Each test calls start, which launches MainActivity and takes the binding of its one
 * MeFragment, then drives views with tap and checks texts and the screen each tap started. The
 * member cache in UserInfoManager is the state the tests share with the fragment. The first test
 * runs with no member, the second signs in on the server so the fragment loads the member, and the
 * third seeds the cache directly.
 */
package com.weltania.cloudmemory.shell

import app.file.UserInfoManager
import app.me.MeFragment
import app.util.LoginStateManager
import com.weltania.cloudmemory.databinding.FragmentMeLayoutBinding
import com.weltania.cloudmemory.entity.MemberInfoEntity
import com.weltania.cloudmemory.testing.StubServerRule
import com.weltania.cloudmemory.ui.login.LoginActivity
import com.weltania.cloudmemory.ui.main.MainActivity
import com.weltania.cloudmemory.ui.me.FeedbackActivity
import com.weltania.cloudmemory.ui.me.HelpActivity
import com.weltania.cloudmemory.ui.me.SetActivity
import com.weltania.cloudmemory.ui.vip.VipActivity
import com.weltania.cloudmemory.ui.webview.CmmonWebViewActivity
import com.weltania.cloudmemory.widgets.dialog.CommonDialog
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @get:Rule val stub = StubServerRule()

    /**
     * This runs both before and after each test, so a member cached by one test, whether seeded or
     * loaded from the server, never reaches the next.
     */
    @Before @After fun forgetMember() = UserInfoManager.setUserInfo(null)

    /**
     * single() throws unless MainActivity holds exactly one fragment after setup, so a change to
     * the start screen fails here first and not in a later assertion.
     */
    private fun start(): Pair<MainActivity, FragmentMeLayoutBinding> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main to (main.supportFragmentManager.fragments.single() as MeFragment).binding
    }

    @Test fun startsLoggedOutOnTheMeTabWhoseLinksOpenTheirScreens() {
        val (main, me) = start()
        assertEquals("请登录", me.meTvNickName.text.toString())
        assertEquals("0/0", me.meTvSize.text.toString())
        assertEquals(0, me.meTvProgress.progress)
        me.meLlTop.tap()
        assertEquals(LoginActivity::class.java.name, main.opened())
        val links = mapOf(
            me.meLl01 to SetActivity::class.java, me.meLl04 to FeedbackActivity::class.java,
            me.meIvVip to VipActivity::class.java, me.meLlHelp to HelpActivity::class.java
        )
        // opened() consumes the intent it reads, so each assertion sees only the screen that its
        // own tap started.
        links.forEach { (view, screen) -> view.tap(); assertEquals(screen.name, main.opened()) }
        me.meLl02.tap()
        val page = shadowOf(main).nextStartedActivity
        assertEquals(CmmonWebViewActivity::class.java.name, page.component!!.className)
        // The agreement link reuses the web page screen and passes the page URL, built from the
        // server's base URL, in the extra that screen reads.
        assertEquals(stub.baseUrl + "general/page/ugent.html", page.getStringExtra("intent_web_common_url_key"))
    }

    @Test fun showsTheMemberFromTheServerAndLogoutClearsIt() {
        stub.signIn(nickname = null, used = 5L shl 20, total = 20L shl 20)
        val (main, me) = start()
        // The member arrives from member/get in a background call, so the looper is idled until
        // the nickname no longer shows the logged-out text.
        waitUntil { me.meTvNickName.text.toString() != "请登录" }
        assertEquals(PHONE, me.meTvNickName.text.toString())
        assertEquals(25, me.meTvProgress.progress)
        assertEquals("5.00MB/20.00MB", me.meTvSize.text.toString())
        // Logout asks first. Only the right button of the dialog it shows clears the cache and
        // login state, starts the login screen and finishes MainActivity.
        me.meTvLoginOut.tap()
        (ShadowDialog.getLatestDialog() as CommonDialog).binding.btRight.tap()
        assertNull(UserInfoManager.getUserInfo())
        assertFalse(LoginStateManager.isLogin())
        assertEquals("请登录", me.meTvNickName.text.toString())
        assertEquals(LoginActivity::class.java.name, main.opened())
        assertTrue(main.isFinishing)
    }

    @Test fun aCachedMemberWithLessThan10MBLeftIsWarned() {
        // Both cases use a 100 MiB quota. At 95 MiB used, 5 MiB is left, under 10 MiB, so the
        // warning shows. At 89 MiB used, 11 MiB is left and no warning shows.
        for ((used, warned) in listOf(95L shl 20 to true, 89L shl 20 to false)) {
            UserInfoManager.setUserInfo(MemberInfoEntity.DataBean(null, PHONE, "小云", null, used, 100L shl 20))
            val (_, me) = start()
            assertEquals("小云", me.meTvNickName.text.toString())
            // In the second case the latest dialog is still the one the first case dismissed, so
            // isShowing is false and the case passes only when no new warning is shown.
            val dialog = ShadowDialog.getLatestDialog() as CommonDialog?
            assertEquals(warned, dialog?.isShowing == true)
            if (warned) {
                assertEquals("当前存储空间将满，您只可移除部分照片或续费会员来保证云储相册的正常使用", dialog!!.binding.tvContent.text.toString())
                dialog.binding.btRight.tap()
                assertFalse(dialog.isShowing)
            }
        }
    }
}
