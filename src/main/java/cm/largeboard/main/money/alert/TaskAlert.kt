/*
 * A dialog presenting one task from a TaskBean, with go, next and close buttons. Whenever the
 * bean's coin_subtype is non-null, showing the dialog and pressing any button are reported to
 * CashTaskTracker. Go and next also run the caller's callbacks, and every button then dismisses
 * the dialog. What go and next actually do is decided by the caller.
 */
package cm.largeboard.main.money.alert

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.track.CashTaskTracker
import cm.largeboard.R
import cm.largeboard.bean.TaskBean
import cm.largeboard.main.dialog.BaseDialog
import app.core.binding.TaskBinding
import app.core.getString2
import com.bumptech.glide.Glide

class TaskAlert(val activity: AppCompatActivity, val bean: TaskBean, val onNextClickListener: () -> Unit, val onGoClickListener: (() -> Unit)) : BaseDialog<TaskBinding>(activity) {

    // Button codes reported to the tracker: 1 = go, 2 = next, 0 = close
    private fun onGoButtonClick(view: View){
        bean.coin_subtype?.let {
            CashTaskTracker.reportTaskPopButton(it, 1)
        }
        onGoClickListener.invoke()
        dismiss()
    }

    private fun onNextButtonClick(view: View){
        bean.coin_subtype?.let {
            CashTaskTracker.reportTaskPopButton(it, 2)
        }
        onNextClickListener.invoke()
        dismiss()
    }
    
    private fun onCloseButtonClick(view: View){
        bean.coin_subtype?.let {
            CashTaskTracker.reportTaskPopButton(it, 0)
        }
        dismiss()
    }

    override fun initViews() {
        bean.coin_subtype?.let {
            CashTaskTracker.reportTaskPopShow(it)
        }
        viewBinding.apply {
            Glide.with(activity).load(bean.icon_url).into(ivIcon)
            // Missing counts default to 0. Progress is appended to the title only when task_count
            // is above 1, so a one-time task shows just its title, while task_count 5 and
            // use_times 2 give "title(2/5)".
            val completeTimes = bean.task_count ?: 0
            val currentTimes = bean.use_times ?: 0
            tvTitle.text = if(completeTimes > 1) "${bean.title}($currentTimes/$completeTimes)" else bean.title
            // The task description is the task_dialog_text resource formatted with the bean's
            // button_txt.
            tvDesc.text = String.format(getString2(R.string.task_dialog_text), bean.button_txt)
            btnGo.setOnClickListener(::onGoButtonClick)
            btnNext.setOnClickListener(::onNextButtonClick)
            btnClose.setOnClickListener(::onCloseButtonClick)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): TaskBinding {
        return TaskBinding.inflate(inflater)
    }
}
