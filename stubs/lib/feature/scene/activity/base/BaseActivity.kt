// Stand-in for the maker's scene library (lib.feature.scene): the base of the out-of-app scene pages; it shows the page's name.
package lib.feature.scene.activity.base

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.gravity = Gravity.CENTER
        text.textSize = 24f
        text.text = javaClass.simpleName
        setContentView(text)
    }
}
