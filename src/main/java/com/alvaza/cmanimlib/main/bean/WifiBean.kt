/*
 * Holds one Wi-Fi list entry: a scan result plus display fields, with level defaulting to 100.
 */
package com.alvaza.cmanimlib.main.bean

import android.net.wifi.ScanResult
import java.io.Serializable

class WifiBean : Serializable {
    var result: ScanResult? = null

    var type: Int? = null

    var state: String? = ""

    var name: String? = ""

    var level: Int? = 100

    var tip: String? = ""

    var connected: Boolean = false  //wifi 是否被连接
}
