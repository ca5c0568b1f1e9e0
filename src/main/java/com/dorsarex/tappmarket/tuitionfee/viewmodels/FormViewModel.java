package com.dorsarex.tappmarket.tuitionfee.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Plain holder of a bill row's three bindable texts and its checked flag; it applies no validation of its own.
 */
public class FormViewModel extends BaseObservable
{
  public final ObservableBoolean checked = new ObservableBoolean();
  public final ObservableField<String> name = new ObservableField<>();
  public final ObservableField<String> description = new ObservableField<>();
  public final ObservableField<String> amount = new ObservableField<>();
}
