/*
 * Checks FileHelper under Robolectric: collectMediaParams turns a LocalMedia into the map of
 * upload params, and getFileByLocalMedia copies a content URI into a file. ShadowGeocodeSearch
 * stands in for the AMap geocoder, so reverse geocoding answers locally from the static answer and
 * records the point it was asked. The jpeg helper writes the small pictures the media point at,
 * with an EXIF GPS position when one is wanted. collectMediaParams reports through a callback, so
 * params idles the main looper before reading the map, while the copy test polls a flag its
 * callback sets.
 */
package app.file

import android.content.Context
import android.net.Uri
import android.os.Looper.getMainLooper
import androidx.exifinterface.media.ExifInterface
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeAddress
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.luck.picture.lib.entity.LocalMedia
import com.weltania.cloudmemory.shell.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.awt.image.BufferedImage
import java.io.File
import java.io.IOException
import java.io.InputStream
import javax.imageio.ImageIO

/** The AMap geocoder, answering here instead of over the internet: [answer], or a failure when it is null. */
@Implements(GeocodeSearch::class)
class ShadowGeocodeSearch {
    private var listener: GeocodeSearch.OnGeocodeSearchListener? = null

    /**
     * The empty body runs in place of the real GeocodeSearch constructor, so no AMap service is
     * set up.
     */
    @Implementation
    fun __constructor__(context: Context) {}

    @Implementation
    fun setOnGeocodeSearchListener(l: GeocodeSearch.OnGeocodeSearchListener) {
        listener = l
    }

    @Implementation
    fun getFromLocationAsyn(query: RegeocodeQuery) {
        // Records the point the lookup is asked for, so a test can read it after
        // collectMediaParams returns.
        asked = query.point
        // Calls the listener at once: with a result wrapping answer and code 1000, or with a null
        // result and code 1802 when answer is null.
        listener?.onRegeocodeSearched(answer?.let { RegeocodeResult(query, it) }, if (answer != null) 1000 else 1802)
    }

    /**
     * Static, so a test sets answer before collectMediaParams runs and reads asked afterwards.
     */
    companion object {
        var answer: RegeocodeAddress? = null
        var asked: LatLonPoint? = null
    }
}

