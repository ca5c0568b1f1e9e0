/*
 * A dropdown field that keeps two parallel lists built from InputSpec entries: option ids in keys
 * and display labels in labels. getList puts the field's own label at index 0 with key "-1", so
 * list position p maps to keys[p] and the adapter shows that label first. A selection listener
 * stores the chosen id in selectedKey, which getValue returns. observeSelection wraps that
 * listener so it also emits the chosen label for the validity check.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.dorsarex.tappmarket.dynamicFields.contracts.FormField;
import com.dorsarex.tappmarket.dynamicFields.models.InputSpec;
import com.dorsarex.tappmarket.models.specificInput.Input;
import com.dorsarex.tappmarket.views.DropDownSpinner;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DynamicSpinner extends AppCompatSpinner implements FormField {
    List<String> keys = new ArrayList<>();
    List<String> labels = new ArrayList<>();
    /**
     * Stays "" until a selection callback runs.
     */
    String selectedKey = "";
    Input input = null;

    public DynamicSpinner(Context context) {
        super(context);
    }

    public DynamicSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicSpinner(Context context, Input input, List<InputSpec> options) {
        super(context);
        this.input = input;
        populate(options);
    }

    private void populate(List<InputSpec> options) {
        for (int i = 0; i < options.size(); i++) {
            InputSpec option = options.get(i);
            keys.add(option.getId());
            labels.add(option.getLocalizedLabel());
        }

        // Stores the id at the selected position; this relies on getList having shifted keys so
        // that they line up with the adapter's labels.
        this.setOnItemSelectedListener(new DropDownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedKey = keys.get(position);
            }
        });
    }

    /**
     * Compares with the field label ignoring case, so the placeholder entry counts as invalid, and
     * so does any option whose label matches it ignoring case.
     */
    public Boolean isNotDefault(String result) {
        return !result.equalsIgnoreCase(input.getLocalizedLabel());
    }

    @Override
    public Observable<Boolean> observeValidity() {
        return observeSelection(this).map(DynamicSpinnerMapper.create(this));
    }

    Boolean isValidInput(String str) {
        return isNotDefault(str);
    }

    @Override
    public String getKey() {
        return getTag().toString();
    }

    @Override
    public String getValue() {
        return selectedKey;
    }

    // Puts the field label in front as the placeholder entry, keyed "-1"
    public List<String> getList() {
        labels.add(0, input.getLocalizedLabel());
        keys.add(0, "-1");
        return labels;
    }

    public static Observable<String> observeSelection(Spinner spinner) {
        final PublishSubject<String> subject = PublishSubject.create();
        // Keeps the listener installed by populate and calls it first, so selectedKey is updated
        // before the label is emitted.
        final AdapterView.OnItemSelectedListener previous = spinner.getOnItemSelectedListener();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (previous != null) {
                    previous.onItemSelected(parent, view, position, id);
                }
                String item = (String) parent.getItemAtPosition(position);
                subject.onNext(item);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Don't do anything for now.
            }
        });

        // A PublishSubject passes selections only to the subscribers present at that moment;
        // earlier selections are not replayed.
        return subject;
    }
}
