package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dorsarex.tappmarket.rx.BitmapLoader;

import java.util.Arrays;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Two-field form whose valid flag becomes true only when both field checks pass.
 */
public class TwoFieldViewModel extends BaseObservable
{
  private String firstText;
  private String secondText;
  public final ObservableBoolean valid = new ObservableBoolean();
  public final ObservableBoolean firstEnabled = new ObservableBoolean();
  public final ObservableBoolean secondEnabled = new ObservableBoolean();

  private FieldSubmitListener listener;

  /**
   * Each watcher re-validates only when its field's text really changed, which stops loops with
   * the setters below.
   */
  public TextWatcher firstWatcher = new TextWatcherAdapter()
  {
    @Override
    public void afterTextChanged(Editable editable) {
      if (!editable.toString().equals(TwoFieldViewModel.this.firstText)) {
        TwoFieldViewModel.this.firstText = editable.toString();
        TwoFieldViewModel.this.validate();
      }
    }
  };

  public TextWatcher secondWatcher = new TextWatcherAdapter()
  {
    @Override
    public void afterTextChanged(Editable editable) {
      if (!editable.toString().equals(TwoFieldViewModel.this.secondText)) {
        TwoFieldViewModel.this.secondText = editable.toString();
        TwoFieldViewModel.this.validate();
      }
    }
  };

  // Valid when the first field is not blank and the second holds a valid phone number
  private void validate()
  {
    // Both checks feed combineAll, with false given as the starting value to replayLatest. The
    // result is set on the main thread for binding.
    BitmapLoader.replayLatest(BitmapLoader.combineAll(Arrays.asList(new Observable[] { rx.Observable.just(this.firstText).map(NotBlankFilter.getInstance()), rx.Observable.just(this.secondText).map(PhoneNumberValidator.getInstance()) })), Boolean.valueOf(false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ValidityUpdater.create(this.valid));
  }

  public void onClick(View view) {
    if (this.listener != null)
      this.listener.onAction();
  }

  public void setListener(FieldSubmitListener listener) {
    this.listener = listener;
  }

  public void setFirstText(String text) {
    this.firstText = text;
    // The number passed to notifyPropertyChanged is a generated binding id; it must match the one
    // for the first field.
    notifyPropertyChanged(6);
    validate();
  }

  public String getFirstText() {
    return this.firstText;
  }

  public void setSecondText(String text) {
    this.secondText = text;
    // The same applies to this id and the second field.
    notifyPropertyChanged(7);
    validate();
  }

  public String getSecondText() {
    return this.secondText;
  }

  public static abstract interface FieldSubmitListener
  {
    public abstract void onAction();
  }
}
