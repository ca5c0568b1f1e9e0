/*
 * Feeds a RecyclerView with message search results that mix chat threads and support issues. Every
 * list handed in goes through setItems, which sorts the entries newest first by timestamp and
 * redraws the whole list. Each row gets a MessageViewHolder whose click callback reads the item at
 * the clicked position and reports it to the SearchListener. A stored query, when not blank, makes
 * each bind also highlight the matched text.
 */
package com.dorsarex.tappmarket.messageSearch

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.chat.models.SupportIssue
import com.dorsarex.tappmarket.chat.store.ChatThread
import com.dorsarex.tappmarket.messageSearch.holder.MessageViewHolder
import com.dorsarex.tappmarket.messageSearch.models.MessageItem
import com.dorsarex.tappmarket.messageSearch.models.MessageType
import com.dorsarex.tappmarket.ui.SelectionCallback

class SupportIssueListAdapter(private val listener: SearchListener) :
        RecyclerView.Adapter<MessageViewHolder>() {

    companion object ViewTypes {
        val ChatViewType : Int = 0
        val PartnerViewType : Int = 1
    }

    private var query : String = ""
    private var items : List<MessageItem> = emptyList()

    /**
     * The query is stored lowercased because bindWithQuery matches it against a lowercased
     * preview; nothing is redrawn here, so the new query only shows on rows bound afterwards.
     */
    fun setQuery(newQuery: String) {
        this.query = newQuery.lowercase()
    }

    fun setItems(newItems: List<MessageItem>) {
        this.items = newItems.sortedWith(MessageTimestampComparator())
        notifyDataSetChanged()
    }

    /**
     * New items are placed before the old ones, but the re-sort decides the final order, and no
     * duplicates are removed.
     */
    fun addItems(newItems: List<MessageItem>) {
        setItems(newItems + items)
    }

    fun getItems() = items

    /**
     * Each issue fills the second slot of MessageItem and each chat below fills the third, leaving
     * the rest null; the click callbacks in onCreateViewHolder rely on that slot being set.
     */
    fun setSupportIssues(newItems: List<SupportIssue>) {
        setItems(newItems.map { MessageItem(null, it, null, null) })
    }

    fun setChats(newItems: List<ChatThread>) {
        setItems(newItems.map { MessageItem(null, null, it, null) })
    }

    class MessageTimestampComparator: Comparator<MessageItem> {
        override fun compare(o1: MessageItem, o2: MessageItem): Int {
            // The arguments are swapped so that larger timestamps sort first: timestamps 5 and 9
            // end up ordered 9, 5.
            return compareValues(o2.messageTimestamp, o1.messageTimestamp)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The returned type decides which click callback onCreateViewHolder builds for the row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].messageType) {
            MessageType.CHAT -> ChatViewType
            MessageType.SUPPORT -> PartnerViewType
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // bindWithQuery runs after bind so that its highlighted text replaces the plain preview
        // that bind set.
        if(query.trim().isNotEmpty()) {
            holder.bindWithQuery(item, query)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_message_item_view, parent, false)

        // The callbacks receive the adapter position at click time and look the item up then, so
        // they follow later setItems calls; a null chat or issue in the expected slot throws.
        val callback = when(viewType) {
            ChatViewType -> {
                SelectionCallback {
                    listener.onQueryChanged(items[it].localChat?.key ?: throw RuntimeException("Local chat should not be null"))
                }
            }
            PartnerViewType -> {
                SelectionCallback {
                    listener.onIssueSelected(items[it].supportIssue ?: throw RuntimeException("Support Issue should not be null"))
                }
            }
            else -> {
                throw RuntimeException("Unsupported type!")
            }
        }

        return MessageViewHolder(view, callback)
    }

}
