/*
 * Shows an error message with an optional retry button and forwards retry clicks to the hosting
 * activity. The factory methods store the message and a canRetry flag in the arguments. onCreate
 * copies the message into a field, and onCreateView reads the flag to show or hide the button. The
 * host must implement ErrorFragmentListener, which is bound in onAttach and cleared in onDetach,
 * so a retry reaches the host only while it is attached.
 */
package com.dorsarex.tappmarket.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.util.AssertUtils;

public class ErrorFragment extends BaseFragment {
    private String errorMessage;
    private ErrorFragmentListener listener;

    public ErrorFragment() {
    }

    public static ErrorFragment newInstanceWithRetry(String errorMessage) {
        ErrorFragment fragment = new ErrorFragment();
        Bundle args = new Bundle();
        args.putString("errorMessage", errorMessage);
        args.putBoolean("canRetry", true);
        fragment.setArguments(args);
        return fragment;
    }

    public static ErrorFragment newInstanceWithoutRetry(String errorMessage) {
        ErrorFragment fragment = new ErrorFragment();
        Bundle args = new Bundle();
        args.putString("errorMessage", errorMessage);
        args.putBoolean("canRetry", false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This is the retry button's click handler. The listener goes through
     * AssertUtils.requireNonNull before onRetry is called, since onDetach sets it to null.
     */
    void onRetryClicked(View view) {
        AssertUtils.requireNonNull(listener).onRetry();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            // A host that does not implement ErrorFragmentListener fails here, with a message
            // naming the host, rather than later at the first retry click.
            listener = (ErrorFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ErrorFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            errorMessage = getArguments().getString("errorMessage");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_error, container, false);

        TextView errorTextView = (TextView) view.findViewById(R.id.error_text_view);
        if (errorMessage != null)
            errorTextView.setText(errorMessage);

        Button tryAgainButton = (Button) view.findViewById(R.id.button_try_again);

        Bundle arguments = getArguments();
        // Without arguments the button keeps the visibility set in the layout. With arguments but
        // no canRetry key, it defaults to visible.
        if(arguments != null) {
            tryAgainButton.setVisibility(arguments.getBoolean("canRetry", true) ? View.VISIBLE : View.GONE);
        }

        tryAgainButton.setOnClickListener(this::onRetryClicked);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface ErrorFragmentListener {
        void onRetry();
    }
}
