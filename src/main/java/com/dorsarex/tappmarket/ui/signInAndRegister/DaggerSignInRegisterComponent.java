/*
 * Builds the object graph for the sign-in and registration screens. The builder collects an
 * AppComponent and a SignInRegisterModule, and the private constructor wires every provider once
 * in initialize. Four providers forward to AppComponent getters and reject null results. The
 * session presenter is wrapped in DoubleCheck so one instance is shared per component, while the
 * registration presenter provider is used unwrapped. Each inject method hands an activity or
 * fragment to its members injector, which fills the target's fields from those providers.
 */
package com.dorsarex.tappmarket.ui.signInAndRegister;

import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.AppConfig;
import com.dorsarex.tappmarket.network.TappMarketService;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerSignInRegisterComponent implements RegistrationComponent {
   /**
    * These injectors and providers are assigned in initialize and never reassigned, so after
    * construction they act as final.
    */
   private dagger.MembersInjector<SignInRegisterActivity> signInActivityInjector;

   private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

   private javax.inject.Provider<SignInPresenter.SignInPresenter_View> sessionPresenterProvider;

   private javax.inject.Provider<com.facebook.CallbackManager> facebookSdkProvider;

   private dagger.MembersInjector<CompleteRegistrationFragment> completeRegistrationInjector;

   private javax.inject.Provider<SignInContract.Presenter> registrationPresenterProvider;

   private dagger.MembersInjector<RegisterFragment> registerFragmentInjector;

   private javax.inject.Provider<TappMarketService> tappMarketServiceProvider;

   private javax.inject.Provider<AppConfig> appConfigProvider;

   private DaggerSignInRegisterComponent(DaggerSignInRegisterComponent.Builder builder) {
      // The assert runs only when JVM assertions are enabled; otherwise a null builder would fail
      // at the first field read in initialize.
      assert builder != null;
      this.initialize(builder);
   }

   public static DaggerSignInRegisterComponent.Builder builder() {
      return new DaggerSignInRegisterComponent.Builder();
   }

   /**
    * Order matters here. appConfigProvider must exist before the session presenter provider is
    * built from it. All three activity providers must exist before signInActivityInjector.
    * tappMarketServiceProvider must exist before registrationPresenterProvider, which both
    * fragment injectors share.
    */
   private void initialize(final DaggerSignInRegisterComponent.Builder builder) {
      // Each get() asks the AppComponent again rather than caching. checkNotNull throws a
      // NullPointerException with the given message if the getter returns null.
      this.analyticsTrackerProvider = new dagger.internal.Factory() {
         private final AppComponent applicationComponent = builder.applicationComponent;

         public AnalyticsTracker a() {
            return dagger.internal.Preconditions.checkNotNull(this.applicationComponent.getAnalyticsTracker(), "Cannot return null from a non-@Nullable component method");
         }

         @Override
         public Object get() {
            return this.a();
         }
      };
      this.appConfigProvider = new dagger.internal.Factory() {
         private final AppComponent applicationComponent = builder.applicationComponent;

         public AppConfig a() {
            return dagger.internal.Preconditions.checkNotNull(this.applicationComponent.getAppConfig(), "Cannot return null from a non-@Nullable component method");
         }

         @Override
         public Object get() {
            return this.a();
         }
      };
      // DoubleCheck creates the presenter on first get() and returns that same instance
      // afterwards, so every activity injected by this component shares it.
      this.sessionPresenterProvider = dagger.internal.DoubleCheck.provider(RegistrationPresenterModule.create(builder.signInRegisterModule, this.appConfigProvider));
      this.facebookSdkProvider = new dagger.internal.Factory() {
         private final AppComponent applicationComponent = builder.applicationComponent;

         public com.facebook.CallbackManager a() {
            return dagger.internal.Preconditions.checkNotNull(this.applicationComponent.getCallbackManager(), "Cannot return null from a non-@Nullable component method");
         }

         @Override
         public Object get() {
            return this.a();
         }
      };
      this.signInActivityInjector = SignInRegisterProvidesModule.create(this.analyticsTrackerProvider, this.sessionPresenterProvider, this.facebookSdkProvider);
      this.tappMarketServiceProvider = new dagger.internal.Factory() {
         private final AppComponent applicationComponent = builder.applicationComponent;

         public TappMarketService a() {
            return dagger.internal.Preconditions.checkNotNull(this.applicationComponent.getTappMarketService(), "Cannot return null from a non-@Nullable component method");
         }

         @Override
         public Object get() {
            return this.a();
         }
      };
      // There is no DoubleCheck wrapper here, so whether both fragments share one presenter
      // depends on what the module's create returns.
      this.registrationPresenterProvider = SignInRegisterPresenterModule.create(builder.signInRegisterModule, this.tappMarketServiceProvider);
      this.registerFragmentInjector = RegisterFragment_MembersInjector.create(this.registrationPresenterProvider);
      this.completeRegistrationInjector = CompleteRegistrationFragment_MembersInjector.create(this.registrationPresenterProvider);
   }

   @Override
   public void injectCompleteRegistrationFragment(CompleteRegistrationFragment fragment) {
      this.completeRegistrationInjector.injectMembers(fragment);
   }

   @Override
   public void injectRegisterFragment(RegisterFragment fragment) {
      this.registerFragmentInjector.injectMembers(fragment);
   }

   @Override
   public void injectSignInRegisterActivity(SignInRegisterActivity activity) {
      this.signInActivityInjector.injectMembers(activity);
   }

   public static final class Builder {
      private SignInRegisterModule signInRegisterModule;
      private AppComponent applicationComponent;

      private Builder() {}

      /**
       * The module is optional and defaults to a new SignInRegisterModule. The AppComponent is
       * required, and a missing one throws IllegalStateException naming the AppComponent class.
       */
      public RegistrationComponent build() {
         if(this.signInRegisterModule == null) {
            this.signInRegisterModule = new SignInRegisterModule();
         }

         if(this.applicationComponent == null) {
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
         } else {
            return new DaggerSignInRegisterComponent(this);
         }
      }

      public DaggerSignInRegisterComponent.Builder applicationComponent(AppComponent applicationComponent) {
         // checkNotNull rejects null immediately, so a null argument fails here rather than later
         // in build; returning this allows chaining.
         this.applicationComponent = dagger.internal.Preconditions.checkNotNull(applicationComponent);
         return this;
      }
   }
}
