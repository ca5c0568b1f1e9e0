/*
 * Forwards a DateEditText's date picker request to the owning AgentFieldsFragment, which decides
 * how the picker is shown.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import com.dorsarex.tappmarket.ui.datePicker.DateEditText;


final class AgentFieldsDatePickerListener implements DateEditText.DatePickerRequestListener {
    private final AgentFieldsFragment fragment;

    private AgentFieldsDatePickerListener(AgentFieldsFragment agentFieldsFragment) {
        this.fragment = agentFieldsFragment;
    }

    /**
     * The private constructor leaves this factory as the only way to create the listener, and each
     * call returns a new instance bound to the given fragment.
     */
    public static DateEditText.DatePickerRequestListener create(AgentFieldsFragment agentFieldsFragment) {
        return new AgentFieldsDatePickerListener(agentFieldsFragment);
    }

    @Override // com.dorsarex.tappmarket.ui.datePicker.DateEditText.DatePickerRequestListener
    public void onDatePickerRequested() {
        this.fragment.showDatePicker();
    }
}
