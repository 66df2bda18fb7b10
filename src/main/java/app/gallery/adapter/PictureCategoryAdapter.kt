/*
 * Shows album categories in a multi-type list: type 0 rows display an album's cover, name and
 * photo count, and type 1 rows use a fixed add layout. Each item supplies its own type, and clicks
 * on the add view or the cover reach the host as child clicks.
 */
package app.gallery.adapter

import android.widget.ImageView
import app.util.ImageLoader
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltania.cloudmemory.R
import com.weltania.cloudmemory.entity.PictureCategoryEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter

class PictureCategoryAdapter : BaseMultiItemQuickAdapter<PictureCategoryEntity.DataBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_picture_layout_common)
        addItemType(1, R.layout.item_picture_layout_add)
        addChildClickViewIds(R.id.ll_pic_add, R.id.picture_c_cover)
    }

    override fun convert(holder: BaseViewHolder, item: PictureCategoryEntity.DataBean) {
        // Only type 0 rows are filled in here; add rows keep their layout content unchanged.
        if (holder.itemViewType == 0) {
            val coverView = holder.itemView.findViewById<ImageView>(R.id.picture_c_cover)
            ImageLoader.getInstance()
                .loadImage(coverView, item.album_cover_uri ?: "", 0, R.drawable.ic_pic_default)
            holder.setText(R.id.picture_c_name, item.album_name)
            holder.setText(R.id.picture_c_count, item.album_photo_number.toString() + "张")
        }

    }
}
