/*
 * Home screen fragment for top picks and trending products. onInitialize builds a
 * DaggerTopPicksComponent to inject the presenter. The presenter is attached in onStart and
 * detached in onStop, and it drives the screen through the TopPicksView methods onTopPicksLoaded,
 * onError and showLoading. A view animator switches between the scrolling content and an error
 * view. The last TopPickResult is saved in the instance state so the trending view can be refilled
 * after recreation.
 */
package com.dorsarex.tappmarket.ui.home.toppicks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import javax.inject.Inject;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.products.TopPickResult;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.supersearch.SearchActivity;
import com.dorsarex.tappmarket.util.DateRangeUtils.DateRange.DatePair;

public class TopPicksFragment extends BaseFragment implements TopPicksView {
    
    /**
     * Bundle keys; they must stay the same between onSaveInstanceState and restoreState, or
     * restored values come back null.
     */
    private static final String KEY_TOPPICKS = "key_toppicks";
    private static final String KEY_BALANCE = "key_balance";
    
    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;
    @BindView(R.id.view_error)
    View errorView;
    @BindView(R.id.layout_search_view_container)
    FrameLayout searchViewContainer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.view_home_campaign)
    TopPicksTrendingView viewHomeCampaign;
    @BindView(R.id.button_try_again)
    Button tryAgainButton;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    
    @Inject
    TopPicksPresenter presenter;
    private TopPickResult topPickResult;
    private Balance balance;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_top_picks_fragment, container, false);
    
        bindViews(this, view);
    
        return view;
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both values go in through putSerializable, so their types must be Serializable; a null
        // field is stored as null and restored as null.
        outState.putSerializable(KEY_TOPPICKS, topPickResult);
        outState.putSerializable(KEY_BALANCE, balance);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Attaching after super.onStart and detaching in onStop means the presenter only reaches
        // this view while the fragment is started.
        presenter.attach(this);
    }
    
    @Override
    public void onStop() {
        super.onStop();
        presenter.detach();
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Runs after view creation because it writes into viewHomeCampaign, which must already be
        // bound.
        restoreState(savedInstanceState);
        tryAgainButton.setOnClickListener(TryAgainClickListener.create(this));
    }
    
    private void restoreState(Bundle savedInstanceState) {
        // On a first launch the bundle is null and the fields keep their current values. setResult
        // below then receives whatever topPickResult holds; if that is null, it only switches the
        // panel out of its progress state.
        if (savedInstanceState != null) {
            topPickResult = (TopPickResult) savedInstanceState.getSerializable(KEY_TOPPICKS);
            balance = (Balance) savedInstanceState.getSerializable(KEY_BALANCE);
        }
        
        viewHomeCampaign.setResult(getActivity(), topPickResult);
    }
    
    private void showTopPicks(TopPickResult result) {
        viewHomeCampaign.setResult(getActivity(), result);
    }
    
    private void showContent() {
        // Looking the child up with indexOfChild ties the choice to the scrollView itself rather
        // than to a fixed position in the layout.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(scrollView));
    }
    
    private void refreshSearchView() {
        replaceSearchView();
    }
    
    private void replaceSearchView() {
        // Clearing first keeps exactly one search view in the container, however many loads
        // succeed.
        searchViewContainer.removeAllViews();
        HomeSearchView view = createSearchView();
        searchViewContainer.addView(view);
    }
    
    private HomeSearchView createSearchView() {
        HomeSearchView homeSearchView = new HomeSearchView(getActivity());
        homeSearchView.setOnClickListener(SearchClickListener.create(this));
        return homeSearchView;
    }
    
    private void showError() {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(errorView));
    }
    
    void openSearch(View view) {
        // CLEAR_TOP together with SINGLE_TOP reuses a SearchActivity already in the task instead
        // of stacking a second copy on top.
        Intent intent = new Intent(getContext(), SearchActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    
    @Override
    public void onTopPicksLoaded(DatePair<User, TopPickResult> result) {
        // Stored so that onSaveInstanceState can persist it; only the second element of the pair
        // is used here.
        topPickResult = result.getSecond();
        showTopPicks(result.getSecond());
        refreshSearchView();
    }
    
    @Override
    public void onError(Throwable error) {
        showError();
        // Only an ApiException gets a resolved message; for any other error, errorTextView keeps
        // whatever text it already had.
        if (error instanceof ApiException) {
            ApiException apiException = (ApiException) error;
            String errorMessage = ErrorMessageResolver.getMessage(getResources(), apiException);
            errorTextView.setText(errorMessage);
        }
    }
    
    @Override
    public void showLoading() {
        // Loading shows the content page and puts the trending panel into its own progress state,
        // instead of showing a separate screen-level spinner.
        showContent();
        viewHomeCampaign.setResultLoadingStarted();
    }
    
    @Override
    protected void onInitialize() {
        super.onInitialize();
        // A new component is built on each initialization, so each call gives this fragment a
        // presenter from a fresh DoubleCheck provider.
        DaggerTopPicksComponent.builder()
                .setApplicationComponent(TappMarketApplication.getComponent())
                .build().inject(this);
    }
    
    /**
     * The clicked view is ignored; a retry just asks the presenter to load again.
     */
    void retryLoad(View view) {
        presenter.load();
    }
}
