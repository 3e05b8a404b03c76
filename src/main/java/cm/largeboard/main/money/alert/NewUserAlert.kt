/*
 * A dialog for new users whose text is the new_user_text resource formatted with the amount "200",
 * and that amount is then styled with its own colour, size and bold weight. The back key, a tap
 * outside the dialog and the close button all dismiss it.
 */
package cm.largeboard.main.money.alert

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cm.largeboard.R
import cm.largeboard.main.dialog.BaseDialog
import app.core.binding.NewUserBinding
import app.core.SpanUtils
import app.core.getString2

class NewUserAlert(activity: AppCompatActivity) : BaseDialog<NewUserBinding>(activity) {

    private fun onCloseClick(view: View){
        dismiss()
    }

    override fun initViews() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // The same literal "200" fills the format and is passed to each SpanUtils call as the text
        // to style, so changing the amount means changing all four places together.
        val spannable = SpannableString(String.format(getString2(R.string.new_user_text), "200"))
        SpanUtils.setForegroundColorSpan(spannable, "200", Color.parseColor("#FF5C00"))
        SpanUtils.setAbsoluteSizeSpan(spannable, "200", 33)
        SpanUtils.setStyleSpan(spannable, "200", Typeface.BOLD)
        viewBinding.tvContent.text = spannable
        viewBinding.btnClose.setOnClickListener(::onCloseClick)
    }

    override fun inflateBinding(inflater: LayoutInflater): NewUserBinding {
        return NewUserBinding.inflate(inflater)
    }
}
