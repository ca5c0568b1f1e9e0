/*
 * Wraps a call to the spinner's updatePopupOffset in a Runnable, so the offset update can be
 * handed to anything that takes a Runnable.
 */
package com.dorsarex.tappmarket.views;

final class DropDownSpinnerRunnable
        implements Runnable {

    private final DropDownSpinner spinner;

    private DropDownSpinnerRunnable(DropDownSpinner spinner) {
        this.spinner = spinner;
    }

    public static Runnable create(DropDownSpinner spinner) {
        return new DropDownSpinnerRunnable(spinner);
    }

    @Override
    public void run() {
        spinner.updatePopupOffset();
    }

}
