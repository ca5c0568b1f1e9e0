package com.dorsarex.tappmarket.ui.aceInsurance;

/**
 * Implemented by the host context so fragments can reach the component through onChooseImage().
 */
public interface HasAceInsuranceComponent {
    AceInsuranceComponent onChooseImage();
}
