/*
 * Tracks a student id and a phone number typed into two fields and keeps valid in step with them.
 * Each watcher and each setter stores the new text and calls validate. validate maps the id
 * through NotBlankFilter and the phone through PhoneNumberValidator, then passes both Observables
 * in a list to BitmapLoader.combineAll and replayLatest with false. The result is written into
 * valid. The setters also notify data binding before validating, and a click reaches the
 * FieldSubmitListener only when one is set.
 */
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

public class TwoFieldViewModel extends BaseObservable
{
  private String studentId;
  private String phone;
  public final ObservableBoolean valid = new ObservableBoolean();
  public final ObservableBoolean studentIdError = new ObservableBoolean();
  public final ObservableBoolean phoneError = new ObservableBoolean();

  private FieldSubmitListener listener;

  public TextWatcher studentIdWatcher = new TextWatcherAdapter()
  {
    @Override
    public void afterTextChanged(Editable editable) {
      // Runs validate only when the text differs from the stored id, so a view reporting text
      // already stored by setStudentId does not trigger a second check; a null stored id never
      // matches, so the first edit always validates.
      if (!editable.toString().equals(TwoFieldViewModel.this.studentId)) {
        TwoFieldViewModel.this.studentId = editable.toString();
        TwoFieldViewModel.this.validate();
      }
    }
  };

  public TextWatcher phoneWatcher = new TextWatcherAdapter()
  {
    @Override
    public void afterTextChanged(Editable editable) {
      // Same guard as the student id watcher, applied to the phone.
      if (!editable.toString().equals(TwoFieldViewModel.this.phone)) {
        TwoFieldViewModel.this.phone = editable.toString();
        TwoFieldViewModel.this.validate();
      }
    }
  };

  // Valid when the student id is not blank and the phone holds a valid phone number
  private void validate()
  {
    // Both checks read the fields as they are at this call, and each call creates a fresh
    // subscription that subscribes on io and sets valid on the main thread.
    BitmapLoader.replayLatest(BitmapLoader.combineAll(Arrays.asList(new Observable[] { rx.Observable.just(this.studentId).map(NotBlankFilter.getInstance()), rx.Observable.just(this.phone).map(PhoneNumberValidator.getInstance()) })), Boolean.valueOf(false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ValidityUpdater.create(this.valid));
  }

  /**
   * Does nothing when no listener has been set.
   */
  public void onClick(View view) {
    if (this.listener != null)
      this.listener.onAction();
  }

  public void setListener(FieldSubmitListener listener) {
    this.listener = listener;
  }

  public void setStudentId(String text) {
    this.studentId = text;
    // The number passed to notifyPropertyChanged is a generated binding id; it must match the one
    // for the student id.
    notifyPropertyChanged(6);
    // Runs after the notification, so bound views show the new text before the validity result
    // arrives.
    validate();
  }

  public String getStudentId() {
    return this.studentId;
  }

  public void setPhone(String text) {
    this.phone = text;
    // The same applies to this id and the phone.
    notifyPropertyChanged(7);
    // Like setStudentId, always revalidates even when the value is unchanged.
    validate();
  }

  public String getPhone() {
    return this.phone;
  }

  public static abstract interface FieldSubmitListener
  {
    public abstract void onAction();
  }
}
