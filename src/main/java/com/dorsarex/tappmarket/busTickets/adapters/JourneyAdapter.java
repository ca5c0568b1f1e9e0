/*
 * Shows a list of journeys as bus ticket cards in a RecyclerView, each drawn with the same
 * product. Clicks go from the item view through JourneyClickListener to ViewHolder.onItemClick,
 * which looks up the journey at the holder's current position and passes it, with its card, to the
 * caller's listener. The journeys list is kept by reference, so the caller's changes appear once
 * the adapter is notified.
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.Journey;
import com.dorsarex.tappmarket.busTickets.views.BusTicketCard;
import com.dorsarex.tappmarket.models.products.Product;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class JourneyAdapter extends RecyclerView.Adapter<JourneyAdapter.ViewHolder> {
  private final Context context;
  private final List<Journey> journeys;
  private final LayoutInflater inflater;
  private final OnJourneyClickListener listener;
  private final Product product;

  public JourneyAdapter(Context context, Product product, List<Journey> items,
      OnJourneyClickListener listener) {

    this.context = context;
    journeys = items;
    inflater = LayoutInflater.from(context);
    this.listener = listener;
    this.product = product;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the view itself; the parent only
    // supplies layout params.
    View view = inflater.inflate(R.layout.layout_bus_ticket_list_item, parent, false);
    return new ViewHolder(view, listener);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.busTicketCard.setJourney(context, journeys.get(position), product);

    // setTransitionName exists only from API 21, so older devices get no transition name.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // A journey with id 42 gives "busTicket42", so cards for journeys with different ids carry
      // different names for shared-element transitions.
      holder.busTicketCard.setTransitionName("busTicket" + journeys.get(position).
          getJourneyId());
    }
  }

  @Override public int getItemCount() {
    return journeys.size();
  }

  /**
   * Non-static so onItemClick can read the adapter's journeys list.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.bus_ticket_card) BusTicketCard busTicketCard;

    public ViewHolder(View v, OnJourneyClickListener listener) {
      super(v);
      ButterKnife.bind(this, v);
      // The click listener is made once per holder and keeps the listener given at creation, not
      // one read at click time.
      v.setOnClickListener(JourneyClickListener.create(this, listener));
    }

    void onItemClick(OnJourneyClickListener listener, View view) {
      if (listener != null) {
        // The position is read at click time rather than stored at bind time, so a recycled holder
        // reports the item it now shows.
        int position = getAdapterPosition();
        // NO_POSITION means the holder has no current adapter position, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) {
          return;
        }
        listener.onJourneyClick(journeys.get(position), busTicketCard);
      }
    }
  }

  /**
   * Interface to be notified of clicks to items.
   */
  public interface OnJourneyClickListener {
    /**
     * sharedView is the clicked row's card.
     */
    void onJourneyClick(Journey journey, BusTicketCard sharedView);
  }
}
