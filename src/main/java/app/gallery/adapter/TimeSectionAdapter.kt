/*
 * Renders a day-grouped media grid where each entry is either a header carrying a String label or
 * a cell carrying a resource bean. Cells show a cropped thumbnail, a duration for videos and a
 * selection marker driven by modeSelected and each item's isSelected flag. Thumbnail and marker
 * taps are child clicks, and a long press on the thumbnail is a child long click.
 */
package app.gallery.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.entity.ResourceEntity
import com.weltania.cloudmemory.entity.TimeDaySectionEntity
import com.weltania.cloudmemory.loader.utils.DateUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.bumptech.glide.Glide

class TimeSectionAdapter(layoutResId: Int, sectionHeadResId: Int, list: MutableList<TimeDaySectionEntity>?) :
    BaseSectionQuickAdapter<TimeDaySectionEntity, BaseViewHolder>(sectionHeadResId, layoutResId, list) {

    /**
     * The flag is read only while binding, so rows must be rebound after it changes before markers
     * appear or vanish.
     */
    var modeSelected = false

    init {
        setNormalLayout(layoutResId)
        addChildClickViewIds(R.id.item_iv_common, R.id.item_select_common)
        addChildLongClickViewIds(R.id.item_iv_common)
    }

    override fun convert(holder: BaseViewHolder, item: TimeDaySectionEntity) {

        // Data that is not a bean gives null here, which leads to an empty URL and no duration.
        val bean = item.data as? ResourceEntity.DataBean

        val image = holder.itemView.findViewById<ImageView>(R.id.item_iv_common)
        val timeView = holder.itemView.findViewById<TextView>(R.id.item_tv_time_common)
        val selectView = holder.itemView.findViewById<ImageView>(R.id.item_select_common)


        if (modeSelected) {
            selectView.visibility = View.VISIBLE

            if (item.isSelected) {
                selectView.setImageResource(R.drawable.ic_pic_select)
            } else {
                selectView.setImageResource(R.drawable.ic_pic_un_select)
            }
        } else {
            // INVISIBLE keeps the marker's space, so cells do not shift between modes.
            selectView.visibility = View.INVISIBLE
        }

        Glide.with(holder.itemView.context).load(bean?.oss_uri ?: "").centerCrop().into(image)

        //大于0是视频，显示时长
        val videoDuration = (bean?.video_duration ?: 0L)
        if (videoDuration > 0) {
            timeView.visibility = View.VISIBLE
            timeView.text = DateUtils.formatDurationTime(videoDuration)
        } else {
            timeView.visibility = View.INVISIBLE
        }

    }

    /**
     * The header text is set only when data is a String; otherwise it is left as it was.
     */
    override fun convertHeader(helper: BaseViewHolder, item: TimeDaySectionEntity) {
        if (item.data is String) {
            helper.setText(R.id.tv_common_item_time, item.data as String)
        }
    }

}
