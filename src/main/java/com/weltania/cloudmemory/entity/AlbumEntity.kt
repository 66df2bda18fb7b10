package com.weltania.cloudmemory.entity

/** Answer of album/create and album/update: the album as album/query lists it. */
class AlbumEntity(var data: PictureCategoryEntity.DataBean? = null) : CommonEntity()
