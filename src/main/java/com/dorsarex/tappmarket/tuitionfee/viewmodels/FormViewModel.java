package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Plain holder of three bindable texts and an enabled flag; it applies no validation of its own.
 */
public class FormViewModel extends BaseObservable
{
  public final ObservableBoolean enabled = new ObservableBoolean();
  public final ObservableField<String> firstText = new ObservableField<>();
  public final ObservableField<String> secondText = new ObservableField<>();
  public final ObservableField<String> thirdText = new ObservableField<>();
}
