package com.weltania.cloudmemory.bean

import com.weltania.cloudmemory.entity.CommonEntity

/** Answer of the goods query: the VIP goods on sale. */
class GoodsBean(var data: MutableList<DataBean>? = null) : CommonEntity() {

    /** One good; goods_code is what pay/order takes, goods_price is in yuan. */
    class DataBean(
        var goods_code: String? = null,
        var goods_name: String? = null,
        var goods_price: String? = null,
    )
}
