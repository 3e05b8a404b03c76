/*
 * Plain class of nullable fields; coin, money and create_date are strings, and status is stored
 * both as Int and as String.
 */
package cm.largeboard.bean

class WithdrawRecordBean (val serial_number:String?,val coin:String?,
                          val money:String?, val status_num:Int?,
                          val status:String?,val status_tip:String?,
                          val create_date:String?)
