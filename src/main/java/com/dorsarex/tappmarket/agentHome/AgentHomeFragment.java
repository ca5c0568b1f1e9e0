/*
 * Renders an agent's home screen from the data AgentHomePresenter pushes through the AgentHomeView
 * methods: user name, balance, recent trails, network and a seven-slot sales chart. onInitialize
 * injects the presenter, onResume shows the scroll content and attaches it, and onDestroyView and
 * onDestroy detach it. Views come from a per-fragment id cache that onDestroyView empties, so a
 * recreated layout never gets views from the old one.
 */
package com.dorsarex.tappmarket.agentHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.ViewAnimator;

import kotlin.collections.CollectionsKt;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.agentHome.models.SaleNode;
import com.dorsarex.tappmarket.agentHome.models.SaleSummary;
import com.dorsarex.tappmarket.agentHome.view.AgentHomeBalanceView;
import com.dorsarex.tappmarket.agentHome.view.AgentNetworkView;
import com.dorsarex.tappmarket.agentHome.view.AgentSearchCardView;
import com.dorsarex.tappmarket.agentHome.view.salesCount.Day;
import com.dorsarex.tappmarket.agentHome.view.salesCount.SalesCountView;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.balanceTrail.BalanceTrailUtilsKt;
import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.networkinvitation.models.Network;
import com.dorsarex.tappmarket.supersearch.SearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class AgentHomeFragment extends BaseFragment implements AgentHomeView {

    private HashMap findViewCache;
    /**
     * Set only by injection in onInitialize; onResume, onDestroyView and onDestroy each throw an
     * uninitialized-property exception if it is still null.
     */
    public AgentHomePresenter presenter;

    public static final Companion Companion = new Companion(null);
    private static final String TAG = AgentHomeFragment.class.getSimpleName();

    /**
     * Called from onViewCreated because the cached lookup returns null until getView() has a root.
     */
    private final void bindSearchCardListeners() {
        ((AgentSearchCardView)findCachedViewById(R.id.agent_search_card_view)).setOnSearchCardClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // CLEAR_TOP with SINGLE_TOP brings an existing SearchActivity back to the top
                // instead of stacking another copy on each tap.
                Intent intent = new Intent(AgentHomeFragment.this.getContext(), SearchActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                AgentHomeFragment.this.startActivity(intent);
            }
        });
        ((AgentSearchCardView)findCachedViewById(R.id.agent_search_card_view)).setOnQrScanClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The scan is started from the hosting activity, so its result comes back to that
                // activity's onActivityResult, not to this fragment.
                new com.google.zxing.integration.android.IntentIntegrator((Activity)getActivity()).initiateScan(com.google.zxing.integration.android.IntentIntegrator.QR_CODE_TYPES);
            }
        });
    }

    /**
     * Walks the view tree only on a cache miss; the map is created on first use.
     */
    public View findCachedViewById(int id) {
        if (findViewCache == null) {
            findViewCache = new HashMap<Integer, View>();
        }
        View view = (View) findViewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView returns or after the view is destroyed there is no root, and
            // nothing is cached.
            if(root == null) {
                return null;
            }

           view = root.findViewById(id);
           // Stored even when null; a null entry looks like a miss, so the next call searches
           // again.
           findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Expects at most seven daily nodes. Example: four nodes give paddingCount 3, so the chart
     * gets three Day(0) entries followed by four counts, newest date first.
     */
    public void showSalesSummary(SaleSummary saleSummary) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(saleSummary, "saleSummary");
        // Pad the front with empty days so the chart always shows seven entries
        int paddingCount = 7 - saleSummary.getDaily().size();
        ArrayList padding = new ArrayList(paddingCount);
        int i = 0;

        for(int last = paddingCount - 1; i <= last; ++i) {
            padding.add(new Day(0));
        }

        Collection paddingDays = (Collection)((List)padding);
        // sortedWith returns a new list, so the summary's own list keeps its order.
        Iterable sortedNodes = (Iterable)CollectionsKt.sortedWith((Iterable)saleSummary.getDaily(), (Comparator)(new SaleDateComparator()));
        Collection saleDays = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedNodes, 10)));

        Object next;
        SaleNode node;
        // The update clause appends the Day for the node the body just cast, one Day per node.
        for(Iterator iterator = sortedNodes.iterator(); iterator.hasNext(); saleDays.add(new Day(node.getCount()))) {
            next = iterator.next();
            node = (SaleNode)next;
        }

        // Padding comes first; total amount and currency pass to the chart unchanged.
        List items = CollectionsKt.plus(
                paddingDays,
                (Iterable) ((List) saleDays)
        );
        ((SalesCountView)findCachedViewById(R.id.salesChartView)).setItems(
                items,
                saleSummary.getTotalAmount(),
                saleSummary.getCurrency()
        );

    }

    public void showBalance(Balance balance) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(balance, "balance");
        AgentHomeBalanceView balanceView = (AgentHomeBalanceView)findCachedViewById(R.id.agent_balance_view);
        String formatted = balance.formattedBalance();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(formatted, "balance.formattedBalance()");
        // A null formatted string fails the check above before reaching the view.
        balanceView.setUpBalance(formatted);
    }

    public void showUser(User user) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        AgentSearchCardView searchCardView = (AgentSearchCardView)findCachedViewById(R.id.agent_search_card_view);
        String name = user.name;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(name, "user.name");
        // A null name throws at the check instead of reaching the card.
        searchCardView.setUserName(name);
    }

    public void showNetwork(Network network, User user) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(network, "network");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(user, "user");
        ((AgentNetworkView)findCachedViewById(R.id.agent_network_view)).setUpNetwork(network, user);
    }

    public void showTrails(List<AuditTrail> trails) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(trails, "trails");
        ((AgentHomeBalanceView)findCachedViewById(R.id.agent_balance_view)).setUpTrailList(trails);
    }

    /**
     * Switches the animator to the error child, replacing the scroll content chosen in onResume;
     * the presenter calls it when there is no user or the user is not an agent.
     */
    public void showEmpty() {
        ViewAnimator animator = (ViewAnimator)findCachedViewById(R.id.viewAnimator);
        View errorView = (View)findCachedViewById(R.id.view_error);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(errorView, "view_error");
        BalanceTrailUtilsKt.showChild(animator, errorView);
        Log.d(Companion.getTag(), "Empty View");
    }

    public void clearFindViewByIdCache() {
        if(findViewCache != null) {
            findViewCache.clear();
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // false leaves attaching to the fragment framework, which adds the returned view itself.
        return inflater.inflate(R.layout.layout_agent_home_fragment, container, false);
    }

    /**
     * The presenter is detached in onDestroyView and onDestroy, while it is attached again on every
     * onResume.
     */
    public void onDestroy() {
        super.onDestroy();
        AgentHomePresenter current = this.presenter;
        if(this.presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // detachView only nulls the view and clears subscriptions, so this second call after
        // onDestroyView repeats an empty clear.
        current.detachView();
    }

    public void onDestroyView() {
        super.onDestroyView();
        AgentHomePresenter current = this.presenter;
        if(this.presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Detaching first means late results see a null view instead of views of the layout being
        // torn down; the cache is cleared after so the next layout is looked up fresh.
        current.detachView();
        this.clearFindViewByIdCache();
    }

    public void onResume() {
        super.onResume();
        // Shows the scroll view before attaching because attachView can call showEmpty
        // synchronously, and that later switch must win.
        ViewAnimator animator = (ViewAnimator)this.findCachedViewById(R.id.viewAnimator);
        ScrollView scrollView = (ScrollView)this.findCachedViewById(R.id.scrollView);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(scrollView, "scrollView");
        BalanceTrailUtilsKt.showChild(animator, scrollView);
        AgentHomePresenter current = this.presenter;
        if(this.presenter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        current.attachView(this);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.bindSearchCardListeners();
    }

    protected void onInitialize() {
        super.onInitialize();
        // A new component is built on each call, and its memoized provider gives this fragment its
        // own presenter.
        DaggerAgentHomeComponent.builder()
                .applicationComponent(TappMarketApplication.getComponent())
                .build()
                .inject(this);
    }

    /**
     * Holds the log tag used by showEmpty; the public constructor ignores its marker and
     * delegates.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

        public final String getTag() {
            return TAG;
        }
    }
}
