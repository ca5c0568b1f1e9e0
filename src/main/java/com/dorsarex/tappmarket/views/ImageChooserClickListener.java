/*
 * Click listener that routes each click to ImageChooserController.onContainerClicked, passing the
 * clicked view. Every click goes to the single controller given to create.
 */
package com.dorsarex.tappmarket.views;

import android.view.View;

final class ImageChooserClickListener
        implements View.OnClickListener {

    private final ImageChooserController controller;

    private ImageChooserClickListener(ImageChooserController controller) {
        this.controller = controller;
    }

    public static View.OnClickListener create(ImageChooserController controller) {
        return new ImageChooserClickListener(controller);
    }

    @Override
    public void onClick(android.view.View v) {
        controller.onContainerClicked(v);
    }

}
