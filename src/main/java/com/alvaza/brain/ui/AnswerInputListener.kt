/*
 * Reacts to a tap on one answer tile, given its text, binding and index. A correct tap turns the
 * tile green, hides the error hint and appends the text to the activity's answer line. A wrong tap
 * turns the tile red, shows the hint and calls advanceQuestion straight away.
 */
package com.alvaza.brain.ui

import android.view.View
import androidx.core.content.ContextCompat
import app.brain.binding.ItemBrainQuestionBinding
import com.alvaza.brain.R

class AnswerInputListener(val activity: BrainQuestionActivity) : (String, ItemBrainQuestionBinding, Int) -> Unit {
    override operator fun invoke(content:String,mViewBinding:ItemBrainQuestionBinding,index:Int){
        if(activity.isCurrentAnswerCorrect(index)){
            mViewBinding.apply {
                tvContent.setBackgroundResource(R.drawable.bg_question_contetn_green_18)
                tvContent.setTextColor(ContextCompat.getColor(activity,R.color.white))
                ivErrHint.visibility = View.INVISIBLE
            }

            activity.viewBinding.tvAnswer.text = activity.viewBinding.tvAnswer.text.toString()
                .plus(content)
            // This compares a character count, so with four answer indices the answer is complete
            // after four one-character taps; then it scores a point and advances.
            if (activity.viewBinding.tvAnswer.text.length == activity.mAnswerIndexArrays[activity.currentQuestionIndex].size) {
                activity.score++
                activity.advanceQuestion()
            }

        }else{
            mViewBinding.apply {
                tvContent.setBackgroundResource(R.drawable.bg_question_contetn_red_18)
                tvContent.setTextColor(ContextCompat.getColor(activity,R.color.white))
                ivErrHint.visibility = View.VISIBLE
            }

            // Wrong tap: the red state and hint stay until the next question shows, 1000 ms later.
            activity.advanceQuestion()
        }
    }

}
