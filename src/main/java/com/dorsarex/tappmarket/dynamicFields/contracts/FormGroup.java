/*
 * Contract for a whole form: its layout, one validity stream per field in field order, and the
 * key-value pairs to send to the server.
 */
package com.dorsarex.tappmarket.dynamicFields.contracts;

import android.widget.LinearLayout;

import com.dorsarex.tappmarket.dynamicFields.models.DynamicInputPayload;

import java.util.List;

import rx.Observable;

public interface FormGroup {
    LinearLayout getView();

    List<Observable<Boolean>> getObservableGroup();

    DynamicInputPayload[] getPayloadForApi();
}
