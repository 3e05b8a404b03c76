/*
 * Result of binding a payment account: a status code and nickname.
 */
package cm.largeboard.bean

class BindPayBean(
    val status: Int?,
    val nickname: String?
)
