package com.weltania.cloudmemory.entity

/** Answer of album/resource/create: the resource the upload became. */
class UploadFileEntity(var data: ResourceEntity.DataBean? = null) : CommonEntity()
