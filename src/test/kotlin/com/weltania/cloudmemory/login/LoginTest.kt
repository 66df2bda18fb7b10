/*
 * Walks the login and account-setup screens under Robolectric against a stub server: SMS-code
 * login from the Me tab, phone validation, wrong codes and resends, the one-tap login refusal with
 * its policy links, and nickname or avatar setup. Every test starts and ends logged out. Screens
 * are chained by taking the intent an activity last started and building the next activity from
 * it, so each hop also checks the target class. The stub server supplies the SMS codes, member
 * records and uploaded avatars that the assertions read back.
 */
package com.weltania.cloudmemory.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.file.UserInfoManager
import app.me.MeFragment
import app.util.LoginStateManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.entity.MemberInfoEntity
import com.weltania.cloudmemory.shell.latestToast
import com.weltania.cloudmemory.shell.tap
import com.weltania.cloudmemory.shell.waitUntil
import com.weltania.cloudmemory.stub.StubServer
import com.weltania.cloudmemory.testing.StubServerRule
import com.weltania.cloudmemory.ui.login.LoginActivity
import com.weltania.cloudmemory.ui.login.LoginCodeActivity
import com.weltania.cloudmemory.ui.login.LoginPhoneActivity
import com.weltania.cloudmemory.ui.main.MainActivity
import com.weltania.cloudmemory.ui.me.UserSetActivity
import com.weltania.cloudmemory.ui.webview.CmmonWebViewActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val stub = StubServerRule()
    private val phone = "13800000001"

    /**
     * Runs before and after each test, so a test that logs in leaves no user or token for the
     * next.
     */
    @Before @After fun loggedOut() {
        UserInfoManager.setUserInfo(null)
        LoginStateManager.clearLoginState()
    }

    /** The screen this one started last, started as the system would. */
    private fun <T : Activity> Activity.opened(cls: Class<T>): T {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(cls.name, intent?.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * single() fails the test if the Me tab fragment is missing or attached twice.
     */
    private fun meTab(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().binding

    @Test fun newMemberGoesFromTheMeTabThroughSmsLoginAndSetupToAMeTabWithTheNickname() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("请登录", meTab(main).meTvNickName.text.toString())
        meTab(main).meLlTop.tap()
        val login = main.opened(LoginActivity::class.java)
        login.binding.loginWithCode.tap()
        val phoneScreen = login.opened(LoginPhoneActivity::class.java)
        // The spaces must be trimmed by the phone screen, since the stub's code is then looked up
        // under the bare number.
        phoneScreen.binding.loginPhoneEt.setText(" $phone ")
        phoneScreen.binding.loginGetCode.tap()
        val codeScreen = phoneScreen.opened(LoginCodeActivity::class.java)
        waitUntil { stub.server.smsCodes[phone] != null }
        // Entering the code alone starts verification; no button is tapped.
        codeScreen.binding.loginCodeVerify.setText(stub.server.smsCodes[phone])
        waitUntil { codeScreen.isFinishing }
        assertTrue(LoginStateManager.isLogin())
        // Logging in also finishes the earlier login and phone screens, not only the code screen.
        assertTrue(login.isFinishing && phoneScreen.isFinishing)
        // A member without a nickname is sent on to setup rather than straight to the main screen.
        val setup = codeScreen.opened(UserSetActivity::class.java)
        setup.binding.etSetUser.setText("小云")
        setup.binding.tvSetUserGo.tap()
        waitUntil { setup.isFinishing }
        assertEquals("小云", stub.server.members.getValue(phone).nickname)
        assertEquals("小云", meTab(setup.opened(MainActivity::class.java)).meTvNickName.text.toString())
    }

    @Test fun phoneScreenRefusesAnEmptyOrInvalidNumber() {
        val screen = Robolectric.buildActivity(LoginPhoneActivity::class.java).setup().get()
        screen.binding.loginGetCode.tap()
        assertEquals("手机号不能为空", latestToast())
        screen.binding.loginPhoneEt.setText("1380000")
        screen.binding.loginGetCode.tap()
        assertEquals("手机号不合法", latestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test fun codeScreenStaysOnAWrongCodeResendsAfterTheCountdownThenSendsAMemberWithNicknameAndAvatarToMain() {
        // A member who already has a nickname and avatar skips setup and goes to the main screen.
        stub.server.members[phone] = StubServer.Member(phone, "M0").apply { nickname = "老云"; avatarUri = "a.png" }
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity::class.java).putExtra("intent_phone", phone)
        val screen = Robolectric.buildActivity(LoginCodeActivity::class.java, intent).setup().get()
        // Once the send is answered, so its toast can't follow the wrong code's.
        waitUntil { latestToast() == screen.getString(R.string.login_sms_sent) }
        val code = stub.server.smsCodes.getValue(phone)
        // Picks a code that is sure to differ from the real one, whatever the stub generated.
        screen.binding.loginCodeVerify.setText(if (code == "000000") "111111" else "000000")
        waitUntil { latestToast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        assertFalse(LoginStateManager.isLogin())
        // A wrong code empties the field, so the next entry starts fresh.
        assertEquals("", screen.binding.loginCodeVerify.text.toString())
        // A new code can be asked for once the 60 s have run out.
        assertFalse(screen.binding.loginSmsReset.isEnabled)
        // Advancing the looper's clock by 60 s runs out the countdown that keeps the resend button
        // disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(screen.binding.loginSmsReset.isEnabled)
        // Dropping the old code lets the wait below see only the newly sent one.
        stub.server.smsCodes.remove(phone)
        screen.binding.loginSmsReset.tap()
        waitUntil { stub.server.smsCodes[phone] != null }
        screen.binding.loginCodeVerify.setText(stub.server.smsCodes[phone])
        waitUntil { screen.isFinishing }
        assertEquals("老云", UserInfoManager.getUserInfo()?.nickname)
        screen.opened(MainActivity::class.java)
    }

    /**
     * Without the policy box checked the screen only toasts and logs nothing under TAG. Once it is
     * checked, the one-tap helper's UNAVAILABLE answer is logged and the screen stays open.
     */
    @Test fun oneTapNeedsThePoliciesCheckedThenItsRefusalLeavesTheScreenOpenWhosePolicyLinksAndCloseWork() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        screen.binding.loginCommit.tap()
        assertEquals(screen.getString(R.string.login_policy_first), latestToast())
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty())
        screen.binding.loginPolicyRb.isChecked = true
        screen.binding.loginCommit.tap()
        assertTrue(ShadowLog.getLogsForTag("TAG").single().msg.endsWith(PhoneNumberAuthHelper.UNAVAILABLE))
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(screen).nextStartedActivity)
        // Each link opens the web view on the stub's general/page/<name>.html, e.g. ugent.html for
        // the user policy.
        for ((link, page) in listOf(screen.binding.loginUserPolicy to "ugent", screen.binding.privatePolicy to "private")) {
            link.tap()
            val web = shadowOf(screen).nextStartedActivity
            assertEquals(CmmonWebViewActivity::class.java.name, web.component?.className)
            assertEquals(stub.baseUrl + "general/page/$page.html", web.getStringExtra("intent_web_common_url_key"))
        }
        screen.binding.loginClose.tap()
        assertTrue(screen.isFinishing)
    }

    @Test fun setupAsksForANicknameOrPictureThenThePickedPictureBecomesTheServersAvatar() {
        val token = stub.server.signIn(phone)
        LoginStateManager.token = token
        // With a token and member info in place, the setup screen can reach the server as this
        // phone.
        UserInfoManager.setUserInfo(MemberInfoEntity.DataBean(token, phone))
        val screen = Robolectric.buildActivity(UserSetActivity::class.java).setup().get()
        screen.binding.tvSetUserGo.tap()
        // Leaving both nickname and picture empty is refused before anything is sent.
        assertEquals("请您设置昵称或者头像", latestToast())

        // Granted before the tap, after which the picture selector is expected to have been
        // started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        screen.binding.ivSetUser.tap()
        val selector = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(PictureSelectorActivity::class.java.name, selector.component?.className)
        // The selector's answer for a picked picture it compressed to this file.
        val picture = File(screen.cacheDir, "head.jpg").apply { writeBytes(byteArrayOf(9, 8, 7, 6)) }
        val picked = LocalMedia().apply {
            path = picture.path; realPath = picture.path; compressPath = picture.path; isCompressed = true
            fileName = picture.name; mimeType = "image/jpeg"
        }
        // Hands the screen the selector's result as PictureSelector would package it, then idles
        // so the screen takes the picture.
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        shadowOf(Looper.getMainLooper()).idle()
        screen.binding.tvSetUserGo.tap()
        waitUntil { screen.isFinishing }
        val avatar = stub.server.members.getValue(phone).avatarUri!!
        // The member's avatar is now a URL on the stub whose bytes equal the picked file, so the
        // screen uploaded that file.
        assertArrayEquals(byteArrayOf(9, 8, 7, 6), URL(avatar).readBytes())
        screen.opened(MainActivity::class.java)
    }
}
