/*
 * Launch screen built on CMSplashActivity. It supplies the ad key, delay, permission list and
 * dialog texts, and reacts to the policy and permission callbacks. Once permission handling ends,
 * granted or not, it shows the splash ad. goToMain is the single exit path: the splash manager may
 * consume the launch intent, or a wallpaper guide may take over, or MainActivity starts with
 * extras copied from the intent and an alert-scene screen may open on top. The wallpaper path
 * disables the splash manager, and its listener re-enables it before calling goToMain again.
 */
package cm.largeboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.PolicyTextHelper
import app.core.AdInitializer
import app.common.core.AppStateUtils
import app.core.screenWidthDp
import app.common.track.WallpaperTracker
import cm.largeboard.main.MainActivity
import cm.lib.utils.getMediationMgr
import cm.logic.CMLogicFactory
import cm.logic.core.splash.ISplashMgr
import cm.logic.tool.CMSplashActivity
import cm.logic.utils.ToastUtils
import cm.wallpaper.CMWallpaperFactory
import cm.wallpaper.core.IWallpaperMgr
import cm.wallpaper.core.IWallpaperMgrListener
import com.alvaza.cmanimlib.main.anim.CourseAnimActivity
import com.alvaza.cmanimlib.main.security.SecurityScanActivity
import java.util.Random

class SplashActivity : CMSplashActivity() {

    override fun getSplashAdKey(): String {
        return "splash_ad"
    }

    override fun getDelayTime(): Long {
        return 2000L
    }

    override fun getPermissions(): List<String> {
        return listOf(
            "android.permission.READ_PHONE_STATE"
        )
    }

    /**权限申请时弹窗内容的spannable*/
    override fun getPermissionDialogContent(): SpannableString {
        // Both dialog texts are built from the activity's permissions list.
        return PolicyTextHelper.getPermissionText(permissions)
    }

    /**隐私政策时弹窗内容的spannable*/
    override fun getPolicyDialogContent(): SpannableString {
        return PolicyTextHelper.getPolicyText(permissions)
    }

    override fun getSplashAdContainer(): ViewGroup? {
        // Resolves only after onCreate has set activity_splash as content; before that the lookup
        // finds nothing.
        return findViewById<FrameLayout>(R.id.fl_ad)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }

    /**
     * Denial and rationale both continue as if the permission were granted, so the splash ad is
     * still shown.
     */
    override fun onPermissionDenied(permission: MutableList<String>?) {
        onSplashPermissionGet()
    }

    override fun onPermissionRation(permission: MutableList<String>?) {
        onSplashPermissionGet()
    }

    override fun onSplashPermissionGet() {
        // Base handling runs first, then the ad is shown.
        super.onSplashPermissionGet()
        showSplashAd()
    }

    override fun onUserAgreePolicy() {
        // The ad SDK is initialized only on consent; refusal skips it and goes straight to main.
        AdInitializer.init(this)
    }

    override fun onUserRefusePolicy() {
        goToMain()
    }

    override fun requestAd() {
        // Starts four asynchronous requests under the "splash" tag: two view ads sized to the
        // screen width minus 45 and minus 10 dp, plus two page ads.
        val mgr = getMediationMgr()
        mgr.requestAdAsync("view_ad_main", "splash",
            screenWidthDp - 45, 0)

        mgr.requestAdAsync("view_ad_result", "splash",
            screenWidthDp - 10, 0)

        mgr.requestAdAsync("page_ad_result", "splash")

        mgr.requestAdAsync("page_ad_back", "splash")
    }

