/*
 * Loads an agent's home data and pushes it to an attached AgentHomeView. attachView reads the
 * current user and, for an agent, shows the user and starts four independent requests (balance,
 * balance trails, network, seven days of sales) whose results arrive on the Android main thread;
 * otherwise it shows the empty state. detachView nulls the view and cancels the requests, and each
 * callback re-reads the view and skips the update once it is null. Errors are only printed.
 */
package com.dorsarex.tappmarket.agentHome;

import com.dorsarex.tappmarket.agentHome.models.SaleSummary;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail;
import com.dorsarex.tappmarket.models.user.Balance;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.networkinvitation.models.Network;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class AgentHomePresenter {
    /**
     * Null while detached; written by attach and detach, read by the callbacks on the main thread.
     */
    private AgentHomeView view;
    /**
     * Holds the live requests so one clear() cancels them all.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final UserRepository userService;
    private final TappMarketService tappService;

    public final void detachView() {
        this.view = null;
        // clear() unsubscribes the held requests but keeps the composite usable for the next
        // attachView; unsubscribe() would make later additions cancel at once.
        this.subscriptions.clear();
    }
    public final void attachView(AgentHomeView view) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;

        // A missing user and a non-agent user both lead to the empty state below.
        final User user = this.userService.getCurrentUser();
        if(user != null && user.isAgent()) {
            AgentHomeView currentView = this.view;
            if (this.view != null) {
                currentView.showUser(user);
            }

            // Drops requests left from an earlier attach so repeated attaches do not stack
            // duplicate subscriptions.
            this.subscriptions.clear();
            this.subscriptions.add(this.userService
                    .getBalance()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object value) {
                            this.handleBalance((Balance)value);
                        }

                        // Re-checks the view at delivery time because detachView may have run
                        // since the request started.
                        public final void handleBalance(Balance it) {
                            AgentHomeView currentView = AgentHomePresenter.this.view;
                            if (AgentHomePresenter.this.view != null) {
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                currentView.showBalance(it);
                            }

                        }
                    }, BalanceErrorHandler.INSTANCE));
            // Passes "all", a range from 0 to the current time in milliseconds, then 3 and 0; the
            // end time is fixed when attachView runs.
            this.subscriptions.add(this.tappService
                    .getListBalanceTrailOfUser("all", 0L, System.currentTimeMillis(), 3, 0)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object value) {
                            this.handleTrails((List)value);
                        }

                        public final void handleTrails(List<AuditTrail> it) {
                            AgentHomeView currentView = AgentHomePresenter.this.view;
                            if(AgentHomePresenter.this.view != null) {
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                currentView.showTrails(it);
                            }

                        }
                    }, TrailErrorHandler.INSTANCE));
            this.subscriptions.add(this.tappService
                    .loadNetwork()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object value) {
                            this.handleNetwork((Network)value);
                        }

                        public final void handleNetwork(Network it) {
                            AgentHomeView currentView = AgentHomePresenter.this.view;
                            if(AgentHomePresenter.this.view != null) {
                                // Uses the user captured at attach time, not a fresh repository
                                // read.
                                currentView.showNetwork(it, user);
                            }

                        }
                    }, NetworkErrorHandler.INSTANCE));
            this.subscriptions.add(this.tappService
                    .loadLast7DaysSales()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object value) {
                            this.handleSales((SaleSummary)value);
                        }

                        public final void handleSales(SaleSummary it) {
                            AgentHomeView currentView = AgentHomePresenter.this.view;
                            if (AgentHomePresenter.this.view != null) {
                                currentView.showSalesSummary(it);
                            }

                        }
                    }, SalesErrorHandler.INSTANCE));
        } else {
            // No requests are started in this branch.
            AgentHomeView currentView = this.view;
            if(this.view != null) {
                currentView.showEmpty();
            }
        }

    }

    /**
     * Null for either service throws before any field is set.
     */
    public AgentHomePresenter(UserRepository userService, TappMarketService tappService) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userService, "userService");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tappService, "tappService");
        this.userService = userService;
        this.tappService = tappService;
    }
}
