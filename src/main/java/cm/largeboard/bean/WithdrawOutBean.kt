/*
 * Holds a nullable status and serial number; plain class, so equality compares references.
 */
package cm.largeboard.bean

class WithdrawOutBean(val status:Int?, val serial_number:String?)
