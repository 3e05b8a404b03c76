// Stand-in for the maker's animation module (com.alvaza.cmanimlib): shows what the page was opened with, then closes.
package com.alvaza.cmanimlib.main.anim

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

class CourseAnimActivity : Activity() {

    companion object {
        fun launch(context: Context, type: Int, from: String) {
            start(context, Intent(context, CourseAnimActivity::class.java).putExtra("type", type).putExtra("from", from))
        }

        fun launchWithOption(context: Context, type: Int, option: Boolean, from: String) {
            start(context, Intent(context, CourseAnimActivity::class.java).putExtra("type", type)
                .putExtra("option", option).putExtra("from", from))
        }

        fun launchWithSize(context: Context, type: Int, size: String, from: String) {
            start(context, Intent(context, CourseAnimActivity::class.java).putExtra("type", type)
                .putExtra("size", size).putExtra("from", from))
        }

        private fun start(context: Context, intent: Intent) {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.gravity = Gravity.CENTER
        text.textSize = 24f
        text.text = "type=${intent.getIntExtra("type", -1)} option=${intent.getBooleanExtra("option", false)} " +
            "size=${intent.getStringExtra("size") ?: ""} from=${intent.getStringExtra("from") ?: ""}"
        setContentView(text)
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 3000)
    }
}
