/*
 * Binds yearly summary entries into item_time_year_layout rows showing the year, a photo count and
 * a cover loaded through ImageLoader. Cover taps are registered as child clicks for the hosting
 * screen.
 */
package app.gallery.adapter

import android.widget.ImageView
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.entity.ResourceEntity
import com.chad.library.adapter.base.BaseQuickAdapter

class TimeYearAdapter : BaseQuickAdapter<ResourceEntity.DataBean, BaseViewHolder>(R.layout.item_time_year_layout) {

    init {
        addChildClickViewIds(R.id.tv_time_year_bg)
    }

    override fun convert(holder: BaseViewHolder, item: ResourceEntity.DataBean) {
        // A null year falls back to a fixed year and a null count to 0, so both labels always
        // render.
        holder.setText(R.id.tv_time_year_num, "${item.time ?: 2021}年")
        holder.setText(R.id.tv_time_year_pic_num, "${item.resource_number?.toInt() ?: 0}张")
        val bgView = holder.itemView.findViewById<ImageView>(R.id.tv_time_year_bg)
        ImageLoader.getInstance().loadImage(bgView, item.oss_uri ?: "", 0, R.drawable.ic_pic_default)
    }
}
