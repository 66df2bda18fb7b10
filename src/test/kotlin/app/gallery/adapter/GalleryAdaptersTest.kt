/*
 * Binds the gallery adapters into a real RecyclerView under Robolectric and reads back the texts,
 * visibilities and taps of their cells. show puts the adapter on a vertical list inside a set-up
 * activity and idles the main looper, so the layout pass creates the view holders. cell and text
 * then find a holder by adapter position. Each test builds its data and shows it; the select-mode
 * test then flips the adapter flag, notifies the adapter and idles again before it reads.
 */
package app.gallery.adapter

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.databinding.ItemAdapterCommonHeadBinding
import com.weltania.cloudmemory.entity.PictureCategoryEntity
import com.weltania.cloudmemory.entity.ResourceEntity.DataBean
import com.weltania.cloudmemory.entity.TimeDaySectionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryAdaptersTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        // Setting the list as the content view and idling the looper runs measure and layout;
        // until then findViewHolderForAdapterPosition finds no holder.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The !! fails the test when no holder is laid out at that position.
     */
    private fun RecyclerView.cell(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
    private fun RecyclerView.text(position: Int, id: Int) = cell(position).findViewById<TextView>(id).text.toString()

    @Test fun groupCardsShowTheirTextsAndDefaultsForMissingFields() {
        val empty = DataBean()
        val place = show(LocationAdapter().apply { setList(listOf(DataBean(resource_province = "杭州", resource_number = 12), empty)) })
        // An empty DataBean shows 未知地名 for a missing province and 0张 for a missing count.
        assertEquals(listOf("杭州", "12张", "未知地名", "0张"),
            listOf(place.text(0, R.id.tv_loc), place.text(0, R.id.tv_num), place.text(1, R.id.tv_loc), place.text(1, R.id.tv_num)))

        val month = show(TimeMonthAdapter().apply { setList(listOf(DataBean(time = 6, resource_number = 3), empty)) })
        // A missing month reads 0月.
        assertEquals(listOf("6月", "3张", "0月", "0张"),
            listOf(month.text(0, R.id.tv_time_month_num), month.text(0, R.id.tv_time_month_pic_num),
                month.text(1, R.id.tv_time_month_num), month.text(1, R.id.tv_time_month_pic_num)))

        val year = show(TimeYearAdapter().apply { setList(listOf(DataBean(time = 2023, resource_number = 40), empty)) })
        // A missing year shows 2021年 rather than 0年, so the year adapter falls back to a fixed
        // year.
        assertEquals(listOf("2023年", "40张", "2021年", "0张"),
            listOf(year.text(0, R.id.tv_time_year_num), year.text(0, R.id.tv_time_year_pic_num),
                year.text(1, R.id.tv_time_year_num), year.text(1, R.id.tv_time_year_pic_num)))
    }

    @Test fun albumsAndTheAddItemReportTaps() {
        // itemType 1 makes the second entry the add item, which has an ll_pic_add button but no
        // name view.
        val adapter = PictureCategoryAdapter().apply {
            setList(listOf(PictureCategoryEntity.DataBean(album_name = "旅行", album_photo_number = 3),
                PictureCategoryEntity.DataBean(itemType = 1)))
        }
        val taps = mutableListOf<Pair<Int, Int>>()
        // Records the view id and position of each child click, in the order they happen.
        adapter.setOnItemChildClickListener { _, view, position -> taps += view.id to position }
        val list = show(adapter)

        assertEquals("旅行" to "3张", list.text(0, R.id.picture_c_name) to list.text(0, R.id.picture_c_count))
        assertNull(list.cell(1).findViewById<View>(R.id.picture_c_name))
        list.cell(1).findViewById<View>(R.id.ll_pic_add).performClick()
        list.cell(0).findViewById<View>(R.id.picture_c_cover).performClick()
        // The add button at position 1 and the cover at position 0 both reach the child-click
        // listener, in the order they were clicked.
        assertEquals(listOf(R.id.ll_pic_add to 1, R.id.picture_c_cover to 0), taps)
    }

    @Test fun daySectionsShowDurationsAndSelectionMarksInSelectMode() {
        // A header with its date text, a video entry of 65_000 ms, and a selected entry that has
        // no duration.
        val items = mutableListOf(TimeDaySectionEntity(true, "6月1日"),
            TimeDaySectionEntity(false, DataBean(video_duration = 65_000)),
            TimeDaySectionEntity(false, DataBean()).apply { isSelected = true })
        val adapter = TimeSectionAdapter(R.layout.item_adpater_common_content, R.layout.item_adapter_common_head, items)
        val list = show(adapter)
        fun mark(position: Int) = list.cell(position).findViewById<ImageView>(R.id.item_select_common)
        fun time(position: Int) = list.cell(position).findViewById<TextView>(R.id.item_tv_time_common)

        assertEquals("6月1日", list.text(0, R.id.tv_common_item_time))
        // 65_000 ms is shown as 01:05, with minutes and seconds zero-padded.
        assertEquals(View.VISIBLE to "01:05", time(1).visibility to time(1).text.toString())
        // With no duration the time label is INVISIBLE rather than GONE, so it still takes up its
        // space.
        assertEquals(View.INVISIBLE, time(2).visibility)
        // Outside select mode the selection mark is hidden.
        assertEquals(View.INVISIBLE, mark(1).visibility)

        adapter.modeSelected = true
        // modeSelected is read when a cell is bound, so the adapter is notified and the looper
        // idled to rebind the visible cells.
        adapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, mark(1).visibility)
        // createdFromResId tells which drawable each mark was set from: ic_pic_un_select for the
        // unselected entry, and ic_pic_select for the selected one.
        assertEquals(R.drawable.ic_pic_un_select, shadowOf(mark(1).drawable).createdFromResId)
        assertEquals(R.drawable.ic_pic_select, shadowOf(mark(2).drawable).createdFromResId)
    }

    @Test fun bindingBinderInflatesEachItemIntoItsHoldersBinding() {
        // The binder inflates the header binding for each holder, and convert writes the item into
        // that binding.
        val binder = object : BindingItemBinder<String, ItemAdapterCommonHeadBinding>() {
            override fun onCreateViewBinding(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup, viewType: Int) =
                ItemAdapterCommonHeadBinding.inflate(inflater, parent, false)

            override fun convert(holder: BindingItemBinder.BindingHolder<ItemAdapterCommonHeadBinding>, data: String) {
                holder.viewBinding.tvCommonItemTime.text = data
            }
        }
        // Registering the binder for String sends every String item through it, so the two strings
        // give two cells.
        val list = show(BaseBinderAdapter().addItemBinder(String::class.java, binder).apply { setList(listOf("上午", "下午")) })
        assertEquals("上午" to "下午", list.text(0, R.id.tv_common_item_time) to list.text(1, R.id.tv_common_item_time))
    }
}
