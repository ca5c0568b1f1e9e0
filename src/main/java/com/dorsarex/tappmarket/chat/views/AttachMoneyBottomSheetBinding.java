/*
 * Wires the send-money and request-money views of an AttachMoneyBottomSheetDialog to that dialog's
 * onClick handler, and undoes the wiring on unbind. The constructor finds both views through the
 * Finder and keeps them in view1 and view2, so unbind can detach their listeners later. Unbind may
 * run only once per binding, because a second call finds target already null and throws.
 */
package com.dorsarex.tappmarket.chat.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class AttachMoneyBottomSheetBinding<T extends AttachMoneyBottomSheetDialog>
        implements Unbinder
{
    private View view1;

    private View view2;

    protected T target;

    public AttachMoneyBottomSheetBinding(final T target, Finder finder, Object source)
    {
        this.target = target;

        view1 = finder.findRequiredView(source, R.id.bottom_sheet_send_money, "method 'onClick'");
        // Both views forward to the same onClick(View), so the dialog must tell send from request
        // by the view it receives.
        view1.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.onClick(view);
                    }
                });
        view2 = finder.findRequiredView(source, R.id.bottom_sheet_request_money, "method 'onClick'");
        view2.setOnClickListener(
                new DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View view)
                    {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind()
    {
        // target doubles as the "still bound" flag, and it is nulled last in this method.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        target = null;
    }
}
