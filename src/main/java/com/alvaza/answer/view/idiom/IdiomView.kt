/*
 * Draws two idioms as a crossing grid of rounded cells, one row and one column that share a single
 * gap cell, and colours that cell by whether the entered word matches the keyword. setIdioms takes
 * exactly two beans, links their positions and calls updateRects, which builds the rectangles that
 * onMeasure sizes the view from and onDraw paints through drawRects. setInputWord later writes the
 * word into the shared cell of both idioms and redraws. Sizes, colours, styles and an optional
 * wrong-answer image come from the IdiomView styleable attributes, and the text size is scaled by
 * FontLevelStore.
 */
package com.alvaza.answer.view.idiom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.alvaza.answer.R
import com.alvaza.answer.bean.IdiomBean
import app.common.font.FontLevelStore

class IdiomView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {


    /**
     * One paint serves every cell and every piece of text, so drawRects sets colour, style and
     * stroke width before each draw; centre alignment lets text be drawn at the cell's horizontal
     * midpoint.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        textAlign = Paint.Align.CENTER
    }
    private var keyword: String? = null
    private var inputWord: String? = null

    private val blueColor: Int = Color.parseColor("#0000ff")
    private val whiteColor: Int = Color.parseColor("#ffffff")
    private val defaultWrongColor: Int = Color.parseColor("#ffffff")

    private var rectWidth: Float = 2f//矩形宽
    private var rectHeight: Float = 2f//矩形高
    private var strokeWidth: Float = 2f
        set(value) {
            field = value
            paint.strokeWidth = value
        }
    private var space: Float = 20f
    private var baseTextSize = 16f
    private var textSize = 16f//文字大小
        set(value) {
            field = value
            paint.textSize = value
        }
    private var normalStyle = Paint.Style.STROKE
    private var gapFillingStyle = Paint.Style.FILL
    private var noInputStrokeColor = blueColor
    private var noInputBgColor = blueColor
    private var normalBgColor = blueColor
    private var rightGapFillingBgColor = whiteColor
    private var wrongGapFillingBgColor = defaultWrongColor
    private var normalTextColor = blueColor
    private var rightGapFillingTextColor = rightGapFillingBgColor
    private var wrongGapFillingTextColor = defaultWrongColor
    /**
     * Rasterised once in init at cell size, then stretched into the gap cell whenever the entered
     * word is wrong.
     */
    private var wrongBitmap: Bitmap? = null

    private val idioms = mutableListOf<IdiomBean>()
    private val horizontalRects = mutableListOf<RectF>()
    private val verticalRects = mutableListOf<RectF>()
    private var corner: Float = 0f
    private var textStrokeWidth: Float = 0f

    /**
     * rectWidth and rectHeight are read before the wrong-answer bitmap is built because the bitmap
     * takes its size from them.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IdiomView)
        corner = a.getDimension(R.styleable.IdiomView_corner, 0f)
        rectWidth = a.getDimension(R.styleable.IdiomView_rectWidth, 2f)
        rectHeight = a.getDimension(R.styleable.IdiomView_rectHeight, 2f)
        strokeWidth = a.getDimension(R.styleable.IdiomView_strokeWidth, 2f)
        space = a.getDimension(R.styleable.IdiomView_space, 20f)
        textSize = a.getDimension(R.styleable.IdiomView_textSize, 16f)
        textStrokeWidth = a.getDimension(R.styleable.IdiomView_textStrokeWidth, 0f)
        normalStyle = a.getInt(R.styleable.IdiomView_normalStyle, Paint.Style.STROKE.ordinal).toPaintStyle()
        gapFillingStyle = a.getInt(R.styleable.IdiomView_gapFillingStyle, Paint.Style.FILL.ordinal).toPaintStyle()
        noInputStrokeColor = a.getColor(R.styleable.IdiomView_noInputStrokeColor, blueColor)
        noInputBgColor = a.getColor(R.styleable.IdiomView_noInputBgColor, whiteColor)
        normalBgColor = a.getColor(R.styleable.IdiomView_normalBgColor, blueColor)
        rightGapFillingBgColor = a.getColor(R.styleable.IdiomView_rightGapFillingBgColor, whiteColor)
        wrongGapFillingBgColor = a.getColor(R.styleable.IdiomView_wrongGapFillingBgColor, defaultWrongColor)
        normalTextColor = a.getColor(R.styleable.IdiomView_normalTextColor, blueColor)
        rightGapFillingTextColor = a.getColor(R.styleable.IdiomView_rightGapFillingTextColor, whiteColor)
        wrongGapFillingTextColor = a.getColor(R.styleable.IdiomView_wrongGapFillingTextColor, defaultWrongColor)
        R.styleable.IdiomView_wrongSrc.also {
            if (it != 0) {
                a.getDrawable(it)?.also { drawable ->
                    wrongBitmap = Bitmap.createBitmap(rectWidth.toInt(), rectHeight.toInt(), Bitmap.Config.ARGB_8888)
                    Canvas(wrongBitmap!!).apply {
                        drawable.setBounds(0, 0, rectWidth.toInt(), rectHeight.toInt())
                        drawable.draw(this)
                    }
                }
            }
        }
        a.recycle()

        // baseTextSize keeps the unscaled attribute value, and the setter puts the scaled one on
        // the paint, e.g. 16 with a scale of 1.25 gives 20.
        baseTextSize = textSize
        textSize = baseTextSize * FontLevelStore.getTextScale()
    }

    /**
     * Case-sensitive, and String?.equals treats two nulls as equal.
     */
    private fun isAnswerCorrect() = keyword.equals(inputWord, ignoreCase = false)


