/*
 * Shows a price breakdown in a RecyclerView, one row per string item. Each item is split on ';'
 * into a title and a value, so "Fare;12.00" shows "Fare" and "12.00".
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;

import java.util.List;

public class PriceBreakdownAdapter extends RecyclerView.Adapter<PriceBreakdownAdapter.ViewHolder> {

  private final LayoutInflater inflater;
  private final List<String> items;

  public PriceBreakdownAdapter(Context context, List<String> items) {
    inflater = LayoutInflater.from(context);
    this.items = items;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.layout_bus_trip_price_breakdown_item, parent, false);
    return new ViewHolder(view);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    // An item with no ';' or an empty value leaves pair with one entry, so the value is shown empty.
    String[] pair = items.get(position).split(";");
    // Parts after the second are ignored, so "A;B;C" shows "A" and "B". ";5" shows an empty title
    // with value "5".
    holder.title.setText(pair[0]);
    holder.value.setText(pair.length > 1 ? pair[1] : "");
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title) TextView title;
    @BindView(R.id.tv_value) TextView value;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
