/*
 * Binds location entries into item_loc_layout rows that show a province name, a photo count and a
 * background loaded with Glide. Taps on the background are registered as child clicks, so the
 * hosting screen handles them through its child-click listener.
 */
package app.gallery.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.entity.ResourceEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.Glide

class LocationAdapter : BaseQuickAdapter<ResourceEntity.DataBean, BaseViewHolder>(R.layout.item_loc_layout) {


    init {
        addChildClickViewIds(R.id.iv_loc_bg)
    }

    override fun convert(holder: BaseViewHolder, item: ResourceEntity.DataBean) {

        // A null province or count falls back to a fixed label or to 0, so every row shows text.
        holder.setText(R.id.tv_loc, item.resource_province ?: "未知地名")
        holder.setText(R.id.tv_num, "${item.resource_number ?: "0"}张")
        val bgView = holder.itemView.findViewById<ImageView>(R.id.iv_loc_bg)
        Glide.with(holder.itemView.context)
            .load(item.oss_uri ?: "")
            .centerCrop()
            .into(bgView)
    }
}
