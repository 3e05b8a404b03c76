/*
 * Runs when the answers arrive: it ignores the list, calls onQuestionsLoaded, then dismisses the
 * loading dialog.
 */
package com.alvaza.brain.ui

class QuestionSuccessCallback(val activity: BrainQuestionActivity) : (ArrayList<ArrayList<Int>>) -> Unit {

    override operator fun invoke(answers:ArrayList<ArrayList<Int>>){
        activity.onQuestionsLoaded()
        activity.loadingDialog.dismiss()
    }

}
