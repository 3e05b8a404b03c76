/*
 * Draws one joke row from a JokeBean and wires its three action views. Votes and favourites go
 * through JokePresenter; after each, the holder reads the stored state back into the bean and
 * calls onChanged, so the caller redraws from the bean instead of the holder editing its views.
 */
package lib.feature.joke.adapter

import androidx.recyclerview.widget.RecyclerView
import app.common.font.FontLevelStore
import app.module.joke.core.JokeFactory
import app.module.joke.core.api.JokePresenter
import cm.largeboard.R
import com.alvaza.joke.bean.JokeBean
import lib.feature.joke.databinding.ItemJokeBinding

/**
 * One joke with its good / bad counts and favourite mark; a tap votes or toggles through JokePresenter,
 * copies the new values into the bean and calls onChanged to redraw the row.
 */
class JokeHolder(private val binding: ItemJokeBinding) : RecyclerView.ViewHolder(binding.root) {

    private val presenter = JokeFactory.instance.createInstance(JokePresenter::class.java)

    fun binding(): ItemJokeBinding = binding

    fun bind(bean: JokeBean, binding: ItemJokeBinding, onChanged: () -> Unit) {
        val context = binding.root.context
        FontLevelStore.applyTextSize(binding.tvContent, R.dimen.jl_joke_content_text)
        for (tv in listOf(binding.tvGood, binding.tvBad, binding.tvCollect)) {
            FontLevelStore.applyTextSize(tv, R.dimen.jl_joke_action_text)
        }
        binding.tvContent.text = bean.content
        binding.tvGood.text = context.getString(R.string.jl_joke_good, bean.goodNum)
        // The selected state of the vote views comes from the presenter, while the counts and the
        // favourite mark come from the bean.
        binding.tvGood.isSelected = presenter.isGood(bean.id)
        binding.tvBad.text = context.getString(R.string.jl_joke_bad, bean.badNum)
        binding.tvBad.isSelected = presenter.isBad(bean.id)
        binding.tvCollect.setText(if (bean.collect) R.string.jl_joke_collected else R.string.jl_joke_collect)
        binding.tvCollect.isSelected = bean.collect
        binding.tvGood.setOnClickListener { vote(bean, true, onChanged) }
        binding.tvBad.setOnClickListener { vote(bean, false, onChanged) }
        binding.tvCollect.setOnClickListener {
            // The bean's collect flag is taken from the presenter after the switch instead of
            // being flipped locally, so it matches the stored value.
            presenter.switchCollect(bean.id)
            bean.collect = presenter.isCollect(bean.id)
            onChanged()
        }
    }

    private fun vote(bean: JokeBean, good: Boolean, onChanged: () -> Unit) {
        presenter.evaluate(bean.id, good)
        // Both counts are re-read whichever button was tapped, so the bean takes whatever evaluate
        // left in both.
        bean.goodNum = presenter.getGoodNum(bean.id)
        bean.badNum = presenter.getBadNum(bean.id)
        onChanged()
    }
}
