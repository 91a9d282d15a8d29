/*
 * Feeds the bookshelf RecyclerView. Positions below books.size bind a BookViewHolder with a Glide
 * cover and name, and one trailing position exists only while showAdd is true. Click handlers are
 * nullable lambdas that are read at click time, so a listener set after binding still applies.
 * setData swaps the list and the add flag together and redraws every row.
 */
package com.renbera.mqhly.wiki

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renbera.mqhly.R

/**
 * Collected books in order, then one add cell when showAdd is set.
 */
class BookshelfAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_BOOK = 0
        private const val TYPE_ADD = 1
    }

    private var books: List<BookItem> = emptyList()
    private var showAdd = false
    private var onBookClick: ((BookItem) -> Unit)? = null
    private var onAddClick: (() -> Unit)? = null

    fun setData(list: List<BookItem>, showAdd: Boolean) {
        books = list
        this.showAdd = showAdd
        // A full refresh, because the book list and the presence of the trailing add cell can both
        // change in one call.
        notifyDataSetChanged()
    }

    fun setOnBookClickListener(listener: (BookItem) -> Unit) {
        onBookClick = listener
    }

    fun setOnAddClickListener(listener: () -> Unit) {
        onAddClick = listener
    }

    /**
     * Example: 3 books with showAdd true gives 4 items, and position 3 is TYPE_ADD. With showAdd
     * false no position reaches books.size, so TYPE_ADD is never asked for.
     */
    override fun getItemViewType(position: Int) = if (position < books.size) TYPE_BOOK else TYPE_ADD

    override fun getItemCount() = books.size + if (showAdd) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_BOOK) {
            BookViewHolder(inflater.inflate(R.layout.item_bookshelf, parent, false))
        } else {
            // The add cell needs no view references, so an anonymous holder is enough;
            // onBindViewHolder tells it apart by its not being a BookViewHolder.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_bookshelf_add, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BookViewHolder) {
            val book = books[position]
            Glide.with(holder.itemView.context)
                .load(book.cover)
                .placeholder(R.mipmap.ic_app)
                .error(R.mipmap.ic_app)
                .into(holder.ivCover)
            holder.tvName.text = book.name
            // Captures this row's book at bind time. onBookClick is looked up only when the row is
            // tapped.
            holder.itemView.setOnClickListener { onBookClick?.invoke(book) }
        } else {
            holder.itemView.setOnClickListener { onAddClick?.invoke() }
        }
    }

    class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
    }
}