    /**
     * FILL and STROKE ordinals map to themselves; any other value, including out-of-range ones,
     * becomes FILL_AND_STROKE.
     */
    private fun Int.toPaintStyle(): Paint.Style {
        return when {
            this == Paint.Style.FILL.ordinal -> Paint.Style.FILL
            this == Paint.Style.STROKE.ordinal -> Paint.Style.STROKE
            else -> Paint.Style.FILL_AND_STROKE
        }
    }

    /**
     * Only the gap cell with an entered word gets the right or wrong background; every other cell,
     * and the gap before input, uses normalBgColor.
     */
    private fun getFillColor(index: Int, currIndex: Int? = 0): Int {
        return if (isSelected(index, currIndex)) {
            if (hasInput()) {
                if (isAnswerCorrect()) rightGapFillingBgColor else wrongGapFillingBgColor
            } else {
                normalBgColor
            }
        } else {
            normalBgColor
        }
    }

    private fun getStrokeStyle(index: Int, currIndex: Int? = 0): Paint.Style {
        return if (isSelected(index, currIndex) && hasInput()) {
            gapFillingStyle
        } else {
            normalStyle
        }
    }

    private fun getTextColor(index: Int, currIndex: Int? = 0): Int {
        return if (isSelected(index, currIndex)) {
            if (hasInput()) {
                if (isAnswerCorrect()) rightGapFillingTextColor else wrongGapFillingTextColor
            } else {
                normalTextColor
            }
        } else {
            normalTextColor
        }
    }

    private fun hasInput() = inputWord != null

    /**
     * A null position means the idiom has no gap, so none of its cells is selected.
     */
    private fun isSelected(index: Int, currIndex: Int? = 0): Boolean {
        if (currIndex == null) {
            return false
        }
        return index == currIndex
    }

    /**
     * Layout and drawing happen only with exactly IDIOM_COUNT idioms; any other count leaves both
     * rectangle lists empty.
     */
    private fun isValidCount(count: Int = idioms.size): Boolean = count == IDIOM_COUNT

    /**
     * The cell counts decide the measured size, so the lists are rebuilt before requestLayout and
     * invalidate.
     */
    private fun updateRects() {
        horizontalRects.clear()
        verticalRects.clear()
        if (isValidCount()) {
            idioms.forEach { item ->
                item.proverb?.also { proverb ->
                    // the offsets grow by one space per cell of the same idiom
                    var xPadding = paddingLeft + strokeWidth / 2
                    var yPadding = paddingTop + strokeWidth / 2
                    // Cell k therefore starts at k*(cell size + space) after the half-stroke
                    // inset; a vertical idiom at column 2 with rectWidth 40, space 10 and
                    // strokeWidth 2 has left edge 1 + 50*2 = 101, the same as horizontal cell 2 (1
                    // + 80 + 20), so the idioms meet in one cell.
                    proverb.forEachIndexed { index, _ ->
                        val coordinate = item.coordinatesIndex ?: 0
                        if (item.isVertical()) {
                            verticalRects.add(RectF(xPadding + (space + rectWidth) * coordinate, yPadding + index * rectHeight, xPadding + rectWidth * (coordinate + 1) + space * coordinate, yPadding + rectHeight * (index + 1)))
                            yPadding += space
                        } else {
                            horizontalRects.add(RectF(xPadding + rectWidth * index, yPadding + (space + rectHeight) * coordinate, xPadding + rectWidth * (index + 1), yPadding + rectHeight * (coordinate + 1) + space * coordinate))
                            xPadding += space
                        }
                    }
                }
            }
        }
        requestLayout()
        invalidate()
    }

