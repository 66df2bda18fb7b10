package com.weltania.cloudmemory.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/** Answer of album/query: the member's albums. */
class PictureCategoryEntity(var data: MutableList<DataBean>? = null) : CommonEntity() {

    /** One album; itemType 1 is the list's "add an album" cell, 0 an album. */
    class DataBean(
        var album_code: String? = null,
        var album_name: String? = null,
        var album_cover_uri: String? = null,
        var album_photo_number: Int = 0,
        override var itemType: Int = 0,
    ) : MultiItemEntity
}
