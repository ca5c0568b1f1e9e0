/*
 * Tracks the phone number typed on an entry screen. Both phoneWatcher and setPhone store the text
 * and call validate. validate maps the text through PhoneValidator, passes that single Observable
 * to BitmapLoader.combineAll, then to replayLatest with false, and writes each emitted Boolean
 * into confirmEnabled. A click calls the PhoneSubmitListener only if one has been set.
 */
package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorsarex.tappmarket.rx.BitmapLoader;

import java.util.Collections;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the phone entry screen state; confirmEnabled follows the result of phone validation.
 */
public class PhoneInputViewModel extends BaseObservable
{
  private String phone;
  PhoneSubmitListener listener;
  public final ObservableField<String> phoneError = new ObservableField<>();
  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<String> buttonText = new ObservableField<>();
  public final ObservableBoolean confirmEnabled = new ObservableBoolean();

  public TextWatcher phoneWatcher = new TextWatcherAdapter()
  {
    @Override
    public void afterTextChanged(Editable editable) {
      // Skips validation when the text equals the stored phone, for example after setPhone stored
      // the same value. A null stored phone never equals a string, so the first edit always
      // validates.
      if (!editable.toString().equals(PhoneInputViewModel.this.phone)) {
        PhoneInputViewModel.this.phone = editable.toString();
        PhoneInputViewModel.this.validate();
      }
    }
  };

  // Sets the boolean to whether the current phone number is valid
  private void validate() {
    // Each call builds a new chain and subscription; it subscribes on the io scheduler and
    // delivers results to confirmEnabled on the Android main thread.
    BitmapLoader.replayLatest(BitmapLoader.combineAll(Collections.singletonList(rx.Observable.just(this.phone).map(PhoneValidator.getInstance()))), Boolean.valueOf(false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ObservableBooleanSetter.create(this.confirmEnabled));
  }

  /**
   * Does nothing when no listener has been set.
   */
  public void onClick(View view) {
    if (this.listener != null)
      this.listener.onSubmit();
  }

  public void setListener(PhoneSubmitListener listener) {
    this.listener = listener;
  }

  /**
   * Unlike the watcher, always revalidates, even when the value is unchanged.
   */
  public void setPhone(String phone) {
    this.phone = phone;
    validate();
  }

  public String getPhone() {
    return this.phone;
  }

  public static abstract interface PhoneSubmitListener
  {
    public abstract void onSubmit();
  }
}