    /**
     * Any count other than two is ignored and keeps the current state. The passed beans get their
     * coordinatesIndex overwritten, and the entered word is cleared so the gap starts unanswered.
     */
    fun setIdioms(idioms: List<IdiomBean>, keyword: String) = this.apply {
        if (isValidCount(idioms.size)) {
            inputWord = null
            this.keyword = keyword
            this.idioms.clear()
            // the two idioms cross: each one is placed at the other's position
            idioms[0].coordinatesIndex = idioms[1].position
            idioms[1].coordinatesIndex = idioms[0].position
            this.idioms.addAll(idioms)
            updateRects()
        }
    }

    /**
     * The idiom reporting vertical is paired with verticalRects and the other with
     * horizontalRects, matching how updateRects filled them.
     */
    override fun onDraw(canvas: Canvas) {
        if (isValidCount()) {
            val horizontal: IdiomBean
            val vertical: IdiomBean
            if (idioms[0].isVertical()) {
                vertical = idioms[0]
                horizontal = idioms[1]
            } else {
                vertical = idioms[1]
                horizontal = idioms[0]
            }

            drawRects(horizontalRects, horizontal, canvas)
            drawRects(verticalRects, vertical, canvas)
        }
    }

    /**
     * With two idioms the size is fixed: n cells take n widths, n-1 spaces and one stroke width,
     * e.g. 4 cells of 40 with space 10 and stroke 2 give 160 + 30 + 2 = 192 plus padding; height
     * uses the vertical cells.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isValidCount()) {
            val iWidth = (paddingLeft + paddingRight + horizontalRects.size * rectWidth + (horizontalRects.size - 1) * space + strokeWidth)
            val iHeight = (paddingTop + paddingBottom + verticalRects.size * rectHeight + (verticalRects.size - 1) * space + strokeWidth)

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

    /**
     * The cell whose index equals the idiom's position is its gap. Stroke width is reset per cell
     * because drawing text switches it to textStrokeWidth.
     */
    private fun drawRects(list: List<RectF>, item: IdiomBean, canvas: Canvas) {
        val currIndex = item.position
        // top is negative and bottom positive, so half their sum is the centre-to-baseline offset;
        // top -20 and bottom 5 give -7.5, putting the baseline 7.5 below the cell centre.
        val fontHeightHalf = (paint.fontMetrics.bottom + paint.fontMetrics.top) / 2
        list.forEachIndexed { i, rectF ->
            paint.strokeWidth = strokeWidth
            // An empty gap gets two passes over the same rectangle: a fill in noInputBgColor, then
            // an outline in noInputStrokeColor.
            if (!hasInput() && isSelected(i, currIndex)) {
                paint.color = noInputBgColor
                paint.style = Paint.Style.FILL
                canvas.drawRoundRect(rectF, corner, corner, paint)
                paint.color = noInputStrokeColor
                paint.style = Paint.Style.STROKE
                canvas.drawRoundRect(rectF, corner, corner, paint)
            } else {
                paint.color = getFillColor(i, currIndex)
                paint.style = getStrokeStyle(i, currIndex)
                canvas.drawRoundRect(rectF, corner, corner, paint)
            }
            val char = item.proverb?.get(i)
            if (char?.isNotEmpty() == true) {
                paint.color = getTextColor(i, currIndex)
                paint.style = Paint.Style.FILL_AND_STROKE
                paint.strokeWidth = textStrokeWidth
                canvas.drawText(char, rectF.left + rectF.width() / 2, rectF.bottom - rectF.height() / 2 - fontHeightHalf, paint)
            }
            // Drawn last, over the text, and only on the gap after a wrong entry.
            wrongBitmap?.also {
                if (isSelected(i, currIndex) && hasInput() && !isAnswerCorrect()) {
                    paint.style = Paint.Style.FILL
                    canvas.drawBitmap(it, null, rectF, paint)
                }
            }
        }
    }

    /**
     * The word is stored even without idioms, but written into the proverbs only with two. Each
     * idiom's character at its position, the shared cell, is replaced when the position lies
     * inside the proverb; updateRects then redraws the gap as right or wrong.
     */
    fun setInputWord(word: String) {
        inputWord = word
        if (isValidCount()){
            idioms.forEach { item ->
                if ((item.proverb?.size ?: 0) > (item.position ?: 0)) {
                    item.proverb?.set(item.position ?: 0, word)
                }
            }
            updateRects()
        }
    }

    companion object {
        const val IDIOM_COUNT = 2
    }
}
