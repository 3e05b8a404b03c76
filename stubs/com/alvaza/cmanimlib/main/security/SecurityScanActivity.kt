// Stand-in for the maker's animation module (com.alvaza.cmanimlib): the security scan page; shows what it was opened with, then closes.
package com.alvaza.cmanimlib.main.security

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

class SecurityScanActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.gravity = Gravity.CENTER
        text.textSize = 24f
        text.text = "security scan, from=${intent.getStringExtra("from") ?: ""}"
        setContentView(text)
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 3000)
    }
}
