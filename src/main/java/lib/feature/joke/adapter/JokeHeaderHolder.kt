package lib.feature.joke.adapter

import androidx.recyclerview.widget.RecyclerView
import lib.feature.joke.databinding.ItemJokeHeaderBinding

/**
 * The row that leads the joke list.
 */
class JokeHeaderHolder(binding: ItemJokeHeaderBinding) : RecyclerView.ViewHolder(binding.root)
