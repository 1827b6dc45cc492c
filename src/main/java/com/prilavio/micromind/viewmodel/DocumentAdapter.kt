/*
 * Shows DocumentBean cards in a RecyclerView, and ListAdapter uses the SameDocument callback to
 * work out which cards changed when a new list is submitted. Each card is inflated from
 * item_document through data binding and tinted for the theme once, when its holder is made. On
 * bind, the card is filled with a DocumentItem built from the bean. Tapping a card's icon passes
 * that bean and the card's root view to the menu listener.
 */
package com.prilavio.micromind.viewmodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prilavio.micromind.R
import com.prilavio.micromind.data.DocumentBean

/**
 * The document cards of the list screen (item_document); the card's menu icon reports the
 * document and its card.
 */
class DocumentAdapter(
    private val clickListener: ItemClickListener,
    private val menuListener: ItemMenuListener,
    private val theme: Int
) : ListAdapter<DocumentBean, DocumentAdapter.CardHolder>(SameDocument()) {

    interface ItemClickListener

    interface ItemMenuListener {
        fun onMenuClick(bean: DocumentBean, v: View)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        // Text colours are set when the holder is created, not on bind, so a recycled card keeps
        // the colour chosen by the theme the adapter was built with.
        val binding: FileItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_document, parent, false)
        // 0 is day; the night theme's cards are dark, so their texts are white
        val textColor = parent.resources.getColor(if (theme != 0) R.color.white else R.color.text)
        binding.titleView.setTextColor(textColor)
        binding.dateView.setTextColor(textColor)
        binding.sizeView.setTextColor(textColor)
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val bean = getItem(position)
        holder.binding.setFileItem(DocumentItem(bean))
        // The listener is set again on each bind, so a recycled holder reports the bean now at its
        // position, not the one it first showed.
        holder.binding.iconView.setOnClickListener { menuListener.onMenuClick(bean, holder.binding.root) }
        holder.binding.executePendingBindings()
    }

    class CardHolder(val binding: FileItemBinding) : RecyclerView.ViewHolder(binding.root)

    class SameDocument : DiffUtil.ItemCallback<DocumentBean>() {
        /**
         * Identity is the id, so a bean whose other fields changed is treated as an update of the
         * same card rather than a removal and an insertion.
         */
        override fun areItemsTheSame(oldItem: DocumentBean, newItem: DocumentBean) = oldItem.id == newItem.id

        /**
         * Whether a card with the same id is rebound depends on DocumentBean's equals.
         */
        override fun areContentsTheSame(oldItem: DocumentBean, newItem: DocumentBean) = oldItem == newItem
    }
}
