package com.weltania.cloudmemory.entity

import com.chad.library.adapter.base.entity.SectionEntity

/** A day's header (data is its label) or one of its resources (data is a ResourceEntity.DataBean). */
class TimeDaySectionEntity(override val isHeader: Boolean, val data: Any?) : SectionEntity {
    var isSelected = false
}
