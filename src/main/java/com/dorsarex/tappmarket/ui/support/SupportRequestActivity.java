/*
 * Screen where a user picks an issue type, writes a message and sends it through a
 * SupportPresenter. The presenter reports sending, failure or the created issue back through
 * SupportPresenterView. The presenter is injected from a SupportComponentImpl obtained through
 * RetainedComponentFragment. It is attached in onResume, detached in onPause, and disposed in
 * onDestroy unless the activity is changing configurations. The send item's enabled state depends
 * on both the spinner position and the message text. A created issue opens the support chat and
 * closes this screen.
 */
package com.dorsarex.tappmarket.ui.support;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.chat.SupportChatActivity;
import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.util.Dialogs;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.views.DropDownSpinner;

import java.util.Collections;
import java.util.List;

public class SupportRequestActivity extends BaseTopLevelActivity implements SupportPresenterView {
    /**
     * Set by the component's inject call in injectComponent, then used from onResume through
     * onDestroy.
     */
    SupportPresenter presenter;
    @BindView(R.id.issue_type_spinner)
    Spinner spinner;
    @BindView(R.id.message_text_view)
    EditText messageTextView;
    private MenuItem sendMenuItem;
    private Dialog progressDialog;

    static Boolean hasText(CharSequence sequence) {
        // An empty sequence gives false; any character, even a space, gives true.
        return sequence.length() != 0;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SupportRequestActivity.class));
    }

    private void setUpSendItem(Menu menu) {
        this.sendMenuItem = menu.findItem(R.id.sendItem);
        // textChanges emits the current text on subscribe as well as on every change. The
        // subscription is made here because the send item exists only once the menu is inflated.
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(messageTextView).map(SupportRequestTextFunc.instance()).subscribe(SupportRequestBooleanAction.create(this));
    }

    private void setUpIssueTypeSpinner() {
        String[] generic = this.getResources().getStringArray(R.array.generic_support_issue_type);
        // The first array entry becomes the hint; the adapter blanks its text and shows it in hint
        // style.
        SupportRequestActivity.IssueTypeAdapter adapter = new SupportRequestActivity.IssueTypeAdapter(this, android.R.layout.simple_spinner_dropdown_item, generic);
        this.spinner.setAdapter(adapter);
        this.spinner.setOnItemSelectedListener(new DropDownSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner can report a selection before onCreateOptionsMenu has found the send
                // item, so the item may still be null.
                if (SupportRequestActivity.this.sendMenuItem != null) {
                    // For example, position 2 with message "hi" enables sending; position 0, or an
                    // empty message, disables it.
                    SupportRequestActivity.this.sendMenuItem.setEnabled(position != 0 && !SupportRequestActivity.this.messageTextView.getText().toString().equals(""));
                }
            }
        });
    }

    private boolean hasIssueTypeSelected() {
        return this.spinner.getSelectedItemPosition() != 0;
    }

    private void sendIssue() {
        String message = this.messageTextView.getText().toString();
        // Position selects the issue kind: 1 is an error, 2 is a new idea, and any other position,
        // including 0, goes to sendOtherIssue.
        switch (this.spinner.getSelectedItemPosition()) {
            case 1:
                this.presenter.sendErrorIssue(message);
                break;
            case 2:
                this.presenter.sendNewIdeaIssue(message);
                break;
            default:
                this.presenter.sendOtherIssue(message);
                break;
        }

    }

    private void dismissProgressDialog() {
        // Checks both for no dialog yet and for one already dismissed, so every view callback can
        // call it first.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }

    }

    @Override
    public void showIssue(SupportIssue issue) {
        this.dismissProgressDialog();
        // The activity finishes after starting the chat, so Back from the chat does not return to
        // this form.
        this.startActivity(SupportChatActivity.createIntent(this, issue));
        this.finish();
    }

    void setSendEnabled(Boolean enabled) {
        this.sendMenuItem.setEnabled(enabled && this.hasIssueTypeSelected());
    }

    @Override
    public void showSending() {
        this.dismissProgressDialog();
        // Any earlier dialog is dismissed first so repeated sends never stack dialogs; the new
        // dialog can be cancelled by the user.
        this.progressDialog = Dialogs.createProgressDialog(this, null, this.getString(R.string.fragment_support_sending_progress_message)).create();
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.compose_support_message_activity;
    }

    @Override
    public void showSendFailed() {
        this.dismissProgressDialog();
        Toast.makeText(this, this.getString(R.string.generic_error_network_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // Looks up the SupportComponentImpl through RetainedComponentFragment; getFragmentList
        // supplies that component, built from the app component.
        RetainedComponentFragment.getComponent(this, SupportComponentImpl.class).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.ui.support.SupportRequestActivity");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.setUpIssueTypeSpinner();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.feedback_menu, menu);
        this.setUpSendItem(menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // During a configuration change the presenter is kept for the recreated activity; only a
        // real destroy disposes it.
        if (!this.isChangingConfigurations()) {
            this.presenter.dispose();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.sendItem) {
            this.sendIssue();
            KeyboardUtils.hideKeyboard(this);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with attachView in onResume, so the presenter holds this view only between resume
        // and pause.
        this.presenter.detachView();
    }

    @Override
    public void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.ui.support.SupportRequestActivity");
        super.onResume();
        this.presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.ui.support.SupportRequestActivity");
        super.onStart();
    }

    @Override
    public List<Object> getFragmentList() {
        // Builds a new component on each call and returns it as a one-element list.
        return Collections.singletonList(SupportComponentImpl.builder().setApplicationComponent(super.getAppComponent()).build());
    }

    private static final class IssueTypeAdapter extends ArrayAdapter<String> {
        IssueTypeAdapter(Context context, int resource, String[] items) {
            super(context, resource, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only getView is overridden; ArrayAdapter builds dropdown rows through
            // getDropDownView, so the open list still shows the first entry as normal text.
            View view = super.getView(position, convertView, parent);
            // the first entry acts as a hint rather than a selectable value
            if (position == 0) {
                ((TextView) view.findViewById(android.R.id.text1)).setText("");
                ((TextView) view.findViewById(android.R.id.text1)).setHint(this.getItem(0));
            }

            return view;
        }
    }
}
