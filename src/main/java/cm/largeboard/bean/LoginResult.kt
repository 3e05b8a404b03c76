/*
 * Groups a device id, status code and access token, all nullable.
 */
package cm.largeboard.bean

data class LoginResult(
    val user_device_id:String?,
    val user_status:Int?,
    val access_token:String?
)
