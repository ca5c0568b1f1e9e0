/*
 * A vertical layout that turns a list of Input definitions into field widgets and collects their
 * validity streams and values. Only the constructor that takes an inflater and inputs builds
 * anything; the XML constructors leave inputs null, so buildFields must not run on those
 * instances. The fields list, the observables list and the child views all follow the order of
 * inputs, and getPayloadForApi records customerId as a side effect.
 */
package com.dorsarex.tappmarket.dynamicFields.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorsarex.tappmarket.dynamicFields.contracts.FormField;
import com.dorsarex.tappmarket.dynamicFields.contracts.FormGroup;
import com.dorsarex.tappmarket.dynamicFields.factory.InputViewFactory;
import com.dorsarex.tappmarket.dynamicFields.models.DynamicInputPayload;
import com.dorsarex.tappmarket.models.specificInput.Input;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Represents a form that generates its fields from a list of input definitions
 *
 * @see Input
 */
public class DynamicForm extends LinearLayout implements FormGroup {
    private List<FormField> fields = new ArrayList<>();
    private List<Input> inputs;
    private LayoutInflater inflater;
    private List<Observable<Boolean>> observables = new ArrayList<>();
    private String customerId;

    public DynamicForm(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicForm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DynamicForm(Context context, LayoutInflater inflater, List<Input> inputs) {
        super(context);
        this.inputs = inputs;
        this.inflater = inflater;
        this.setOrientation(LinearLayout.VERTICAL);
        buildFields();
    }

    /**
     * Chooses the widget by format code: "date" gives a date field, "dropdown" gives a spinner,
     * and a null code or any other code, such as "text-alphanumeric", gives a text field. Each
     * call appends to the existing lists and views.
     */
    public void buildFields() {
        for (Input input : inputs) {
            FormField field;
            if (input.getFormatCode() != null) {
                switch (input.getFormatCode()) {
                    case "text-number-only":
                    case "text-alphanumeric":
                    default:
                        field = InputViewFactory.createTextField(getContext(), inflater, input);
                        break;

                    case "date":
                        field = InputViewFactory.createDateField(getContext(), inflater, input);
                        break;

                    case "dropdown":
                        field = InputViewFactory.createDropdownField(getContext(), input);
                }
            } else {
                field = InputViewFactory.createTextField(getContext(), inflater, input);
            }

            // Nothing subscribes here; the stream is only stored for getObservableGroup, and
            // subscribing is left to the caller.
            observables.add(field.observeValidity());
            fields.add(field);
            addView((View) field);
        }
    }

    /**
     * Null until getPayloadForApi has seen a field keyed "customer-id".
     */
    public String getCustomerId() {
        return customerId;
    }

    @Override
    public List<Observable<Boolean>> getObservableGroup() {
        return this.observables;
    }

    @Override
    public DynamicInputPayload[] getPayloadForApi() {
        List<DynamicInputPayload> allFields = new ArrayList<>();
        // Sized to the field count so that toArray fills this array instead of allocating a new
        // one.
        DynamicInputPayload[] payload = new DynamicInputPayload[fields.size()];
        for (FormField field : fields) {
            allFields.add(new DynamicInputPayload(field.getKey(), field.getValue()));
            // If several fields share this key, the last one's value is kept.
            if (field.getKey().equals("customer-id")) {
                customerId = field.getValue();
            }
        }
        return allFields.toArray(payload);
    }

    @Override
    public LinearLayout getView() {
        return this;
    }
}
