/*
 * Uploads a file through AliOssHelper to the stub's object store and downloads it back, checking
 * the progress dialog and the stored bytes. Callbacks arrive off the test thread, so latches wait
 * for them. A second test checks that an object name leading outside the download folder is
 * refused before any task starts.
 */
package com.weltania.cloudmemory.network

import android.os.Environment
import app.alioss.AliOssHelper
import com.weltania.cloudmemory.testing.StubServerRule
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.widgets.dialog.PictureLoadingDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class AliOssHelperTest {
    @get:Rule val stub = StubServerRule()
    /**
     * A getter, so each use reads the current test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test fun uploadThenDownloadTheSameObject() {
        // A seeded Random gives the same 4096 bytes on every run.
        val photo = File(context.cacheDir, "photo_1.jpg").apply { writeBytes(Random(1).nextBytes(4096)) }
        val uploaded = CountDownLatch(1)
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Asking for the dialog shows it as soon as the upload starts, before any callback.
        AliOssHelper.asyncUpload(screen, photo, isShowDialog = true, successBlock = { uploaded.countDown() }, progressBlock = { _, _ -> })
        val waiting = ShadowDialog.getLatestDialog() as PictureLoadingDialog
        assertTrue(waiting.isShowing)
        assertTrue(uploaded.await(30, TimeUnit.SECONDS))
        // The stub keys objects by bucket and object name, and the object name is the file's own
        // name.
        assertArrayEquals(photo.readBytes(), stub.server.files["${AliOssHelper.bucketName}/photo_1.jpg"])
        // Progress and dismissal are posted to the main looper, so it is idled before reading
        // them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("4096 / 4096", waiting.findViewById<TextView>(R.id.tv_process)!!.text.toString())
        assertFalse(waiting.isShowing)

        // Marked as mounted so the download has external storage to write to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        var downloaded: File? = null
        val done = CountDownLatch(1)
        AliOssHelper.downloadAliOssResource(
            context, AliOssHelper.bucketName, "photo_1.jpg", isShowDialog = false,
            successBlock = { downloaded = it; done.countDown() }, progressBlock = { _, _ -> }, failBlock = { done.countDown() }
        )
        assertTrue(done.await(30, TimeUnit.SECONDS))
        // The downloaded file lands where getLocalFile puts that object name.
        assertEquals(AliOssHelper.getLocalFile("photo_1.jpg"), downloaded)
        assertArrayEquals(photo.readBytes(), downloaded!!.readBytes())
    }

    @Test fun refusesAnObjectNameThatClimbsOutOfTheDownloadFolder() {
        var failed = false
        val task = AliOssHelper.downloadAliOssResource(
            context, AliOssHelper.bucketName, "../../escape.jpg", isShowDialog = false,
            progressBlock = { _, _ -> }, failBlock = { failed = true }
        )
        // The refusal is synchronous: no task is returned and failBlock has already run.
        assertNull(task)
        assertTrue(failed)
    }
}
