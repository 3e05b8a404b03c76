/*
 * Shows withdrawal records in a RecyclerView, with an optional header row before them. setItems
 * replaces the list and turns the header on, and appendItems adds further records at the end.
 * hasHeader moves every record down one position. getItemCount, getItemViewType and
 * onBindViewHolder all read it, so it should change only together with notifyDataSetChanged. Each
 * record row shows its date, a status coloured by status_num, an optional remark and the amount
 * with a styled currency sign.
 */
package ui.main.list

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseViewHolder
import app.core.SpanUtils
import app.core.setGone
import app.core.setInvisible
import app.core.setVisible
import app.databinding.WithdrawRecordItemBinding
import cm.cookbook.R
import cm.largeboard.bean.WithdrawRecordBean
import cm.lib.utils.UtilsSize

class WithdrawRecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 1
        const val TAG = "WithdrawRecordAdapter"
    }

    /**
     * The header row is not stored here; getItemCount adds it.
     */
    val items = mutableListOf<WithdrawRecordBean>()

    /**
     * When true, position 0 is the header and record i sits at position i + 1.
     */
    var hasHeader:Boolean = false


    /**
     * A null or empty list is ignored and nothing is notified. Otherwise the whole list is
     * refreshed.
     */
    fun appendItems(list: List<WithdrawRecordBean>?) {
        if(list == null || list.size == 0) return
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders have nothing to bind.
        if (holder !is WithdrawRecordViewHolder) return
        // Example: with a header and 3 records, position 2 reads items[1].
        val item = if (hasHeader) items[position - 1] else items[position]
        holder.bind(item)

        // Rows are recycled, so the margin is reset to 0 on non-last rows. Without that, a row
        // that was last before would keep its gap.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Example: with a header and 3 records, itemCount is 4, so only position 3 gets the 10dp
        // bottom margin.
        if (position == itemCount - 1) {
            layoutParams.bottomMargin = UtilsSize.dpToPx(holder.itemView.context, 10f)
        } else {
            layoutParams.bottomMargin = 0
        }
        holder.itemView.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_HEADER) {
            // Any other view type is treated as a record row.
            HeaderViewHolder(LayoutInflater.from(parent.context).inflate(cm.largeboard.R.layout.header_withdraw_record, parent, false))
        } else {
            WithdrawRecordViewHolder(parent)
        }
    }

    // Color resource for the status: 0 in progress, 1 succeeded, anything else failed
    private fun resolveStatusColor(status: Int?): Int {
        return when (status) {
            0 -> R.color.withdrawing_color
            1 -> R.color.withdraw_success_color
            else -> R.color.withdraw_fail_color
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (hasHeader && position == 0) return VIEW_TYPE_HEADER
        // Other positions fall back to the base type 0, which differs from VIEW_TYPE_HEADER.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return items.size + (if (hasHeader) 1 else 0)
    }


    /**
     * @param list 交易记录列表数据，参阅 [WithdrawRecordBean]
     */
    fun setItems(list: List<WithdrawRecordBean>?) {
        // An empty result hides the header but leaves the current items in place.
        if(list == null || list.size == 0) {
            hasHeader = false
            notifyDataSetChanged()
            return
        }
        // A non-empty list replaces the old records and shows the header.
        hasHeader = true
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class WithdrawRecordViewHolder(viewGroup: ViewGroup) : BaseViewHolder<WithdrawRecordItemBinding>(
            WithdrawRecordItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    ) {
        fun bind(bean: WithdrawRecordBean) {
            val binding = getBinding()
            binding.tvCreateDate.text = bean.create_date
            binding.tvStatus.text = bean.status
            binding.tvRemark.text = bean.status_tip
            binding.tvOnly.text = bean.status

            // With no tip, the remark is removed and tvStatus is made invisible, so it keeps its
            // space. The same status text then shows alone in tvOnly. With a tip, this is
            // reversed.
            if (TextUtils.isEmpty(bean.status_tip)) {
                binding.tvRemark.setGone()
                binding.tvStatus.setInvisible()
                binding.tvOnly.setVisible()
            } else {
                binding.tvRemark.setVisible()
                binding.tvStatus.setVisible()
                binding.tvOnly.setGone()
            }
            // Both status views use the same colour, so whichever one is visible matches
            // status_num.
            val statusColor = ContextCompat.getColor(itemView.context, resolveStatusColor(bean.status_num))
            binding.tvStatus.setTextColor(statusColor)
            binding.tvOnly.setTextColor(statusColor)
            // Example: a money value of 10 gives "￥10元". The first character, the currency sign,
            // gets normal style, its own colour and size 12.
            val moneyText = SpannableString("￥${bean.money}元")
            moneyText.setSpan(StyleSpan(Typeface.NORMAL), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            SpanUtils.setForegroundColorSpan(moneyText, "￥", ContextCompat.getColor(itemView.context, R.color.black33))
            SpanUtils.setAbsoluteSizeSpan(moneyText, "￥", 12)
            binding.tvMoney.text = moneyText
        }
    }
}
