package app.share

import android.graphics.Bitmap
import com.weltania.cloudmemory.shell.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WeChatShareUtilsTest {

    private fun picture() = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)

    @Test fun shareImageSendsWeChatTheRequestAndAFailureInsideItDoesNotCrashTheApp() {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // A thumbnail that can't be drawn fails the first share inside its coroutine.
            WeChatShareUtils.shareImage(picture(), thumb = picture().apply { recycle() })
            WeChatShareUtils.shareImage(picture(), thumb = picture())
            // WeChat isn't installed here: the SDK takes the request and refuses it for that reason.
            waitUntil { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq failed") } }
            assertEquals(emptyList<Throwable>(), crashes)
        } finally {
            thread.uncaughtExceptionHandler = before
        }
    }
}
