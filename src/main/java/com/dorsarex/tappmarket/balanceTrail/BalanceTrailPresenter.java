/*
 * Loads balance trail data through TappMarketService: paged audit trails, a summary of all
 * transaction types for a given span, and a summary narrowed by transaction type and period. Each
 * request is observed on the Android main thread and added to one CompositeSubscription. Its
 * loading, result and error steps go to the view set by attachView, or are dropped when none is
 * attached. The four-argument loadAuditTrails stores its type filter and date range, and the short
 * loadAuditTrails and loadFilteredSummary overloads reuse those stored values. Calling detach
 * drops the view and cancels requests still running.
 */
package com.dorsarex.tappmarket.balanceTrail;

import com.dorsarex.tappmarket.balanceTrail.models.AuditTrail;
import com.dorsarex.tappmarket.balanceTrail.models.BalanceSummary;
import com.dorsarex.tappmarket.network.TappMarketService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public final class BalanceTrailPresenter {
    private final TappMarketService service;
    /**
     * Collects the subscription of every load so that detach can cancel them in one call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private BalanceTrailView view;
    /**
     * Starts as AllFilter so the short overloads work before any four-argument load. Each
     * four-argument loadAuditTrails call replaces it.
     */
    private TransactionFilter typeFilter = new TransactionFilter.AllFilter();
    /**
     * Null until the first four-argument load, and it may stay null. A null range makes each
     * loader fall back to BalanceTrailDefaults.defaultPeriod() when the request is made.
     */
    private BalancePeriod dateRange;

    // Default-arguments entry: bit 4 reuses the stored type filter, bit 8 the stored date range.
    public static void loadAuditTrails$default(BalanceTrailPresenter presenter, int pageIndex, int limit, TransactionFilter typeFilter, BalancePeriod dateRange, int mask, Object marker) {
        presenter.loadAuditTrails(pageIndex, limit, (mask & 4) != 0 ? presenter.typeFilter : typeFilter, (mask & 8) != 0 ? presenter.dateRange : dateRange);
    }

    // Default-arguments entry: bit 1 reuses the stored type filter, bit 2 the stored date range.
    public static void loadFilteredSummary$default(BalanceTrailPresenter presenter, TransactionFilter typeFilter, BalancePeriod dateRange, int mask, Object marker) {
        presenter.loadFilteredSummary((mask & 1) != 0 ? presenter.typeFilter : typeFilter, (mask & 2) != 0 ? presenter.dateRange : dateRange);
    }

    /** Loads with the type filter and date range of the last call. */
    public final void loadAuditTrails(int pageIndex, int limit) {
        // Mask 12 is 4 | 8, so both the type filter and the date range come from the fields, and
        // the null arguments are never used.
        loadAuditTrails$default(this, pageIndex, limit, null, null, 12, null);
    }

    /** Loads the summary for the type filter and date range of the last audit trail load. */
    public final void loadFilteredSummary() {
        // Mask 3 is 1 | 2, so both values come from the fields. loadFilteredSummary does not store
        // its arguments, so only the four-argument loadAuditTrails changes what this reuses.
        loadFilteredSummary$default(this, null, null, 3, null);
    }

    public final void loadAuditTrails(int pageIndex, final int limit,final TransactionFilter typeFilter,final BalancePeriod dateRange) {
        // Stored before the null fallback, so a null range is remembered as null and the default
        // period is worked out again on each later reuse.
        this.typeFilter = typeFilter;
        this.dateRange = dateRange;
        BalancePeriod safeDateRange;
        if(dateRange != null) {
           safeDateRange = dateRange;
        } else {
            safeDateRange = BalanceTrailDefaults.defaultPeriod();
        }
        // The last argument is pageIndex * limit; for example, page 2 with limit 20 sends 40. The
        // span is sent as the getTime() values of the resolved period's start and end dates.
        subscriptions.add(this.service.getListBalanceTrailOfUser(typeFilter.getType(), safeDateRange.getStartDate().getTime(), safeDateRange.getEndDate().getTime(), pageIndex, pageIndex * limit)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    // Shows the loading state when the request is subscribed, before any result or
                    // error arrives.
                    public final void call() {
                        // The view field is read again at delivery time, so a result that arrives
                        // after detach is dropped rather than delivered to the old view.
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            view.showAuditTrailLoading();
                        }
                    }
                })
                .subscribe(new Action1<List<AuditTrail>>() {
                    public final void call(List<AuditTrail> it) {
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            // The view gets the resolved period rather than the possibly null
                            // stored one, paired with the filter that was requested.
                            view.onAuditTrailsLoaded(typeFilter, safeDateRange, it);
                        }
                    }
                }, new Action1<Throwable>() {
                    public final void call(Throwable it) {
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            view.onAuditTrailError(it);
                        }
                    }
                }));
    }

    /**
     * Requests a summary for all transaction types between start and end, ignoring the stored
     * filter and range. All three view callbacks repeat start and end so the view can match a
     * response to the span it asked for.
     */
    public final void loadSummary(final long start, final long end) {
        subscriptions.add(this.service.getBalanceTrailSummary(new TransactionFilter.AllFilter().getType(), start, end)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    public final void call() {
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            view.onSummaryLoading(start, end);
                        }
                    }
                })
                .subscribe(new Action1<BalanceSummary>() {
                    public final void call(BalanceSummary it) {
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            view.onSummaryLoaded(start, end, it);
                        }
                    }
                }, new Action1<Throwable>() {
                    public final void call(Throwable it) {
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            view.onSummaryError(start, end, it);
                        }
                    }
                }));
    }


    /**
     * Unlike loadAuditTrails, this does not store its arguments, and the requested span starts at
     * the period's reference date rather than its start date.
     */
    public final void  loadFilteredSummary(final TransactionFilter typeFilter,final  BalancePeriod dateRange) {
        // Throws when typeFilter is null, before any request is made.
        Intrinsics.checkParameterIsNotNull(typeFilter, "typeFilter");
        BalancePeriod safeDateRange;
        if(dateRange!=null) {
            safeDateRange = dateRange;
        }else {
            safeDateRange = BalanceTrailDefaults.defaultPeriod();
        }
        subscriptions.add(this.service.getBalanceTrailSummary(typeFilter.getType(), safeDateRange.getReferenceDate().getTime(), safeDateRange.getEndDate().getTime())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    public final void call() {
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            view.showFilteredSummaryLoading();
                        }
                    }
                })
                .subscribe(new Action1<BalanceSummary>() {
                    public final void call(BalanceSummary it) {
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            view.onFilteredSummaryLoaded(typeFilter, safeDateRange, it);
                        }
                    }
                }, new Action1<Throwable>() {
                    public final void call(Throwable it) {
                        BalanceTrailView view = BalanceTrailPresenter.this.view;
                        if (view != null) {
                            view.onFilteredSummaryError(it);
                        }
                    }
                }));
    }

    public BalanceTrailPresenter(@NotNull  TappMarketService tappMarketService) {
        Intrinsics.checkParameterIsNotNull(tappMarketService, "tappMarketService");
        this.service = tappMarketService;
    }

    /**
     * Only one view is held. Attaching another replaces it, and requests already running deliver
     * to the new view.
     */
    public final void attachView(@NotNull BalanceTrailView view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final void detach() {
        this.view = null;
        if (!this.subscriptions.isUnsubscribed()) {
            // clear() unsubscribes and removes every held request but, unlike unsubscribe(),
            // leaves the composite usable, so loads after a later attachView are still tracked.
            this.subscriptions.clear();
        }
    }
}
