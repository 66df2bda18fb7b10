package com.weltania.cloudmemory.shell

import android.app.Activity
import android.os.Looper
import android.view.View
import app.util.LoginStateManager
import com.weltania.cloudmemory.testing.StubServerRule
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A user's tap: a second after the last one, so the lazy-click filter lets it through. */
fun View.tap() {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Idles the main looper while the stub server answers, until done holds (10 s at most). */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("not reached within 10 s", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

/** The class name of the screen this one started last (and forgets it). */
fun Activity.opened(): String = shadowOf(this).nextStartedActivity.component!!.className

const val PHONE = "13900000002"

/** Signs PHONE in on the stub server with these sizes (bytes) and keeps the token as login does. */
fun StubServerRule.signIn(nickname: String?, used: Long = 0, total: Long = 1L shl 30) {
    LoginStateManager.token = server.signIn(PHONE)
    server.members.getValue(PHONE).let { it.nickname = nickname; it.usedBytes = used; it.totalBytes = total }
}
