package com.alvaza.brain.ui

import com.alvaza.brain.bean.BrainQuestionList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BrainQuestionActivity.findAnswerArray(questionList: BrainQuestionList, block: (ArrayList<ArrayList<Int>>) -> Unit) {
    // Build the answers off the main thread, then hand them over on the main thread
    withContext(Dispatchers.Default){
        loadAnswerArrayData(questionList)
    }

    // Runs only after the loading block above returns, because withContext suspends until then.
    withContext(Dispatchers.Main){
        deliverAnswerArray(block)
    }
}
