package com.weltania.cloudmemory.entity

/** Answer of version/get. */
class AppUpdateEntity : CommonEntity()
