/*
 * Binds month summary entries into item_time_month_layout rows showing the month number, a photo
 * count and a cover loaded through ImageLoader with ic_pic_default passed along. Cover taps are
 * registered as child clicks.
 */
package app.gallery.adapter

import android.widget.ImageView
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.entity.ResourceEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class TimeMonthAdapter : BaseQuickAdapter<ResourceEntity.DataBean, BaseViewHolder>(R.layout.item_time_month_layout) {


    init {
        addChildClickViewIds(R.id.iv_time_month)
    }

    override fun convert(holder: BaseViewHolder, item: ResourceEntity.DataBean) {

        // A null month shows as 0 and a null count as 0, so both labels always render.
        holder.setText(R.id.tv_time_month_num, "${item.time ?: 0}月")
        holder.setText(R.id.tv_time_month_pic_num, "${item.resource_number ?: "0"}张")
        val bgView = holder.itemView.findViewById<ImageView>(R.id.iv_time_month)
        ImageLoader.getInstance().loadImage(bgView, item.oss_uri ?: "", 0, R.drawable.ic_pic_default)


    }
}
