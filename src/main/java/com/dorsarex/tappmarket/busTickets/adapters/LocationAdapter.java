/*
 * Feeds a ListView with locations sorted by name and implements SectionIndexer so fast scrolling
 * can jump by first character. updateSections sorts the list in place and rebuilds every section
 * array; it runs in the constructor and on each notifyDataSetChanged, so any change to the list
 * must be followed by that call. getView shows the leading letter only on the first row of each
 * section.
 */
package com.dorsarex.tappmarket.busTickets.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.busTickets.models.Location;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LocationAdapter extends BaseAdapter implements SectionIndexer {
  /**
   * This is the caller's own list, so sorting reorders it for the caller too.
   */
  private final List<Location> locations;
  /**
   * Row positions that open a section; getView uses them to decide letter visibility.
   */
  private final List<Integer> sectionStarts;
  private int[] sectionIndexes;
  private int[] sectionPositions;
  private Object[] sections;

  public LocationAdapter(List<Location> locations) {
    this.locations = locations;
    sectionStarts = new ArrayList<>();
    updateSections();
  }

  private void updateSections() {
    // Sorting first keeps locations with the same first character together, so each character
    // forms one section.
    Collections.sort(locations, LocationComparator.getInstance());

    // The first location opens the first section unless its name starts with the character in this
    // sentinel.
    String previousLetter = "\0";
    sectionStarts.clear();

    List<String> sectionList = new ArrayList<>();

    // Sized to the row count because there are never more sections than rows; sectionPositions is
    // trimmed later.
    sectionIndexes = new int[locations.size()];
    sectionPositions = new int[locations.size()];
    int latestIndex = 0;

    // For names "Aba", "Abc", "Bet" this gives sections ["A","B"], sectionPositions [0,2],
    // sectionIndexes [0,0,1] and sectionStarts [0,2].
    for (int i = 0; i < locations.size(); i++) {
      Location location = locations.get(i);
      // Each name must be non-empty, or charAt(0) throws.
      if (previousLetter.charAt(0) != location.getName().charAt(0)) {
        previousLetter = location.getName().substring(0, 1);
        sectionList.add(previousLetter);
        sectionPositions[latestIndex] = i;
        sectionIndexes[i] = latestIndex;
        sectionStarts.add(i);
        latestIndex++;
      } else {
        // Rows that continue a section take the index of the section opened most recently.
        sectionIndexes[i] = latestIndex - 1;
      }
    }

    sections = sectionList.toArray();
    // Trims the array to the number of sections, for example from 3 to 2 in the three-name case.
    sectionPositions = Arrays.copyOf(sectionPositions, latestIndex);
  }

  @Override public int getCount() {
    return locations.size();
  }

  @Override public Object getItem(int position) {
    return locations.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public int getPositionForSection(int sectionIndex) {
    // There is no bounds check, so sectionIndex must lie in 0 to getSections().length - 1.
    return sectionPositions[sectionIndex];
  }

  @Override public int getSectionForPosition(int position) {
    // Positions outside the list map to section 0 instead of throwing.
    if (position >= 0 && position < sectionIndexes.length) {
      return sectionIndexes[position];
    }
    return 0;
  }

  @Override public Object[] getSections() {
    return sections;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    Location location = locations.get(position);
    ViewHolder holder;

    // A holder is made only when a view is inflated and is kept in its tag for reuse.
    if (convertView == null) {
      convertView =
          LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location, parent, false);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.tvLetter.setText(location.getName().substring(0, 1));

    // INVISIBLE keeps the letter's space, so names in a section stay aligned with the row that
    // shows the letter.
    if (sectionStarts.contains(position)) {
      holder.tvLetter.setVisibility(View.VISIBLE);
    } else {
      holder.tvLetter.setVisibility(View.INVISIBLE);
    }
    holder.tvLocationName.setText(location.getName());

    return convertView;
  }

  @Override public void notifyDataSetChanged() {
    // Sections are rebuilt before observers are told, so the redraw sees the new order and
    // letters.
    updateSections();
    super.notifyDataSetChanged();
  }

  public class ViewHolder {
    @BindView(R.id.tv_letter) TextView tvLetter;
    @BindView(R.id.tv_location_name) TextView tvLocationName;

    public ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
