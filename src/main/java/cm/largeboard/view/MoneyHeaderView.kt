/*
 * Shows a coin balance with its cash value, a do-work button and a counter stepped by a Lottie
 * animation. The view inflates and attaches its own layout when it is constructed. The host sets
 * the click listeners and pushes values through updateCash, setCountNum and setCanClick. start
 * replays the animation each time it ends and adds one to count per play until count reaches
 * targetCount. stop cancels playback.
 */
package cm.largeboard.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.account.AccountManager
import cm.largeboard.R
import app.FactoryHolder
import app.core.binding.MoneyHeaderBinding

class MoneyHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr), Animatable {

    private val binding = MoneyHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    var count = 0
    var targetCount = 500
    var onCashBarClickListener: OnClickListener? = null
    var onDoWorkClickListener: OnClickListener? = null
    /**
     * Supplies the coins-per-yuan rate that updateCash divides by.
     */
    val accountMgr: AccountManager = FactoryHolder.sInstance.createInstance(AccountManager::class.java)

    var doWorkCanClick = true

    init {
        binding.doWorkButton.setOnClickListener {
            // While setCanClick(false) is in effect, clicks are dropped here. The button itself
            // stays clickable and only its look changes.
            if (doWorkCanClick)
                onDoWorkClickListener?.onClick(it)
        }
        binding.cashBarView.setOnClickListener {
            onCashBarClickListener?.onClick(it)
        }
    }

    fun updateCash(cash: Int) {
        binding.cashNumberText.text = cash.toString()
        // Converts coins to yuan with two decimals. For example, 1234 coins at 1000 coins per yuan
        // gives 1.234, which shows as "1.23".
        binding.cashText.text = context.getString(
            R.string.format_cash,
            String.format("%.2f", cash / accountMgr.getCoinsPerYuan().toFloat())
        )
    }

    fun isBelowTarget() = count < targetCount

    override fun isRunning(): Boolean {
        return binding.lottieView.isAnimating
    }

    fun setCanClick(canClick: Boolean) {
        if (canClick) {
            binding.doWorkButton.setBackgroundResource(R.drawable.btn_money_lingqian)
            binding.doWorkButton.setTextColor(Color.parseColor("#D54D00"))
        } else {
            binding.doWorkButton.setBackgroundResource(R.drawable.btn_money_lingqian_gray)
            binding.doWorkButton.setTextColor(Color.WHITE)
        }
        doWorkCanClick = canClick
    }

    fun setCountNum(count: Int) {
        this.count = count
        binding.countText.text = count.toString()
    }

    override fun start() {
        val lottieView = binding.lottieView
        lottieView.visibility = View.VISIBLE
        // Clearing old listeners stops repeated start calls from stacking end handlers, each of
        // which would add to count again.
        lottieView.removeAllAnimatorListeners()
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Each finished play adds one to count. For example, from 498 with a target of
                // 500, the text shows 499, replays, then shows 500 and stops. At or past the
                // target the text is pinned to targetCount, even if count went higher.
                binding.countText.text = (++count).toString()
                if (count >= targetCount) {
                    binding.countText.text = targetCount.toString()
                } else {
                    binding.lottieView.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        lottieView.playAnimation()
    }

    override fun stop() {
        // Only stops playback. count keeps its value, so a later start goes on counting from where
        // it stopped.
        binding.lottieView.cancelAnimation()
    }
}