    /**
     * 根据 scene 跳转到相应的页面
     * */
    private fun handleAlertScene(scene: String) {
        // Maps a scene name to a screen launched with source "alert"; names not listed, including
        // "pull_baidu", launch nothing.
        if (scene.isNotEmpty()) {
            when (scene) {
                "page_install",
                "pull_install" -> {
                    val intent = Intent(this, SecurityScanActivity::class.java)
                    intent.putExtra(
                        "from",
                        "alert"
                    )
                    startActivity(intent)
                }
                "page_cool",
                "pull_cool" -> {
                    CourseAnimActivity.launch(this, 2, "alert")
                }
                "page_boost",
                "pull_boost" -> {
                    CourseAnimActivity.launch(this, 1, "alert")
                }
                "page_battery",
                "pull_battery" -> {
                    CourseAnimActivity.launch(this, 3, "alert")
                }
                "page_baidu" -> {
                    CourseAnimActivity.launch(this, 11, "alert")
                }
                "page_wifi",
                "pull_wifi" -> {
                    CourseAnimActivity.launch(this, 11, "alert")
                }
                "page_charge" -> {
                    CourseAnimActivity.launchWithOption(
                        this,
                        3,
                        true,
                        "alert"
                    )
                }
                "page_network",
                "pull_network" -> {
                    CourseAnimActivity.launch(this, 11, "alert")
                }
                "page_uninstall",
                "pull_uninstall",
                "page_clean",
                "pull_clean" -> {
                    val random = Random()
                    // size is 7..48 and the factor is 0.5..1.1; e.g. size 20 with nextInt(7)=3
                    // gives 0.8*20=16, shown as "16MB".
                    val size = random.nextInt(42) + 7
                    CourseAnimActivity.launchWithSize(
                        this, 0,
                        (((random.nextInt(7) + 5) / 10.0F)
                                * size).toInt().toString() + 'M' + 'B',
                        "alert"
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Held in a field so repeated calls reuse one listener instead of building a new one.
     */
    var wallpaperListener: IWallpaperMgrListener? = null

    private fun tryShowWallpaperSetting(): Boolean {
        if (AppStateUtils.canShowWallpaperGuide(this)) {
            // With a live wallpaper already running, false is returned so goToMain continues its
            // normal path.
            if (CMWallpaperFactory.getInstance().createInstance(IWallpaperMgr::class.java).isLiveWallpaperRunning()) {
                //壁纸运行中，不使用出现壁纸设置弹窗 锁屏特效逻辑
                return false
            }
            val mgr = CMWallpaperFactory.getInstance().createInstance(IWallpaperMgr::class.java)
            mgr.setPreviewRes(R.drawable.bg_wall_preview_long)
            if (wallpaperListener == null) {
                wallpaperListener = object : IWallpaperMgrListener {
                    // Re-enables the splash manager disabled below, then re-enters goToMain and
                    // closes this screen.
                    override fun onJump(context: Context) {
                        CMLogicFactory.getInstance()
                            .createInstance(ISplashMgr::class.java)
                            .setEnable(true)
                        goToMain()
                        finish()
                    }

                    override fun onSuccess() {
                        WallpaperTracker.trackSuccess()
                        ToastUtils.show("设置成功")
                    }
                }
            }
            mgr.addListener(this,wallpaperListener)
            mgr.startSetWallPage(this)
            WallpaperTracker.track("show")
            // Stays disabled until the listener's onJump turns it back on.
            CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java).setEnable(false)
            return true
        }
        return false
    }

    override fun goToMain() {
        //处理intent,如果处理完成直接退出当前页面
        if (CMLogicFactory.getInstance().createInstance(ISplashMgr::class.java).dealIntent(intent)){
            finish()
            return
        }

        // A shown wallpaper guide takes over; navigation resumes later through the listener's
        // onJump.
        if (tryShowWallpaperSetting()){
            return
        }
        // -1 is the default when the extra is absent, so the extra is forwarded only when the
        // launch intent carries a value.
        val notification = intent?.getIntExtra("notification_wifi_status", -1)
        val from = intent?.getStringExtra("from")
        val scene = intent?.getStringExtra("intent_extra_scene")
        var mainIntent = Intent(this, MainActivity::class.java)
        if (notification != -1) {
            mainIntent.putExtra("notification_wifi_status", notification)
        }
        if (!scene.isNullOrEmpty() && scene == "pull_baidu") {
            mainIntent.putExtra("main_tab_index", 0) // 进入首页
        }
        if (AppStateUtils.isSystemAnimEnabled().not()) {
            // Assigning flags replaces them, so this must precede addFlags below, giving
            // CLEAR_TASK plus NEW_TASK when animations are off.
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Forwarded unconditionally; -1 when the launch intent lacks it.
        mainIntent.putExtra("function_shortcut", intent.getIntExtra("function_shortcut", -1))

        mainIntent.putExtra("from", from)
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainIntent)

        // Runs after MainActivity starts so the scene screen opens on top of it.
        if (scene != null) {
            handleAlertScene(scene)
        }
        finish()
    }
}
