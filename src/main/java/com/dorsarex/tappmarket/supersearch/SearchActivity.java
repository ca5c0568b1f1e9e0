/*
 * Screen where the user types a query or picks a contact to search. Each text change updates the
 * title visibility and the clear/contact button, then pushes the text into querySubject. onResume
 * subscribes a 300 ms debounce of that subject that calls performSearch, whose results come back
 * through onSuggestionSelected and refill the suggestions list. The keyboard's search action or a
 * tap on a suggestion calls openSearchResults, which saves the term and starts
 * SearchResultsActivity. The small listener and action classes in this package each forward one
 * callback into a package-private method here.
 */
package com.dorsarex.tappmarket.supersearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.validation.PhoneNumberValidation;
import com.dorsarex.tappmarket.supersearch.searchResults.SearchResultsActivity;
import com.dorsarex.tappmarket.tuitionfee.viewmodels.TextWatcherAdapter;
import com.dorsarex.tappmarket.ui.BaseTopLevelActivity;
import com.dorsarex.tappmarket.util.ContactPicker;
import com.dorsarex.tappmarket.util.KeyboardUtils;
import com.dorsarex.tappmarket.util.PhoneNumberStorage;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.TappTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.subjects.PublishSubject;

public class SearchActivity extends BaseTopLevelActivity {

    @BindView(R.id.edittext_search_query)
    EditText searchQueryEditText;
    @BindView(R.id.button_clear_text)
    View clearSearchInputButton;
    @BindView(R.id.viewanimator_buttons)
    ViewAnimator buttonViewAnimator;
    @BindView(R.id.button_get_contact)
    View getContactButton;
    @BindView(R.id.recyclerview_search_results)
    RecyclerView searchResultsRecyclerView;
    @BindView(R.id.textview_search_title)
    TappTextView searchTitleTextView;
    /**
     * Filled by the component built in injectComponent; performSearch uses it without a null
     * check.
     */
    SearchRepository searchService;
    private SearchSuggestionsAdapter searchAdapter;
    /**
     * Carries every text change from the watcher in onCreate; the subscription made in onResume
     * debounces it before calling performSearch.
     */
    private PublishSubject<String> querySubject = PublishSubject.create();
    /**
     * Backing list handed to the adapter at creation; later results reach the adapter through
     * setItems in updateResults.
     */
    private List<Map.Entry<Integer, String>> entries = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void injectComponent() {
        super.injectComponent();
        // Builds a fresh component on each call, so the scoped SearchRepository it provides
        // belongs to this activity instance.
        DaggerSearchComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .injectActivity(this);
    }

    @Override
    protected int getToggleColor() {
        return ContextCompat.getColor(this, R.color.dove_gray);
    }

    /**
     * Input that StringUtils.isBlank reports as blank is replaced by an empty string, so searchAll
     * still runs and the suggestions refresh for an empty query; for example, three spaces become
     * "". Results go to SuggestionSelectionAction and errors to ErrorLogAction.
     */
    void performSearch(String searchTerm) {

        boolean showTerm = !StringUtils.isBlank(searchTerm);
        if (!showTerm) {
            searchTerm = "";
        }

        searchService.searchAll(searchTerm)
                .compose(lifecycleTransformer())
                .subscribe(SuggestionSelectionAction.create(this),
                        ErrorLogAction.create());
    }

