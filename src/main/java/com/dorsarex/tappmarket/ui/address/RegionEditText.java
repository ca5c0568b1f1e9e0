/*
 * Read-only text field that holds a three-level Region and asks a listener to open a picker when
 * it is tapped or focused. setRegion stores the region, emits it on a BehaviorSubject and shows
 * its names through a format string. Observers of getRegionObservable receive the latest value
 * when they subscribe. Saving state writes the three names into a custom parcelable; restoring
 * rebuilds the Region from them and emits it.
 */
package com.dorsarex.tappmarket.ui.address;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.user.Region;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class RegionEditText extends android.support.v7.widget.AppCompatEditText {

	/**
	 * Current selection: null until setRegion or a restore, and null again after setRegion(null).
	 */
	private Region region;

	private RegionPickerListener pickerListener;
	/**
	 * Replays the latest region to new subscribers; nothing is replayed before the first emit.
	 */
	private BehaviorSubject<Region> regionSubject;

	public RegionEditText(Context context) {
		super(context);
		init();
	}

	public RegionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RegionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		regionSubject = BehaviorSubject.create();
		// Calls super because this class's own listener setters are overridden to ignore their
		// argument.
		super.setOnClickListener(RegionEditTextClickListener.create(this));
		super.setOnFocusChangeListener(RegionEditTextFocusListener.create(this));
		setInputType(InputType.TYPE_CLASS_TEXT);
		// Not typeable: the region is chosen through the picker
		setKeyListener(null);
	}

	/**
	 * Does nothing when no picker listener is set.
	 */
	private void notifyPickerRequest() {
		if (pickerListener != null) {
			pickerListener.onPickerRequested();
		}
	}

	/**
	 * A null region is emitted as it is.
	 */
	private void emitRegion() {
		regionSubject.onNext(region);
	}

	void onTextClicked(View view) {
		notifyPickerRequest();
	}

	/**
	 * Only gaining focus requests the picker; losing focus is ignored.
	 */
	void onFocusChanged(View rootView, boolean hasFocus) {
		if (hasFocus) {
			notifyPickerRequest();
		}
	}

	public Region getRegion() {
		return region;
	}

	public Observable<Region> getRegionObservable() {
		return regionSubject.asObservable();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// Other state types go straight to the superclass. This type first hands its superclass
		// state up, then builds a new Region from the saved names and emits it to subscribers.
		if (state instanceof RegionEditTextSavedState) {
			RegionEditTextSavedState customState = (RegionEditTextSavedState) state;
			super.onRestoreInstanceState(customState.getSuperState());
			Region region = new Region();
			region.region1 = customState.region1;
			region.region2 = customState.region2;
			region.region3 = customState.region3;
			this.region = region;
			emitRegion();
		} else {
			super.onRestoreInstanceState(state);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		RegionEditTextSavedState state = new RegionEditTextSavedState(
				superState);
		// With no region, the three names stay null and are written as null strings.
		if (region != null) {
			state.region1 = region.region1;
			state.region2 = region.region2;
			state.region3 = region.region3;
		}
		return state;
	}

	// Click and focus listeners are reserved for opening the picker
	@Override
	public void setOnClickListener(OnClickListener l) {
		// The passed listener is dropped and only a debug message is logged, so the click listener
		// set in init stays in place.
		Log.d("RegionEditText", "Use setDatePickerRequestListener instead");
	}

	/**
	 * The same applies to focus listeners: the argument is ignored and the focus listener from
	 * init is kept.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		Log.d("RegionEditText", "Use setDatePickerRequestListener instead");
	}

	/**
	 * Emits before updating the text. With a region, the text is built from the format string with
	 * region1, region2 and region3 in that order; null clears the text.
	 */
	public void setRegion(Region region) {
		this.region = region;
		emitRegion();
		if (region != null) {
			setText(getResources().getString(R.string.view_region_edit_text_region_format, region.region1, region.region2, region.region3));
		} else {
			setText(null);
		}
	}

	public void setRegionPickerRequestListener(RegionPickerListener listener) {
		this.pickerListener = listener;
	}

	/**
	 * Carries the three names across save and restore; the write order in writeToParcel must match
	 * the read order in the Parcel constructor.
	 */
	private static class RegionEditTextSavedState extends BaseSavedState {
		/**
		 * Android reads this CREATOR field to rebuild the state from a parcel.
		 */
		public static final Parcelable.Creator<RegionEditTextSavedState> CREATOR = new Parcelable.Creator<RegionEditTextSavedState>() {
			public RegionEditTextSavedState readFrom(Parcel in) {
				return new RegionEditTextSavedState(in);
			}

			public RegionEditTextSavedState[] createArray(int size) {
				return new RegionEditTextSavedState[size];
			}

			@Override
			public RegionEditTextSavedState createFromParcel(Parcel source) {
				return readFrom(source);
			}

			@Override
			public RegionEditTextSavedState[] newArray(int size) {
				return createArray(size);
			}
		};
		public String region1;
		public String region2;
		public String region3;

		private RegionEditTextSavedState(Parcel in) {
			// Superclass state is read first, matching writeToParcel, which writes it before the
			// names.
			super(in);
			this.region1 = in.readString();
			this.region2 = in.readString();
			this.region3 = in.readString();
		}

		public RegionEditTextSavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(region1);
			out.writeString(region2);
			out.writeString(region3);
		}
	}

	/**
	 * Implemented by the screen that opens the region picker.
	 */
	public interface RegionPickerListener {
		void onPickerRequested();
	}
}
