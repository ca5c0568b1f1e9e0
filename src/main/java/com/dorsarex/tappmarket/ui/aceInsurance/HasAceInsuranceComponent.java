package com.dorsarex.tappmarket.ui.aceInsurance;

/**
 * Implemented by the host context so fragments can reach the component through getAceInsuranceComponent().
 */
public interface HasAceInsuranceComponent {
    AceInsuranceComponent getAceInsuranceComponent();
}
