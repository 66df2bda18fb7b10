/*
 * Drives the settings, help, account-removal, feedback and web page screens under Robolectric
 * against a stub server. Member info is cleared before and after each test. Most tests tap a
 * control and then check the toast, the next screen opened, whether the screen finishes, or what
 * the stub server now holds. The web page test feeds the page's title to the WebView client by
 * hand, because Robolectric's WebView loads nothing.
 */
package com.weltania.cloudmemory.shell

import android.content.Intent
import android.os.Looper
import app.file.UserInfoManager
import app.util.LoginStateManager
import com.weltania.cloudmemory.entity.MemberInfoEntity
import com.weltania.cloudmemory.testing.StubServerRule
import com.weltania.cloudmemory.ui.login.LoginActivity
import com.weltania.cloudmemory.ui.main.MainActivity
import com.weltania.cloudmemory.ui.me.DestroyActivity
import com.weltania.cloudmemory.ui.me.FeedbackActivity
import com.weltania.cloudmemory.ui.me.HelpActivity
import com.weltania.cloudmemory.ui.me.SetActivity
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
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule val stub = StubServerRule()

    /**
     * Clearing on both sides keeps a signed-in member from one test out of the next.
     */
    @Before @After fun forgetMember() = UserInfoManager.setUserInfo(null)

    /**
     * Both settings links open their screen and finish settings; help's back arrow finishes help.
     */
    @Test fun settingsLinksOpenLoginAndDestroyAndLeaveSettingsAndHelpGoesBack() {
        val change = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        change.binding.llChangePhone.tap()
        assertEquals(LoginActivity::class.java.name, change.opened())
        assertTrue(change.isFinishing)
        val remove = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        remove.binding.llRemoveAccount.tap()
        assertEquals(DestroyActivity::class.java.name, remove.opened())
        assertTrue(remove.isFinishing)
        val help = Robolectric.buildActivity(HelpActivity::class.java).setup().get()
        help.binding.ivBack.tap()
        assertTrue(help.isFinishing)
    }

    /**
     * Removal is refused until the agreement is checked; then the server drops the member, local
     * login state is cleared and the screen opens login.
     */
    @Test fun destroyAccountIsRefusedUncheckedThenTheServerDropsTheMember() {
        stub.signIn("小云")
        UserInfoManager.setUserInfo(MemberInfoEntity.DataBean(null, PHONE, "小云"))
        // The main and settings screens are built first so that finishing them can be checked
        // after removal.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        val screen = Robolectric.buildActivity(DestroyActivity::class.java).setup().get()
        screen.binding.destroyGo.tap()
        assertEquals("请您先阅读并同意注销协议", latestToast())
        assertTrue(stub.server.members.containsKey(PHONE))
        screen.binding.rbDestroy.tap()
        screen.binding.destroyGo.tap()
        val warning = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals("继续注销", warning.binding.btLeft.text.toString())
        // The left button continues with removal.
        warning.binding.btLeft.tap()
        waitUntil { screen.isFinishing }
        assertFalse(stub.server.members.containsKey(PHONE))
        assertNull(UserInfoManager.getUserInfo())
        assertFalse(LoginStateManager.isLogin())
        assertEquals(LoginActivity::class.java.name, screen.opened())
        // Removal also finishes the screens opened before it.
        assertTrue(main.isFinishing && set.isFinishing)
    }

    /**
     * Both the feedback text and the contact are required; the text reaches the server trimmed and
     * the screen closes a second later.
     */
    @Test fun feedbackAsksForBothTextsThenTheServerHoldsThemAndTheScreenCloses() {
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val b = screen.binding
        b.btnConfirm.tap()
        assertEquals("您还没有填写意见或者建议", latestToast())
        b.xdtFeedBook.setText("  照片加载太慢  ")
        b.btnConfirm.tap()
        assertEquals("您还未填联系方式", latestToast())
        b.xdtPhone.setText("13800000001")
        b.btnConfirm.tap()
        waitUntil { latestToast() == "非常感谢，您的意见和建议我们已经收到" }
        val sent = stub.server.feedback.single()
        assertEquals("照片加载太慢", sent.description)
        assertEquals("13800000001", sent.contact)
        assertFalse(screen.isFinishing)
        // The screen finishes only after the clock is advanced by a second past the thank-you
        // toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
    }

    @Test fun webPageLoadsThePolicyFromTheSettingAndShowsItsTitle() {
        val destroy = Robolectric.buildActivity(DestroyActivity::class.java).setup().get()
        destroy.binding.tvDestroyPolicy.tap()
        val intent = shadowOf(destroy).nextStartedActivity
        val url = stub.baseUrl + "general/page/logoff.html"
        assertEquals(url, intent.getStringExtra("intent_web_common_url_key"))
        val page = Robolectric.buildActivity(CmmonWebViewActivity::class.java, intent).setup().get()
        val web = shadowOf(page.binding.wvCommon)
        assertEquals(url, web.lastLoadedUrl)
        // Robolectric's WebView loads nothing: the page's <title>, as the server gives it, is reported as a WebView would.
        val title = Regex("<title>(.*)</title>").find(URL(url).readText())!!.groupValues[1]
        web.webChromeClient.onReceivedTitle(page.binding.wvCommon, title)
        assertEquals(title, page.binding.toolbarTitleTv.text.toString())
        // Links on the app's server stay in the page; others open outside it, away from its script bridge.
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(page.binding.wvCommon, stub.baseUrl + "general/page/private.html"))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.binding.wvCommon, "http://elsewhere.example/"))
        // The outside link is handed to another app as an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).nextStartedActivity.action)
        // The toolbar's back arrow finishes the page.
        page.binding.toolbarBackIv.tap()
        assertTrue(page.isFinishing)
    }
}
