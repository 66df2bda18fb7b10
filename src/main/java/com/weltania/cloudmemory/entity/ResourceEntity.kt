package com.weltania.cloudmemory.entity

/** Answer of the resource queries: the member's pictures and videos in the cloud. */
class ResourceEntity(var data: MutableList<DataBean>? = null) : CommonEntity() {

    /**
     * One resource. collection is 1 when favoured; video_duration (ms) is above 0 for a video.
     * resource_number and time describe a group of resources (count, year or month).
     */
    class DataBean(
        var resource_code: String? = null,
        var resource_name: String? = null,
        var oss_uri: String? = null,
        var collection: Int? = null,
        var video_duration: Long? = null,
        var resource_province: String? = null,
        var resource_number: Int? = null,
        var time: Int? = null,
        var resource_timestamp: Long? = null,
    )
}
