/*
 * Checks MediaSaver against Robolectric's MediaStore. copyFileToMedia adds a row, copies the file
 * into it, and reports the new Uri through successBlock or a failure through failBlock. The copy
 * helper joins both blocks into one callback, with null meaning failure, and polls the returned
 * job until it completes. source is a 3000-byte file in the cache dir.
 */
package app.media

import android.net.Uri
import android.provider.MediaStore.Images.Media
import com.weltania.cloudmemory.shell.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaSaverTest {

    private val app = RuntimeEnvironment.getApplication()
    private val source = File(app.cacheDir, "shot.jpg").apply { writeBytes(ByteArray(3000) { it.toByte() }) }

    private fun copy(path: String, relativePath: String, done: (Uri?) -> Unit) {
        val job = MediaSaver.copyFileToMedia(app, path, "photo", MediaSaver.FileType.JPG, relativePath,
            successBlock = { done(it) }, failBlock = { done(null) })
        // Waiting for the job to finish lets the blocks run before the caller checks the result.
        waitUntil { job.isCompleted }
    }

    @Test fun copiesAPictureIntoMediaStore() {
        var saved: Uri? = null
        copy(source.path, "DCIM/Cloud") { saved = it }

        val uri = saved!!
        assertArrayEquals(source.readBytes(), app.contentResolver.openInputStream(uri)!!.use { it.readBytes() })
        app.contentResolver.query(uri, arrayOf(Media.DISPLAY_NAME, Media.MIME_TYPE, Media.RELATIVE_PATH), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            // The display name is the given name plus the extension of the JPG type, and the MIME
            // type follows from that type too.
            assertEquals("photo.jpg", it.getString(0))
            assertEquals("image/jpeg", it.getString(1))
            // Checked with startsWith, because the stored relative path can carry a trailing
            // slash.
            assertTrue(it.getString(2).startsWith("DCIM/Cloud"))
        }
    }

    @Test fun refusesNoUriAMissingFileAndABlankPath() {
        // copyToUri returns false for a null Uri, and also for a source file that doesn't exist
        // even when a row is ready for it.
        assertFalse(MediaSaver.copyToUri(app, source.path, null))
        val row = MediaSaver.createUri(app, "empty", MediaSaver.FileType.PNG)
        assertFalse(MediaSaver.copyToUri(app, File(app.cacheDir, "gone.jpg").path, row))
        // A blank relative path makes createUri return null, and an empty one passed to
        // copyFileToMedia ends in failBlock.
        assertNull(MediaSaver.createUri(app, "photo", MediaSaver.FileType.PNG, " "))
        var failed = false
        copy(source.path, "") { failed = it == null }
        assertTrue(failed)
        // MediaStore refuses a video under Download: the caller is told it failed.
        failed = false
        val job = MediaSaver.copyFileToMedia(app, source.path, "clip", MediaSaver.FileType.MP4, "Download", failBlock = { failed = true })
        waitUntil { job.isCompleted }
        assertTrue(failed)
    }
}
