package com.weltania.cloudmemory.entity

/**
 * The server's answer envelope: success false carries the reason in message. The entities below
 * add their data to it.
 */
open class CommonEntity(var success: Boolean = false, var message: String? = null)
