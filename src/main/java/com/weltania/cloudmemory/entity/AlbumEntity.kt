package com.weltania.cloudmemory.entity

/** Answer of album/create, album/update and member/update. */
class AlbumEntity : CommonEntity()
