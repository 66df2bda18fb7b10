package com.weltania.cloudmemory.shell

import com.weltania.cloudmemory.testing.StubServerRule
import com.weltania.cloudmemory.ui.me.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule val stub = StubServerRule()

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(screen.isFinishing)
    }
}
