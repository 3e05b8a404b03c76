/*
 * Shows a list of strings as question rows in a RecyclerView. setItems replaces the whole list and
 * redraws every row. Each bind resets the row's look and sends taps to the onItemClick lambda
 * given at construction, passing the text, the row binding and the position.
 */
package app.brain.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.common.adapter.BaseRecyclerAdapter
import app.base.adapter.BaseViewHolder
import app.brain.binding.ItemBrainQuestionBinding
import com.alvaza.brain.R
import com.alvaza.brain.bean.RequestionDayBean

class QuestionDayAdapter(val onItemClick: (String, ItemBrainQuestionBinding, Int) -> Unit) : BaseRecyclerAdapter<QuestionDayAdapter.QuestionDayViewHolder, RequestionDayBean>() {

    private val items: MutableList<String> = ArrayList()

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(mList: ArrayList<String>) {
        // addAll copies the elements into the adapter's own list, so later changes to mList do not
        // reach the adapter until setItems is called again.
        items.clear()
        items.addAll(mList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: QuestionDayViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionDayViewHolder {
        val itemBinding = ItemBrainQuestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuestionDayViewHolder(itemBinding)
    }

    inner class QuestionDayViewHolder(
        viewBinding: ItemBrainQuestionBinding
    ) : BaseViewHolder<ItemBrainQuestionBinding>(viewBinding) {

        @SuppressLint("SetTextI18n")
        fun bind(content: String, position: Int) {

            // Holders are reused, and the click handler gets the binding and can change this row's
            // views. Resetting the hint, text colour and background here stops one item's marked
            // look from showing on another item.
            getBinding().ivErrHint.visibility = View.INVISIBLE
            getBinding().tvContent.setTextColor(ContextCompat.getColor(getBinding().tvContent.context, R.color.black33))
            getBinding().tvContent.setBackgroundResource(R.drawable.bg_white_corner_18)
            getBinding().tvContent.text = content

            getBinding().container.setOnClickListener {
                // Passes the position captured at bind time, not one read at click time.
                onItemClick(content, getBinding(), position)
            }
        }
    }
}
