package com.weltania.cloudmemory.entity

/** Answer of album/resource/create. */
class UploadFileEntity : CommonEntity()
