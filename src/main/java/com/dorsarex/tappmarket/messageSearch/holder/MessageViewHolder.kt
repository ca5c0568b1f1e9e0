/*
 * Fills one row of the message search list from a MessageItem and turns row clicks into position
 * callbacks. bind sets the preview, time, title, read styling and avatar. bindWithQuery is called
 * afterwards when a query is active; it may shift the preview so the match is visible, then bolds
 * and darkens the matched characters. formatPreview is shared by both and wraps a preview in the
 * latest_message_display string when the item is from the user.
 */
package com.dorsarex.tappmarket.messageSearch.holder

import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.dorsarex.tappmarket.R
import com.dorsarex.tappmarket.messageSearch.models.MessageItem
import com.dorsarex.tappmarket.messageSearch.models.MessageType
import com.dorsarex.tappmarket.ui.SelectionCallback
import com.dorsarex.tappmarket.util.TimeFormatter
import com.dorsarex.tappmarket.util.ViewUtils
import com.dorsarex.tappmarket.views.TappTextView

class MessageViewHolder(view: View, callback: SelectionCallback?) : RecyclerView.ViewHolder(view) {
    private val avatarImage: ImageView = itemView.findViewById(R.id.avatar_image)!!
    private val titleView: TextView = itemView.findViewById(R.id.conversationTitle)!!
    private val previewView: TappTextView = itemView.findViewById(R.id.conversationPreview)!!
    private val timeView: TextView = itemView.findViewById(R.id.conversationTime)!!
    private val avatarBgView: ImageView = itemView.findViewById(R.id.avatar_bg_color)!!
    private val avatarIconView: ImageView = itemView.findViewById(R.id.avatar_icon)!!

    /**
     * The listener is installed once per holder. adapterPosition is NO_POSITION while the row is
     * being removed or before layout catches up, and such clicks are dropped.
     */
    init {
        itemView.setOnClickListener {
            if (adapterPosition != RecyclerView.NO_POSITION) {
                callback?.onIndexSelected(adapterPosition)
            }
        }
    }

    private fun formatPreview(item: MessageItem, preview: String): String {
        return if (item.isFromUser) {
            itemView.context.getString(R.string.latest_message_display, preview)
        } else {
            preview
        }
    }

    fun bind(item: MessageItem) {
        previewView.text = formatPreview(item, item.getMessagePreview(itemView.context))
        timeView.text = TimeFormatter.displayDateFormat(itemView.context, item.messageTimestamp)
        titleView.text = item.getMessageTitle(itemView.context)

        // Unread rows use the darker black_87 color and read rows use black_54; the typeface
        // numbers are passed to TappTextView as they stand.
        if(!item.isRead) {
            previewView.setTypeface(1)
            previewView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_87))
        } else {
            previewView.setTypeface(4)
            previewView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black_54))
        }

        // Chats load an avatar image from a URL. Every other type instead tints the background
        // view with the second value of the pair and sets the first value as the icon.
        when(item.messageType){
            MessageType.CHAT -> {
                Picasso.with(avatarImage.context).load(item.messageAvatarUrl).into(avatarImage)
            }
            else -> {
                val iconBg = item.getSupportIconAndBackgroundId()
                ViewUtils.setImageTintRes(avatarBgView, itemView.context, iconBg.second)
                avatarIconView.setImageResource(iconBg.first)
            }
        }
    }

    fun bindWithQuery(item: MessageItem, query: String) {
        val preview = item.getMessagePreview(itemView.context)
        // The query arrives already lowercased from the adapter, so lowercasing the preview makes
        // the match case-insensitive.
        var queryStart = preview.lowercase().indexOf(query)

        // return early
        if(queryStart == -1 || query.trim().isEmpty()) {
            return
        }

        // Newlines become spaces so the preview can be treated as one run of text when estimating
        // rows.
        var fullPreview = preview.replace("\\n".toRegex(), " ").trim()

        // This estimates characters per row as if each were textSize wide; for example, width 600
        // and textSize 40 give 15. Before layout the width is 0, which gives 0.
        val charsPerRow = Math.floor((previewView.width / previewView.textSize).toDouble()).toInt()

        // match lies past the first row of the preview
        val offscreen = charsPerRow > 0 && ((queryStart / charsPerRow) > 0) && queryStart - ((queryStart / charsPerRow) * charsPerRow) - 8 > 0

        // With 15 chars per row and a match at 40, the row is 40/15 = 2 and the column is 40 - 30
        // = 10, which exceeds 8. The text is then kept from index 10 - 4 = 6 and prefixed with
        // "... ". The charsPerRow > 0 check avoids dividing by zero.
        if (offscreen) {
            fullPreview = "... " + fullPreview.substring(queryStart - (charsPerRow * (queryStart / charsPerRow)) - 4)
            fullPreview = formatPreview(item, fullPreview)
            // The cut and the prefix move the match, so it is searched for again in the final
            // text.
            queryStart = fullPreview.lowercase().indexOf(query)
        }

        // SPANNABLE makes the TextView hold a Spannable, which the casts below rely on. When the
        // match is not offscreen, the flattened preview is shown without formatPreview.
        previewView.setText(fullPreview, TextView.BufferType.SPANNABLE)

        // Both spans cover queryStart up to queryStart plus the query length. EXCLUSIVE_EXCLUSIVE
        // keeps them from growing if text is inserted at either edge.
        val primaryForeground = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.black_87))
        val bold = StyleSpan(Typeface.BOLD)
        (previewView.text as Spannable)
                .setSpan(primaryForeground, queryStart, queryStart + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (previewView.text as Spannable)
                .setSpan(bold, queryStart, queryStart + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