/** A small JPEG picture, with a GPS position in its EXIF when one is given. */
fun jpeg(file: File, lat: Double? = null, lon: Double? = null): File {
    // An 8x6 RGB image, written by ImageIO as JPEG so that EXIF tags can be added to it
    // afterwards.
    ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", file)
    // saveAttributes writes the GPS tags into the file; without lat and lon the picture has no
    // position, and no resource_longitude is sent.
    if (lat != null && lon != null) ExifInterface(file.path).apply { setLatLong(lat, lon); saveAttributes() }
    return file
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGeocodeSearch::class])
class FileHelperTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun media(name: String, mime: String, folder: String = "Camera", w: Int = 400, h: Int = 300, duration: Long = 0) =
        LocalMedia().apply {
            // Reuses a file already at that name, so a picture that jpeg wrote with GPS keeps its
            // EXIF; otherwise a plain JPEG is created.
            path = tmp.root.resolve(name).let { if (it.exists()) it else jpeg(it) }.path
            fileName = name
            mimeType = mime
            parentFolderName = folder
            width = w
            height = h
            this.duration = duration
            dateAddedTime = 1_700_000_000
            bucketId = 7
        }

    private fun params(media: LocalMedia): Map<String, String> {
        var out: Map<String, String>? = null
        FileHelper.collectMediaParams(media) { out = it }
        // Idling the main looper runs work still pending there, so the callback has run before out
        // is read; a map still null fails the test.
        shadowOf(getMainLooper()).idle()
        return out ?: throw AssertionError("no params")
    }

    @Test fun typeGifLongImageAndDuration() {
        val photo = params(media("a.jpg", "image/jpeg"))
        assertEquals("01", photo["resource_type"])
        // resource_name joins dateAddedTime 1700000000 and the file name with an underscore, and
        // resource_timestamp is that time in milliseconds, 1700000000000.
        assertEquals("1700000000_a.jpg", photo["resource_name"])
        assertEquals("1700000000000", photo["resource_timestamp"])
        // bucketId 7 is sent as resource_unique_identifier.
        assertEquals("7", photo["resource_unique_identifier"])
        // A camera JPEG with no EXIF position gets none of these four keys: the elvis chain is
        // null only if every one of them is missing.
        assertNull(photo["dynamic_graph"] ?: photo["long_graph"] ?: photo["video_duration"] ?: photo["resource_longitude"])
        // A PNG in the Screenshots folder is typed 03, not 01.
        assertEquals("03", params(media("s.png", "image/png", "Screenshots"))["resource_type"])
        // A video in the screenshot folder is still a video.
        val video = params(media("v.mp4", "video/mp4", "Screenshots", duration = 5000))
        assertEquals("02", video["resource_type"])
        // The duration of 5000 is sent unchanged as video_duration.
        assertEquals("5000", video["video_duration"])
        // A GIF is marked with dynamic_graph 1.
        assertEquals("1", params(media("g.gif", "image/gif"))["dynamic_graph"])
        // At width 100, height 301 is marked as long_graph and height 300 is not, so the boundary
        // lies between the two.
        assertEquals("1", params(media("l.jpg", "image/jpeg", w = 100, h = 301))["long_graph"])
        assertNull(params(media("n.jpg", "image/jpeg", w = 100, h = 300))["long_graph"])
    }

    @Test fun gpsPictureGoesThroughTheGeocoder() {
        // Writes gps.jpg with a position first; media then reuses this file rather than
        // overwriting it.
        jpeg(tmp.root.resolve("gps.jpg"), lat = 31.2304, lon = 121.4737)
        ShadowGeocodeSearch.answer = RegeocodeAddress().apply {
            province = "上海市"; city = "上海市"; district = "黄浦区"; township = "南京东路街道"; formatAddress = "上海市黄浦区南京东路"
        }
        val found = params(media("gps.jpg", "image/jpeg"))
        // The geocoder is asked at (latitude, longitude).
        assertEquals(31.2304, ShadowGeocodeSearch.asked!!.latitude, 1e-4)
        assertEquals(121.4737, ShadowGeocodeSearch.asked!!.longitude, 1e-4)
        // The EXIF position comes back under its own keys, compared within 1e-4 because EXIF
        // stores it as rationals.
        assertEquals(121.4737, found.getValue("resource_longitude").toDouble(), 1e-4)
        assertEquals(31.2304, found.getValue("resource_latitude").toDouble(), 1e-4)
        // Each field of the geocoder answer lands in resource_<name>: township goes to
        // resource_town and formatAddress to resource_detailed_address.
        assertEquals("上海市|上海市|黄浦区|南京东路街道|上海市黄浦区南京东路",
            listOf("province", "city", "district", "town", "detailed_address").joinToString("|") { found.getValue("resource_$it") })

        // With no answer the lookup fails; the picture is still typed 01, and neither coordinates
        // nor address keys are sent.
        ShadowGeocodeSearch.answer = null
        val failed = params(media("gps.jpg", "image/jpeg"))
        assertEquals("01", failed["resource_type"])
        assertNull(failed["resource_longitude"] ?: failed["resource_province"])
    }

    /**
     * A stream that breaks partway through yields null, and a later full stream for the same URI
     * and media is copied afresh.
     */
    @Test fun aCopyThatBreaksOffIsNotReturnedOrKeptForTheMedia() {
        val uri = Uri.parse("content://gallery/photo/1")
        val media = LocalMedia().apply { path = uri.toString(); fileName = "c.jpg"; dateAddedTime = 1_700_000_001 }
        fun copy(stream: InputStream): File? {
            // Registers the stream with the shadow ContentResolver, so opening the URI reads from
            // it.
            shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, stream)
            var out: File? = null
            var done = false
            FileHelper.getFileByLocalMedia(media) { out = it; done = true }
            // The callback may come on another thread, so the test polls the done flag rather than
            // idling the looper.
            waitUntil { done }
            return out
        }
        var read = 0
        assertNull(copy(object : InputStream() {
            // Serves 2000 bytes of value 1 and then throws, so the stream breaks off midway
            // through the copy.
            override fun read() = if (read++ < 2000) 1 else throw IOException("connection lost")
        }))
        val bytes = ByteArray(5000) { it.toByte() }
        // The full 5000-byte pattern must come back byte for byte from the same URI and media.
        assertArrayEquals(bytes, copy(bytes.inputStream())!!.readBytes())
    }
}
