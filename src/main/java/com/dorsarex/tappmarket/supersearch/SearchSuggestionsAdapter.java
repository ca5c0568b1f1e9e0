/*
 * RecyclerView adapter for search suggestion rows that uses each entry's integer key as its view
 * type to pick an icon: 0 gets the query-builder drawable, 1 the search drawable. Every row
 * inflates the same layout. A tap forwards the entry's untrimmed text to the listener, if one is
 * set.
 */
package com.dorsarex.tappmarket.supersearch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.SuggestionViewHolder> {

    interface OnSuggestionClickListener {
        void onSuggestionSelected(String searchQuery);
    }

    private OnSuggestionClickListener listener;

    private List<Map.Entry<Integer, String>> items = new ArrayList<>();

    /**
     * The list reference is kept, not copied. setItems likewise swaps it without notifying
     * observers, so a redraw depends on the caller.
     */
    public SearchSuggestionsAdapter(List<Map.Entry<Integer, String>> items) {
        this.items = items;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.item_search, parent, false);
        return new SuggestionViewHolder(view);
    }

    public void setListener(OnSuggestionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        String item = items.get(position).getValue();
        holder.nameView.setText(StringUtils.trimOrNull(item));
        // A key other than 0 or 1 sets no image, so a recycled row keeps its previous icon.
        if (getItemViewType(position) == 0) {
            holder.iconView.setImageResource(R.drawable.ic_query_builder_black_24dp);
        } else if (getItemViewType(position) == 1) {
            holder.iconView.setImageResource(R.drawable.ic_search_black54_24dp);
        }
        // The click listener is replaced on each bind, so a recycled row reports its current text
        // rather than an old one.
        holder.setOnClickListener(v -> onSuggestionClicked(item, v));
    }

    void onSuggestionClicked(String item, View view) {
        // The listener is read at click time, so one set after binding still takes effect; with
        // none set, taps do nothing.
        if (listener != null) {
            listener.onSuggestionSelected(item);
        }
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        View itemView;

        TextView nameView;

        ImageView iconView;

        public SuggestionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameView = (TextView) itemView.findViewById(R.id.item_search_name);
            iconView = (ImageView) itemView.findViewById(R.id.item_search_icon);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            itemView.setOnClickListener(listener);
        }

    }

    public void setItems(List<Map.Entry<Integer, String>> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores the type, so keys only affect the icon chosen in
        // onBindViewHolder.
        return items.get(position).getKey();
    }
}
