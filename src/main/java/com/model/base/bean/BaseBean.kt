package com.model.base.bean

/**
 * The server's envelope: code 1 means success.
 */
open class BaseBean<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