    /**
     * notifyDataSetChanged is needed after setItems so the RecyclerView redraws with the new list.
     */
    private void updateResults(List<Map.Entry<Integer, String>> queryResults) {

        searchAdapter.setItems(queryResults);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Blank terms are ignored. Otherwise the term is stored with PhoneNumberStorage before
     * SearchResultsActivity starts, and onResume clears that stored value when the user comes back
     * here.
     */
    void openSearchResults(String searchTerm) {

        if (!StringUtils.isBlank(searchTerm)) {
            PhoneNumberStorage.savePhoneNumber(this, searchTerm);
            SearchResultsActivity.start(this, searchTerm);
        }
    }

    private void onDismiss() {
        searchQueryEditText.setText("");
        searchQueryEditText.requestFocus();
    }

    /**
     * Resolvability is checked first because startActivityForResult throws
     * ActivityNotFoundException when no activity matches the intent; the toast is shown instead.
     */
    void onContactButtonClicked(View v) {
        Intent intent = ContactPicker.createIntent();

        if (KeyboardUtils.canResolveIntent(intent, getPackageManager())) {
            // 1349 is the request code of the contact picker
            startActivityForResult(intent, 1349);
        } else {
            Toast.makeText(this, R.string.error_no_apps_to_handle_intent, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gaining focus runs a search on the current text at once, bypassing the debounce, so
     * suggestions appear as soon as the field is focused; losing focus does nothing.
     */
    void onQueryFocusChanged(View v, boolean hasFocus) {

        if (hasFocus) {
            performSearch(searchQueryEditText.getText().toString());
        }
    }

    void onSuggestionSelected(SearchSuggestions searchSuggestions) {
        updateResults(searchSuggestions.getSuggestions());
    }

    /**
     * Returns true only for IME_ACTION_SEARCH, and consumes that action even when the text is
     * blank; any other action returns false, so the framework handles it.
     */
    boolean onQueryEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean eventWasHandled = actionId == EditorInfo.IME_ACTION_SEARCH;

        if (eventWasHandled) {

            if (!StringUtils.isBlank(searchQueryEditText.getText().toString())) {
                openSearchResults(searchQueryEditText.getText().toString());
            }
        }

        return eventWasHandled;
    }

    void onClearButtonClicked(View v) {
        onDismiss();
    }

    /**
     * Only an OK result for the contact picker request is handled, and other codes and cancelled
     * picks are ignored. A picked name fills the field, the cursor moves to its end, and the name
     * is searched at once. setText also fires the text watcher, which queues the same text through
     * the debounce.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == 1349) {

                String value = ContactPicker.getContactName(this, data);

                if (value != null) {
                    searchQueryEditText.setText(value);
                    searchQueryEditText.setSelection(searchQueryEditText.getText().length());

                    performSearch(value);

                } else {
                    Toast.makeText(this, R.string.pick_contact_failed, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.dorsarex.tappmarket.supersearch.SearchActivity");
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // The adapter keeps the entries list given here; its click listener is attached further
        // down, before the RecyclerView receives it.
        searchAdapter = new SearchSuggestionsAdapter(entries);
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(this);

        // Hidden at start; the text watcher shows it only while the text passes
        // PhoneNumberValidation.isValidPhoneNumber.
        searchTitleTextView.setVisibility(View.GONE);
        searchQueryEditText.setOnEditorActionListener(SearchEditorActionListener.create(this));
        searchQueryEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {

                boolean phoneNumberValid = PhoneNumberValidation.isValidPhoneNumber(s.toString());
                if (phoneNumberValid) {
                    searchTitleTextView.setVisibility(View.VISIBLE);
                } else {
                    searchTitleTextView.setVisibility(View.GONE);
                }

                boolean clearInput = StringUtils.isBlank(s.toString());

                // The ViewAnimator shows the contact button for blank text and the clear button
                // otherwise. indexOfChild finds each view's position, so the layout order of the
                // children does not matter.
                if (clearInput) {
                    int childViewCount = buttonViewAnimator.indexOfChild(getContactButton);

                    buttonViewAnimator.setDisplayedChild(childViewCount);
                } else {
                    int childViewCount = buttonViewAnimator.indexOfChild(clearSearchInputButton);
                    buttonViewAnimator.setDisplayedChild(childViewCount);
                }

                // Pushed last, after the UI updates, so the debounced search also receives edits
                // that clear the field.
                querySubject.onNext(s.toString());
            }
        });

        searchQueryEditText.setOnFocusChangeListener(SearchFocusChangeListener.create(this));
        clearSearchInputButton.setOnClickListener(ClearButtonClickListener.create(this));
        searchAdapter.setListener(SearchSuggestionListener.create(this));
        searchResultsRecyclerView.setLayoutManager(searchLayoutManager);
        searchResultsRecyclerView.setAdapter(searchAdapter);
        getContactButton.setOnClickListener(ContactButtonClickListener.create(this));
        // setFreezesText makes the EditText save and restore its text across configuration
        // changes.
        searchQueryEditText.setFreezesText(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean eventHandled;

        // The toolbar's home button hides the keyboard and closes the screen instead of deferring
        // to the base class.
        if (item.getItemId() == android.R.id.home) {

            KeyboardUtils.hideKeyboard(this);
            finish();
            eventHandled = true;
        } else {
            eventHandled = super.onOptionsItemSelected(item);
        }

        return eventHandled;
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.dorsarex.tappmarket.supersearch.SearchActivity");
        super.onResume();

        setBasketEnabled(false);
        setSearchVisible(false);

        // Clears any phone number saved by openSearchResults, so returning to this screen starts
        // with none stored.
        PhoneNumberStorage.clearPhoneNumber(this);

        setNavigationIconTinted(R.drawable.ic_arrow_back_white_24dp,
                ContextCompat.getColor(this, R.color.dove_gray));

        // Subscribes on every resume. Only the latest text after 300 ms without changes is
        // searched; for example, typing "abc" quickly triggers one search, for "abc".
        querySubject.debounce(300L, TimeUnit.MILLISECONDS)
                .compose(lifecycleTransformer())
                .subscribe(SearchDebounceAction.create(this),
                        DebugErrorAction.create());
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.dorsarex.tappmarket.supersearch.SearchActivity");
        super.onStart();
    }
}
