/*
 * Dagger members injector that fills four fields of a SellProductFragment from providers: a user
 * repository, an analytics tracker, a presenter and a product BehaviorSubject. The providers are
 * fixed at construction. Each injectMembers call asks every provider again, so whether two
 * fragments share an instance depends on how each provider is scoped.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.UserRepository;
import com.dorsarex.tappmarket.models.products.Product;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.subjects.BehaviorSubject;

public final class SellProductFragmentInjector implements MembersInjector<SellProductFragment> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PrepaidSellPresenter> presenterProvider;
    private final Provider<BehaviorSubject<Product>> subjectProvider;

    /**
     * The asserts run only when the JVM has assertions enabled; otherwise a null provider is
     * stored and fails with NullPointerException at the first get. The parameter order here
     * differs from the field order.
     */
    public SellProductFragmentInjector(Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PrepaidSellPresenter> presenterProvider, Provider<BehaviorSubject<Product>> subjectProvider) {
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert subjectProvider != null;
        this.subjectProvider = subjectProvider;
    }

    public static MembersInjector<SellProductFragment> create(Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<PrepaidSellPresenter> presenterProvider, Provider<BehaviorSubject<Product>> subjectProvider) {
        return new SellProductFragmentInjector(userRepositoryProvider, analyticsProvider, presenterProvider, subjectProvider);
    }

    @Override
    public void injectMembers(SellProductFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepository = this.userRepositoryProvider.get();
        instance.analyticsTracker = this.analyticsProvider.get();
        instance.presenter = this.presenterProvider.get();
        instance.productSubject = this.subjectProvider.get();
    }
}
