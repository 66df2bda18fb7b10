/*
 * Checks the photo preview screen under Robolectric against a stub server: paging with dates,
 * favouring, adding to albums, deleting and sharing to WeChat. Each test signs in a phone number
 * and fills the app-wide MediaRepository.mediaList with LocalMedia backed by real files in a
 * temporary folder. It then starts the activity with a click_position extra and idles the main
 * looper so the first page is bound. Assertions read the screen's views, toasts, popups and
 * dialogs, and the resources and albums the stub server stored. The shared media lists are cleared
 * around every test so one test's media cannot leak into the next.
 */
package com.weltania.cloudmemory.loader.ui

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.file.jpeg
import app.util.LoginStateManager
import com.luck.picture.lib.entity.LocalMedia
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.shell.latestToast
import com.weltania.cloudmemory.shell.tap
import com.weltania.cloudmemory.shell.waitUntil
import com.weltania.cloudmemory.stub.StubServer
import com.weltania.cloudmemory.testing.StubServerRule
import media.MediaRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PicLocPreviewActivityTest {
    @get:Rule val stub = StubServerRule()
    @get:Rule val tmp = TemporaryFolder()
    /**
     * The same number signs in and owns the seeded albums, so the album popup lists them as this
     * member's.
     */
    private val phone = "13900000006"
    private lateinit var screen: PicLocPreviewActivity

    @Before fun signIn() {
        // The activity's requests then carry the token the stub issued for this phone.
        LoginStateManager.token = stub.server.signIn(phone)
        // Clearing before each test as well as after guards against lists other test classes in
        // the same JVM may have filled.
        forgetMedia()
    }

    /** MediaRepository is app-wide and tests share the JVM. */
    @After fun forgetMedia() {
        MediaRepository.mediaList.clear()
        MediaRepository.resourceList.clear()
    }

    /**
     * jpeg() writes a real file, so deleting and sharing act on something on disk. dateAddedTime
     * is in seconds and ends up in both the date label and the registered resource name.
     */
    private fun picture(name: String, added: Long = 1_600_000_000) = LocalMedia().apply {
        path = jpeg(tmp.root.resolve(name)).path
        realPath = path
        fileName = name
        mimeType = "image/jpeg"
        parentFolderName = "Camera"
        width = 8
        height = 6
        dateAddedTime = added
    }

    /**
     * Overwrites the picture's file with 64 bytes (0 to 63) and marks it as a 3000 ms mp4, so the
     * preview page shows its video view instead of its image view.
     */
    private fun video(name: String, added: Long) = picture(name, added).apply {
        tmp.root.resolve(name).writeBytes(ByteArray(64) { it.toByte() })
        mimeType = "video/mp4"
        duration = 3000
    }

    /** Opens the preview on media at position, as its caller does. */
    private fun open(vararg media: LocalMedia, position: Int = 0) {
        MediaRepository.mediaList.addAll(media)
        val intent = Intent(RuntimeEnvironment.getApplication(), PicLocPreviewActivity::class.java)
            .putExtra("click_position", position)
        screen = Robolectric.buildActivity(PicLocPreviewActivity::class.java, intent).setup().get()
        shadowOf(getMainLooper()).idle()
    }

    private fun button(id: Int) = screen.findViewById<ImageView>(id)
    /**
     * Checks the favour state by the drawable resource id the icon was set from, not by comparing
     * bitmaps.
     */
    private fun favourIcon() = shadowOf(button(R.id.logic_favor).drawable).createdFromResId
    private fun page(position: Int): View {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; a page that was never
        // bound has no view holder, and the !! then fails the test.
        val pages = screen.binding.vpPicPreview.getChildAt(0) as RecyclerView
        return pages.findViewHolderForAdapterPosition(position)!!.itemView
    }
    /**
     * Seconds are multiplied by 1000 because Date takes milliseconds; the pattern and default
     * locale must match the screen's date label.
     */
    private fun date(seconds: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(seconds * 1000))

    @Test fun pagesThroughTheMediaWithTheirDates() {
        // Starting at position 1 makes the video the first page shown, so the date label shows its
        // 1_700_000_000 added time.
        open(picture("a.jpg", 1_600_000_000), video("b.mp4", 1_700_000_000), position = 1)
        assertEquals(1, screen.binding.vpPicPreview.currentItem)
        assertEquals(date(1_700_000_000), screen.binding.tvDate.text.toString())
        assertEquals(View.VISIBLE, page(1).findViewById<View>(R.id.preview_video).visibility)
        assertEquals(View.GONE, page(1).findViewById<View>(R.id.preview_image).visibility)

        // Jumping without smooth scrolling and then idling lets page 0 bind and the date label
        // update before the checks.
        screen.binding.vpPicPreview.setCurrentItem(0, false)
        shadowOf(getMainLooper()).idle()
        assertEquals(date(1_600_000_000), screen.binding.tvDate.text.toString())
        assertEquals(View.GONE, page(0).findViewById<View>(R.id.preview_video).visibility)
        assertEquals(View.VISIBLE, page(0).findViewById<View>(R.id.preview_image).visibility)
    }

    /**
     * The first tap registers the picture on the server as collected and swaps the icon; the
     * second only toasts and adds no resource.
     */
    @Test fun favourRegistersThePictureThenMarksIt() {
        open(picture("a.jpg"))
        assertEquals(R.drawable.ic_logic_favor, favourIcon())
        button(R.id.logic_favor).tap()
        waitUntil { latestToast() == "收藏成功" }
        val resource = stub.server.resources.values.single()
        // The name joins the added seconds and the file name with an underscore: 1_600_000_000 and
        // a.jpg give 1600000000_a.jpg.
        assertEquals("1600000000_a.jpg", resource.params["resource_name"])
        assertEquals(1, resource.collection)
        assertEquals(R.drawable.ic_logic_had_favor, favourIcon())

        // Its toast is asserted without waiting, so the already-favoured case is decided on the
        // screen without a server round trip.
        button(R.id.logic_favor).tap()
        assertEquals("已收藏", latestToast())
        assertEquals(1, stub.server.resources.size)
    }

    @Test fun addToAlbumListsBindsAndCreates() {
        listOf("A901" to "旅行", "A902" to "家人").forEach { (code, name) -> stub.server.albums[code] = StubServer.Album(code, phone, name) }
        open(picture("a.jpg"))
        button(R.id.logic_add).tap()
        // The popup appears only after an asynchronous step, and its album rows arrive later
        // still, hence the two waits.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow != null }
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = pop.contentView.findViewById<LinearLayout>(R.id.ll_pop_album)
        // The titles are read afresh on each call because the list grows once an album is created.
        fun titles() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_pop_title).text.toString() }
        waitUntil { titles().size == 2 }
        assertEquals(listOf("旅行", "家人"), titles())

        pop.contentView.findViewById<View>(R.id.ll_pop_album_create).tap()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_album).setText("毕业")
        dialog.findViewById<View>(R.id.tv_album_confirm).tap()
        waitUntil { titles().size == 3 }
        // Compared as a set because the created album's row position is not fixed.
        assertEquals(setOf("旅行", "家人", "毕业"), titles().toSet())
        assertTrue(stub.server.albums.values.any { it.name == "毕业" && it.owner == phone })

        // Tapping an existing row binds the picture to that album's code, A902, and closes the
        // popup.
        list.getChildAt(titles().indexOf("家人")).tap()
        waitUntil { latestToast() == "已加入相册" }
        assertEquals("A902", stub.server.resources.values.single().albumCode)
        assertFalse(pop.isShowing)
    }

    @Test fun deleteRemovesTheFileOrSendsToTheSystemAlbum() {
        // An empty realPath makes the screen refuse to delete and send the user to the system
        // album instead, so b.jpg stays on disk.
        val kept = picture("b.jpg").apply { realPath = "" }
        val gone = picture("a.jpg")
        open(gone, kept)
        button(R.id.logic_delete).tap()
        waitUntil { latestToast() == "删除成功" }
        assertFalse(tmp.root.resolve("a.jpg").exists())

        // The delete button acts on whichever page is current, here the second one.
        screen.binding.vpPicPreview.setCurrentItem(1, false)
        button(R.id.logic_delete).tap()
        assertEquals("为了您的资源安全，烦请请您去系统相册删除", latestToast())
        assertTrue(tmp.root.resolve("b.jpg").exists())
    }

    /**
     * The WeChat SDK logs this line for each request it refuses, so the count tells how many share
     * requests reached it.
     */
    private fun wechatRefusals() = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")
        .count { it.msg == "sendReq failed for wechat app signature check failed" }

    /**
     * Opens the share dialog, taps the chosen target and checks that the dialog closes after the
     * tap.
     */
    private fun share(button: Int) {
        button(R.id.logic_share).tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(button).tap()
        assertFalse(dialog.isShowing)
    }

    @Test fun shareSendsWeChatARequestForThePictureOrRegisteredVideo() {
        open(picture("a.jpg"), video("b.mp4", 1_700_000_000))
        // WeChat isn't installed here: the SDK takes each request and refuses it for that reason.
        share(R.id.tv_share_wechat)
        assertEquals(1, wechatRefusals())
        share(R.id.tv_share_circle)
        assertEquals(2, wechatRefusals())
        // Closing the dialog frees its own thumbnail, not the resource's shared bitmap.
        assertFalse((ContextCompat.getDrawable(screen, R.drawable.ic_share_launcher) as BitmapDrawable).bitmap.isRecycled)
        // With the file gone the share stops before reaching the SDK, so the refusal count stays
        // at 2.
        tmp.root.resolve("a.jpg").delete()
        share(R.id.tv_share_wechat)
        assertEquals("图片不存在", latestToast())
        assertEquals(2, wechatRefusals())

        // A video is shared from the cloud: it is registered first.
        screen.binding.vpPicPreview.setCurrentItem(1, false)
        share(R.id.tv_share_wechat)
        // The share follows the registering by 300 ms.
        waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); wechatRefusals() == 3 }
        // Only one resource exists, so the picture shares registered nothing; the video's
        // registration carries resource_type 02.
        assertEquals("02", stub.server.resources.values.single().params["resource_type"])
    }
}
