package com.weltania.cloudmemory.entity

/** Answer of pay/order (and of general/problem/create, which carries no data). */
class PayOrderEntity(var data: DataBean? = null) : CommonEntity() {

    /** The order's WeChat payment request, signed by the server. */
    class DataBean(
        var weChat_app_id: String? = null,
        var weChat_partner_id: String? = null,
        var weChat_prepay_id: String? = null,
        var weChat_package: String? = null,
        var weChat_nonce_str: String? = null,
        var weChat_timestamp: String? = null,
        var weChat_sign: String? = null,
    )
}
