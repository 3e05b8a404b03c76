/*
 * Binds one learning item into a row: reference block, content text, a thumbnail loaded with Coil
 * and a like button. The like flag lives in the MMKV store handed in by the adapter, keyed by the
 * last path segment of the thumbnail URL plus the row position. A tap sets the flag to true and
 * plays a scale-up animation; nothing here sets it back to false.
 */
package app.learning.ui.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import app.common.adapter.BaseViewHolder
import app.common.font.FontLevelStore
import app.config.binding.ItemLearningSoul2Binding
import app.learning.core.api.LearningMgr
import coil.load
import com.alvaza.learning.R
import com.alvaza.learning.bean.LearningBean
import com.tencent.mmkv.MMKV

class Learning2SoulViewHolder(viewBinding: ItemLearningSoul2Binding) :
    BaseViewHolder(viewBinding.root) {
    val binding: ItemLearningSoul2Binding = viewBinding

    fun applyTextSize() {
        FontLevelStore.applyTextSize(binding.tvContent, R.dimen.common_text_size_14)
        FontLevelStore.applyTextSize(binding.tvFlag, R.dimen.common_text_size_14)
    }

    fun bindItem(mLearningBean: LearningBean, position: Int, mmkv: MMKV) {
        if (mLearningBean.reference.isNullOrEmpty()) {
            binding.llReference.visibility = View.GONE
        } else {
            binding.llReference.visibility = View.VISIBLE
            // Items tagged typeKeySix hide the divider line; every other item with a reference
            // shows it.
            if (mLearningBean.tag == LearningMgr.typeKeySix) {
                binding.vLine.visibility = View.GONE
            } else {
                binding.vLine.visibility = View.VISIBLE
            }
        }
        binding.tvFlag.text = mLearningBean.reference
        binding.tvContent.text = mLearningBean.content
        binding.ivHead.load(mLearningBean.thumb_url) {
            crossfade(true)
            placeholder(R.drawable.icon_placeholder)
        }
        // With no thumbnail there is no key, so the button shows not-liked and the click listener
        // is cleared, so a recycled holder drops the listener of its previous item.
        if (mLearningBean.thumb_url != null) {
            // the like state is stored per image file name and position
            val split = mLearningBean.thumb_url.split("/")
            // Example: a URL ending in img/a.png at position 3 gives key a.png3; the same image at
            // another position has its own flag.
            val imgKey = "${split.last()}$position"
            if (mmkv.getBoolean(imgKey, false)) {
                binding.ivLike.setImageResource(R.drawable.icon_learning_like)
            } else {
                binding.ivLike.setImageResource(R.drawable.icon_learning_not_like)
            }
            binding.ivLike.setOnClickListener {
                onLikeClick(mmkv, imgKey, this, it)
            }
        } else {
            binding.ivLike.setImageResource(R.drawable.icon_learning_not_like)
            binding.ivLike.setOnClickListener(null)
        }
    }

    /**
     * Grows the view from 40% to full size on both axes at once over 300 ms.
     */
    private fun createScaleAnimator(view: View): AnimatorSet {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.4f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.4f, 1.0f)
        return AnimatorSet().apply {
            playTogether(scaleXAnimator, scaleYAnimator)
            duration = 300
        }
    }

    companion object {
        private fun onLikeClick(mmkv: MMKV, imgKey: String, holder: Learning2SoulViewHolder, view: View) {
            // Storage is read again at tap time, so tapping an item that is already liked does
            // nothing.
            val liked = mmkv.getBoolean(imgKey, false)
            if (!liked) {
                mmkv.putBoolean(imgKey, true)
                holder.binding.ivLike.setImageResource(R.drawable.icon_learning_like)
                holder.createScaleAnimator(view).start()
            }

        }


    }
}
