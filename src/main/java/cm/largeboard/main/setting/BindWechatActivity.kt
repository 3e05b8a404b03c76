package cm.largeboard.main.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import app.FactoryHolder
import app.ad.BindListener
import app.ad.BindManager
import app.common.databinding.ActivityBindWechatBinding
import app.ui.statusbar.StatusBarHelper
import com.model.base.base.BaseActivity

class BindWechatActivity : BaseActivity<ActivityBindWechatBinding>() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BindWechatActivity::class.java)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBindWechatBinding {
        return ActivityBindWechatBinding.inflate(inflater)
    }

    override fun init() {
        StatusBarHelper.setColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightMode(this, false)
        val bindMgr = FactoryHolder.sInstance.createInstance(BindManager::class.java)
        // The screen closes as soon as any bind succeeds, whatever its type, so the bind flow
        // never returns here.
        bindMgr.addListener(this, object : BindListener{
            override fun onBound(type: Int) {
                finish()
            }
        })

        getBinding().btnBindWechat.setOnClickListener {
            // The button only starts the WeChat bind; closing happens in the listener above.
            bindMgr.bind(this, BindManager.TYPE_WECHAT)
        }
    }
}
