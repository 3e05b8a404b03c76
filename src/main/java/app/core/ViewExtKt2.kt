/*
 * Extension helpers for views: visibility toggles, clipping outline shapes, compound drawables,
 * layout param tweaks, click guards and a one-shot global layout hook, plus a factory for a
 * fragment pager adapter. Each one works on the view or params it is given and keeps no shared
 * state; the click guard keeps its timestamp inside the listener it installs.
 */
package app.core

import android.content.Context
import android.graphics.Outline
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Hides with GONE, so the view gives up its layout space; setInvisibleIf uses INVISIBLE instead.
 */
fun View.setVisibleIf(visible: Boolean) {
    setVisibility(if (visible) View.VISIBLE else View.GONE)
}

fun View.setVisibleOrGone(visible: Boolean) = if (visible) setVisible() else setGone()

fun View.setVisibleOrInvisible(visible: Boolean) =
    if (visible) setVisible() else setInvisible()

fun View.showKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * 设置 View 可見
 */
fun View.setVisible() {
    setVisibility(View.VISIBLE)
}

/**
 * 设置该View变成圆形
 */
fun View.setCircleOutline() {
    setClipToOutline(true)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            // The radius is half the smaller measured side, centred in the view: a 200 by 100 view
            // gives radius 50 and an oval from (50, 0) to (150, 100), which is a circle.
            val size = view.measuredWidth.coerceAtMost(view.measuredHeight) shr 1
            val centerX = view.measuredWidth shr 1
            val centerY = view.measuredHeight shr 1
            outline.setOval(
                centerX - size,
                centerY - size,
                centerX + size,
                centerY + size
            )
        }
    }
}
fun View.setRoundCornerOutline(cornerRadiusDp: Int) {
    setClipToOutline(true)
    setOutlineProvider(object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) {
                return
            }
            // Converts dp to px each time the outline is built, using the application's display
            // metrics.
            val cornerRadius = cornerRadiusDp.dpToPx().toFloat()
            outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
        }
    })
}
fun View.setCapsuleOutline() {
    setClipToOutline(true)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (view == null || outline == null) return
            // A corner radius of half the height gives fully rounded ends; a 300 by 80 view gets
            // radius 40.
            outline.setRoundRect(0, 0, view.width, view.height, (view.height shr 1).toFloat())
        }
    }
}
fun createFragmentPagerAdapter(
    list: List<Fragment>,
    behavior: Int,
    fragmentManager: FragmentManager
) =
    object : FragmentPagerAdapter(fragmentManager, behavior) {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Fragment {
            // Indexes the list directly, so the list must hold one fragment per page in page
            // order; getCount reads its size on every call.
            return list[position]
        }
    }

/**
 * 禁用这个RecyclerView的change动画
 */
fun RecyclerView.disableChangeAnimations() {
    // Does nothing when the animator is null or is not a SimpleItemAnimator.
    if (this@disableChangeAnimations.itemAnimator is SimpleItemAnimator) {
        (this@disableChangeAnimations.itemAnimator as SimpleItemAnimator).apply {
            supportsChangeAnimations = false
        }
    }
}

/**
 * Grows every side by amount. For example, amount 2 adds 4 to the width and 4 to the height. A
 * negative amount shrinks the rect.
 */
fun RectF.inflate(amount: Float) {
    left -= amount
    top -= amount
    right += amount
    bottom += amount
}

fun ViewGroup.getFirstChild(): View? {
    return if (childCount > 0) getChildAt(0) else null
}
fun View.setFullSpan(fullSpan: Boolean){
    (layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = fullSpan
}
/**
 * 设置 View 不可見
 */
fun View.setGone() {
    setVisibility(View.GONE)
}

/**
 * 设置 View 不可見，但是占位
 */
fun View.setInvisible() {
    setVisibility(View.INVISIBLE)
}

fun ViewGroup.getLastChild(): View? {
    // Returns null for a group with no children instead of asking for index -1.
    return if (childCount > 0) getChildAt(childCount.dec()) else null
}
fun View.removeFromParent(){
    if (this.parent != null) {
        (this.parent as ViewGroup).removeView(this)
    }
}


inline fun View.doOnGlobalLayout(crossinline block: (view: View) -> Unit) {
    // Registers nothing when the observer is no longer alive; otherwise the block runs once, on
    // the next global layout, and the listener then removes itself.
    if (viewTreeObserver.isAlive) {
        viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                block(this@doOnGlobalLayout)
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }
}

fun View.setOnDebouncedClickListener(listener: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        if (System.currentTimeMillis() - lastClickTime < 1000) return@setOnClickListener
        listener(view)
        lastClickTime = System.currentTimeMillis()
    }
}

fun TextView.setDrawableRight(@DrawableRes drawableRes: Int, padding: Int = 0) {
    val drawable = resources.getDrawable(drawableRes)
    // The bounds come from the drawable's minimum size, which setCompoundDrawables needs; passing
    // null for the other sides clears any drawables already there.
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    this@setDrawableRight.setCompoundDrawables(null, null, drawable, null)
    this@setDrawableRight.compoundDrawablePadding = padding
}
/**
 * padding goes straight to compoundDrawablePadding, which takes pixels.
 */
fun TextView.setDrawableLeft(
    @DrawableRes drawableRes: Int,
    padding: Int = 0
) {
    val drawable = this@setDrawableLeft.resources.getDrawable(drawableRes)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    this@setDrawableLeft.setCompoundDrawables(drawable, null, null, null)
    this@setDrawableLeft.compoundDrawablePadding = padding
}
fun TextView.setDrawableTop(@DrawableRes drawableRes: Int, padding: Int = 0) {
    val drawable = resources.getDrawable(drawableRes)
    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    this@setDrawableTop.setCompoundDrawables(null, drawable, null, null)
    this@setDrawableTop.compoundDrawablePadding = padding
}

/**
 * 设置 view.visible = invisible
 * @param invisible 是否不可见
 */
fun View.setInvisibleIf(invisible: Boolean) {
    setVisibility(if (invisible) View.INVISIBLE else View.VISIBLE)
}

fun View.setTopMargin(topMargin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        this.topMargin = topMargin
        // Assigning the params back makes the view request a new layout; a view whose params lack
        // margins is left unchanged.
        layoutParams = this
    }
}
fun View.setMatchParent(){
    // Replaces the params outright, so margins and any parent-specific fields are dropped.
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
/**
 * 防重复快速点击
 */
fun View.setOnceClickListener(block: (View) -> Unit) {
    this@setOnceClickListener.setOnClickListener { view ->
        this@setOnceClickListener.setClickable(false)
        block.invoke(view)
        this@setOnceClickListener.setClickable(true)
    }
}
