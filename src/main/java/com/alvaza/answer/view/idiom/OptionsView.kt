/*
 * Draws one row of option cells, one per string, and reports which cell is tapped. setOptions
 * stores the texts, takes the keyword's index as the answer and builds the rectangles that
 * onMeasure and onDraw use. A tap on a cell, or showAnswer, sets answered, so drawing colours the
 * tapped cell and, after a miss, also marks the answer cell. Taps are throttled by clickInterval
 * and can be switched off with isInterceptTouchEvent.
 */
package com.alvaza.answer.view.idiom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alvaza.answer.R
import app.common.font.FontLevelStore

class OptionsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {


    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        textAlign = Paint.Align.CENTER
    }
    private var keyword: String? = null

    private val blueColor: Int = Color.parseColor("#0000ff")
    private val blackColor: Int = Color.parseColor("#000000")

    private var rectWidth: Float = 2f//矩形宽
    private var rectHeight: Float = 2f//矩形高
    private var strokeWidth: Float = 2f
        set(value) {
            field = value
            paint.strokeWidth = value
        }
    private var space: Float = 20f
    private var baseTextSize = 16f
    private var textSize = 16f //文字大小
        set(value) {
            field = value
            paint.textSize = value
        }
    private var textStrokeWidth: Float = 0f
    private var selectedStyle = Paint.Style.FILL
    private var unselectedStyle = Paint.Style.STROKE
    private var selectedBgColor = blueColor
    private var unselectedBgColor = blackColor
    private var selectedTextColor = selectedBgColor
    private var unselectedTextColor = blackColor
    /**
     * Background of the answer cell once answered when the tapped cell is a different one.
     */
    private var rightBgColor = blackColor

    private val texts = mutableListOf<String>()
    private val rects = mutableListOf<RectF>()
    private var corner: Float = 0f
    private var answered = false
    /**
     * Stays -1 when the keyword is not among the options; with duplicates indexOf gives the first
     * match.
     */
    private var answerIndex = -1
    /**
     * Starting at -1 makes the first updateRects request a layout even with no options.
     */
    private var lastTextCount = -1
    private var clickedIndex = -1

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.OptionsView)
        corner = a.getDimension(R.styleable.OptionsView_corner, 0f)
        rectWidth = a.getDimension(R.styleable.OptionsView_rectWidth, 2f)
        rectHeight = a.getDimension(R.styleable.OptionsView_rectHeight, 2f)
        strokeWidth = a.getDimension(R.styleable.OptionsView_strokeWidth, 2f)
        space = a.getDimension(R.styleable.OptionsView_space, 20f)
        textSize = a.getDimension(R.styleable.OptionsView_textSize, 16f)
        textStrokeWidth = a.getDimension(R.styleable.OptionsView_textStrokeWidth, 0f)
        selectedStyle = a.getInt(R.styleable.OptionsView_selectedStyle, Paint.Style.FILL.ordinal).toPaintStyle()
        unselectedStyle = a.getInt(R.styleable.OptionsView_unselectedStyle, Paint.Style.STROKE.ordinal).toPaintStyle()
        selectedBgColor = a.getColor(R.styleable.OptionsView_selectedBgColor, blueColor)
        unselectedBgColor = a.getColor(R.styleable.OptionsView_unselectedBgColor, blackColor)
        selectedTextColor = a.getColor(R.styleable.OptionsView_selectedTextColor, blueColor)
        unselectedTextColor = a.getColor(R.styleable.OptionsView_unselectedTextColor, blackColor)
        rightBgColor = a.getColor(R.styleable.OptionsView_rightBgColor, blackColor)
        a.recycle()
        baseTextSize = textSize
        textSize = baseTextSize * FontLevelStore.getTextScale()
    }

    private fun Int.toPaintStyle(): Paint.Style {
        return when {
            this == Paint.Style.FILL.ordinal -> Paint.Style.FILL
            this == Paint.Style.STROKE.ordinal -> Paint.Style.STROKE
            else -> Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * After a wrong tap the real answer gets rightBgColor while the tapped cell keeps
     * selectedBgColor; e.g. answerIndex 2 and a tap on 0 colour cell 2 right, cell 0 selected, the
     * rest unselected. Tapping the answer itself highlights only that cell.
     */
    private fun getBackgroundColor(index: Int): Int {
        return when {
            !isAnswer(clickedIndex) && isAnswer(index) && answered -> rightBgColor
            isClicked(index) -> selectedBgColor
            else -> unselectedBgColor
        }
    }

    /**
     * Same conditions as getBackgroundColor, so a missed answer cell is drawn in the selected
     * style and text colour.
     */
    private fun getStrokeStyle(index: Int): Paint.Style {
        return when {
            !isAnswer(clickedIndex) && isAnswer(index) && answered -> selectedStyle
            isClicked(index) -> selectedStyle
            else -> unselectedStyle
        }
    }

    private fun getTextColor(index: Int): Int {
        return when {
            !isAnswer(clickedIndex) && isAnswer(index) && answered -> selectedTextColor
            isClicked(index) -> selectedTextColor
            else -> unselectedTextColor
        }
    }

    private fun isClicked(index: Int): Boolean {
        return index == clickedIndex
    }

    private fun isAnswer(index: Int): Boolean {
        return index == answerIndex
    }

    /**
     * The running offset grows by space per cell, so cell k starts at k*(rectWidth + space) after
     * the half-stroke inset. Layout is requested only when the cell count changes, the one value
     * set here that alters the measured size.
     */
    private fun updateRects() {
        rects.clear()
        if (texts.size > 0) {
            var xPadding = paddingLeft + strokeWidth / 2
            val yPadding = paddingTop + strokeWidth / 2
            texts.forEachIndexed { index, _ ->
                rects.add(RectF(xPadding + rectWidth * index, yPadding, xPadding + rectWidth * (index + 1), yPadding + rectHeight))
                xPadding += space
            }
        }
        if (lastTextCount != texts.size) {
            lastTextCount = texts.size
            requestLayout()
        }
        invalidate()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) = apply {
        this.listener = listener
    }

    /**
     * Tap and answered state are reset before the new options load, so earlier highlights do not
     * carry over; returns the view for chaining.
     */
    fun setOptions(texts: List<String>, keyword: String) = apply {
        answered = false
        clickedIndex = -1
        this.texts.clear()
        this.texts.addAll(texts)
        this.keyword = keyword
        this.answerIndex = this.texts.indexOf(keyword)
        updateRects()
    }

    /**
     * With no cell clicked, the answer cell gets rightBgColor when the keyword is among the
     * options.
     */
    fun showAnswer() {
        answered = true
        invalidate()
    }

    /**
     * Text is centred with the same font-metrics offset as the idiom cells; stroke width is set
     * per cell since text drawing switches it.
     */
    override fun onDraw(canvas: Canvas) {
        if (rects.size > 0) {
            val fontHeightHalf = (paint.fontMetrics.bottom + paint.fontMetrics.top) / 2
            rects.forEachIndexed { index, rectF ->
                paint.color = getBackgroundColor(index)
                paint.style = getStrokeStyle(index)
                paint.strokeWidth = strokeWidth
                canvas.drawRoundRect(rectF, corner, corner, paint)
                val char = texts[index]
                if (char.isNotEmpty()) {
                    paint.color = getTextColor(index)
                    paint.style = Paint.Style.FILL_AND_STROKE
                    paint.strokeWidth = textStrokeWidth
                    canvas.drawText(char, rectF.left + rectF.width() / 2, rectF.bottom - rectF.height() / 2 - fontHeightHalf, paint)
                }
            }
        }
    }

    /**
     * One row: n cells plus n-1 spaces plus one stroke width wide, one cell plus one stroke width
     * high; with no cells the parent's specs pass through.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (rects.size > 0) {
            val iWidth = (paddingLeft + paddingRight + rects.size * rectWidth + (rects.size - 1) * space + strokeWidth)
            val iHeight = (paddingTop + paddingBottom + rectHeight + strokeWidth)

            super.onMeasure(MeasureSpec.makeMeasureSpec(iWidth.toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(iHeight.toInt(), MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldWidth: Int, oldHeight: Int) {
        updateRects()
    }

    interface OnItemClickListener {
        fun onItemClick(view: View?, position: Int, text: String)
    }

    private var listener: OnItemClickListener? = null

    /**
     * When true, taps go to default View handling and no option is selected.
     */
    var isInterceptTouchEvent = false

    private var lastClickTime = 0L
    /**
     * Minimum milliseconds between accepted taps, compared against System.currentTimeMillis.
     */
    var clickInterval = INTERVAL_DEFAULT

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (texts.size > 0 && !isInterceptTouchEvent) {
            if (event.action == MotionEvent.ACTION_DOWN && System.currentTimeMillis() - lastClickTime > clickInterval) {
                lastClickTime = System.currentTimeMillis()
                rects.forEachIndexed { index, rectF ->
                    if (rectF.contains(event.x, event.y)) {
                        clickedIndex = index
                        listener?.onItemClick(this, index, texts[index])
                        answered = true
                        invalidate()
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        const val INTERVAL_SHORT = 500
        const val INTERVAL_MEDIUM = 800
        const val INTERVAL_DEFAULT = 1000
        const val INTERVAL_LONG = 1200
    }
}
