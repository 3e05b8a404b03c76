/*
 * Shows a list of CPUData items held in the base adapter's data list. addData appends a page and
 * notifies only the new range. Each bind fills one row's title and source text, scales both texts
 * to the stored font level and loads the picture with Glide.
 */
package cm.largeboard.main.news

import android.view.LayoutInflater
import android.view.ViewGroup
import app.common.adapter.BaseRecyclerAdapter
import app.common.adapter.BaseViewHolder
import app.common.font.FontLevelStore
import app.core.databinding.NewsItemBinding
import cm.largeboard.R
import com.baidu.mobads.sdk.api.CPUData
import com.bumptech.glide.Glide

/**
 * News rows: title, source and time, picture; a tap hands the item to onClick.
 */
class NewsAdapter(private val onClick: (CPUData, NewsItemBinding) -> Unit) : BaseRecyclerAdapter<BaseViewHolder, CPUData>() {

    fun addData(list: List<CPUData>) {
        // start is the old size; after twenty items, adding ten notifies positions 20 to 29 as
        // inserted.
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        // Binds the existing item view again on every bind instead of keeping a binding in the
        // holder.
        NewsItemBinding.bind(holder.itemView).run {
            tvTitle.text = item.title
            tvSource.text = "${item.author}  ${item.updateTime}"
            FontLevelStore.applyTextSize(tvTitle, R.dimen.text_size_news_item_title)
            FontLevelStore.applyTextSize(tvSource, R.dimen.text_size_news_item_source)
            Glide.with(ivImage).load(item.imageUrl).placeholder(R.drawable.news_image_placeholder).into(ivImage)
            // A fresh listener is set on each bind, so a recycled row hands over the item it
            // currently shows.
            root.setOnClickListener { onClick(item, this) }
        }
    }
}
