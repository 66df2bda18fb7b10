package com.weltania.cloudmemory.entity

/** Answer of member/get: the signed-in member. */
class MemberInfoEntity(var data: DataBean? = null) : CommonEntity() {

    /**
     * The member; account is the phone number. Space sizes are in bytes. token is set only in
     * the login answer and goes with every later request.
     */
    class DataBean(
        var token: String? = null,
        var account: String? = null,
        var nickname: String? = null,
        var avatar_photo_uri: String? = null,
        var current_space_size: Long = 0,
        var total_space_size: Long = 0,
    )
}
