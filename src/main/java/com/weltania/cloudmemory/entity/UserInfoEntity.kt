package com.weltania.cloudmemory.entity

/** Answer of member/login: the member with the token of this login. */
class UserInfoEntity(var data: MemberInfoEntity.DataBean? = null) : CommonEntity()
