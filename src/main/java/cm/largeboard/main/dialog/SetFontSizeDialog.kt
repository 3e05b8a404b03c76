/*
 * Shows the font-size setting view as a dialog that closes when the user taps outside it or when
 * the view reports confirm or cancel, and reports a font click once the dialog is created.
 */
package cm.largeboard.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.common.databinding.SetFontSizeBinding
import app.track.MainTracker
import cm.largeboard.view.SetFontSizeView

class SetFontSizeDialog(activity: AppCompatActivity) : BaseDialog<SetFontSizeBinding>(activity) {

    override fun inflateBinding(inflater: LayoutInflater): SetFontSizeBinding = SetFontSizeBinding.inflate(inflater)

    override fun initViews() {
        setCanceledOnTouchOutside(true)
        viewBinding.setFontSizeView.setListener(object : SetFontSizeView.Listener {
            override fun onConfirm() {
                dismiss()
            }

            override fun onCancel() {
                dismiss()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This report is sent from onCreate after the base setup, so it fires when the framework
        // creates the dialog.
        MainTracker.reportFontClick()
    }

}
