/*
 * Abstract base activity that injects an AnalyticsTracker in onCreate through
 * ActionBarActivityComponent. It sets up the R.id.toolbar view as the support action bar with
 * scrolling turned off, colors the toolbar and status bar, and reports screen views, new intents,
 * sign-in and sign-out to analytics. It also runs work off the UI thread: runWorker posts a
 * deferred call through the application settings, and runWorkerFunction runs a function and,
 * unless the activity is finishing, hands the result to runOnUiThread. invokeUiAction runs a UI
 * action and logs its failures. composeOnMainThread and lifecycleTransformer tie RxJava
 * observables to the activity lifecycle.
 */
package com.dorsarex.tappmarket.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.analytics.AnalyticsTracker;
import com.dorsarex.tappmarket.application.AppComponent;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.fragments.RetainedComponentFragment;
import com.dorsarex.tappmarket.locationAnnouncement.tracking.LocationTrackingService;
import com.dorsarex.tappmarket.models.products.Resource;
import com.dorsarex.tappmarket.models.user.User;
import com.dorsarex.tappmarket.ui.products.ProductViewHelper;
import com.dorsarex.tappmarket.ui.signInAndRegister.SignInRegisterActivity;
import com.dorsarex.tappmarket.util.AnalyticsWorkerThread;
import com.dorsarex.tappmarket.util.AssertUtils;
import com.dorsarex.tappmarket.util.ViewUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;

public abstract class BaseActionBarActivity extends RxAppCompatActivity {
    private static final String TAG = BaseActionBarActivity.class.getSimpleName();

    /**
     * Filled by injectComponent in onCreate. onResume, onNewIntent and the sign-in and sign-out
     * hooks all use it, so it is null until onCreate has run.
     */
    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * Replaces the layout params rather than editing them, using scroll flags 0 so the toolbar
     * stays fixed inside an AppBarLayout. Params of any other type leave the toolbar untouched.
     */
    private void disableToolbarScrolling(final Toolbar toolbar) {
        final ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();

        if (layoutParams instanceof AppBarLayout.LayoutParams) {
            final AppBarLayout.LayoutParams appBarLayoutParams = (AppBarLayout.LayoutParams) layoutParams;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                final AppBarLayout.LayoutParams replacementLayoutParams = new AppBarLayout.LayoutParams(appBarLayoutParams);
                replacementLayoutParams.setScrollFlags(0);
                toolbar.setLayoutParams(replacementLayoutParams);
            } else {
                // Below KitKat the replacement is built from width and height only, so margins and
                // other settings of the old params are not carried over.
                final AppBarLayout.LayoutParams replacementLayoutParams = new AppBarLayout.LayoutParams(appBarLayoutParams.width, appBarLayoutParams.height);
                replacementLayoutParams.setScrollFlags(0);
                toolbar.setLayoutParams(replacementLayoutParams);
            }
        }
    }

    /**
     * Binds the observable to this activity's lifecycle before moving delivery to the main thread,
     * so the stream ends once the matching lifecycle event is reached.
     */
    Observable composeOnMainThread(final Observable observable) {
        return observable.compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The header color becomes the toolbar and status bar background, and the text color becomes
     * the title color.
     */
    protected void applyResourceColors(final Resource resource) {
        applyToolbarColors(
                ProductViewHelper.headerColorOf(resource),
                ProductViewHelper.textColorOf(resource)
        );
    }

    /**
     * Overrides receive the requestCode from onActivityResult. This version only sets analytics
     * user properties and starts LocationTrackingService.
     */
    protected void onUserSignedIn(final User user, final int requestCode) {
        analyticsTracker.setUserProperties(user);
        startService(new Intent(this, LocationTrackingService.class));
    }

    /**
     * Runs the runnable on a worker thread.
     *
     * @param runnable Runnable to be run.
     * @param cancel   Whether to skip it when the activity is already finishing.
     */
    public void runInBackground(final Runnable runnable, final boolean cancel) {
        // No UI action is passed, so only the runnable runs and nothing is posted back to the UI
        // thread.
        runWorker(RunnableFunc0.create(runnable), null, cancel);
    }

    void invokeUiAction(final Action1 uiAction, final Object result, final StackTraceElement[] stackTraceElements) {
        // When the activity is finishing, this only logs, with the caller's stack trace appended,
        // and the action is never run.
        if (isFinishing()) {
            Log.i(TAG, AnalyticsWorkerThread.appendStackTrace("Forked worker function was run, " +
                            "but the following UI action will not be completed because the associated Activity is finished or finishing soon",
                    stackTraceElements));
        } else {
            try {
                // An Exception thrown by the action is logged with the caller stack instead of
                // propagating. Errors are not caught.
                uiAction.call(result);
            } catch (final Exception e) {
                Log.e(TAG, AnalyticsWorkerThread.appendStackTrace("Problem during run UI action after worker function",
                        stackTraceElements), e);
            }
        }
    }

    /**
     * Runs the worker function in the background and passes its result to the UI action on the UI thread.
     *
     * @param workerFunc     Function to be run in the background.
     * @param uiAction       Action receiving the result, may be null.
     * @param cancelOnFinish Whether to skip the work when the activity is already finishing.
     */
    public <T> void runWorker(final Func0<T> workerFunc, final Action1<T> uiAction, final boolean cancelOnFinish) {
        // Wraps this activity, the function and the action in a DeferredActivityCall and hands it
        // to postWithStack on the application settings, along with cancelOnFinish.
        TappMarketApplication.getInstance().getSettings()
                .postWithStack(DeferredActivityCall.create(this, cancelOnFinish, null, workerFunc, uiAction), null, cancelOnFinish);
    }

    <T> void runWorkerFunction(final boolean cancelOnFinish, final StackTraceElement[] callerStackTrace,
                               final Func0<T> func0, final Action1<T> uiAction) {
        // With cancelOnFinish set, a finishing activity skips the work entirely. Without it, the
        // function still runs.
        if (cancelOnFinish && isFinishing()) {
            Log.i(TAG, AnalyticsWorkerThread.appendStackTrace("Pure worker function will not be run, the activity is finishing", callerStackTrace));
            return;
        }

        // Runs on the calling thread. An exception from the function propagates, and the UI action
        // is then not run.
        final T obj = func0.call();

        if (uiAction != null) {
            // Finishing is checked again after the work whatever cancelOnFinish says, so a result
            // is dropped if the activity started finishing while the function ran.
            if (isFinishing()) {
                Log.i(TAG, AnalyticsWorkerThread.appendStackTrace("Worker function finished, but " +
                        "the activity is finishing so skip the UI activity", callerStackTrace));
            } else {
                final Runnable hmm = DeferredActivityDispatch.create(this, uiAction, obj, callerStackTrace);
                // runOnUiThread runs the dispatch at once when already on the UI thread, and posts
                // it otherwise.
                runOnUiThread(hmm);
            }
        }
    }

    /**
     * setupToolbar runs first on every call, so the toolbar is the support action bar before its
     * icon is changed.
     */
    protected void setNavigationIconRes(final int iconRes) {
        setupToolbar();
        getToolbar().setNavigationIcon(iconRes);
    }

    protected void onUserSignedOut(final User user, final int requestCode) {
        analyticsTracker.pushSignOut(user);
    }

    /**
     * A drawable that can't be resolved leaves the toolbar unchanged. Otherwise the drawable is
     * tinted before it becomes the navigation icon.
     */
    protected void setNavigationIconTinted(final int iconRes, final int tint) {
        final Drawable drawable = AppCompatResources.getDrawable(this, iconRes);

        if (drawable != null) {
            ViewUtils.tintDrawable(drawable, tint);

            setupToolbar();
            getToolbar().setNavigationIcon(drawable);
        }
    }

    /**
     * Status bar coloring only applies from Lollipop. Clearing the translucent flag and adding
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both needed for setStatusBarColor to take effect.
     */
    protected void applyToolbarColors(final int backgroundColor, final int textColor) {
        getToolbar().setBackgroundColor(backgroundColor);
        getToolbar().setTitleTextColor(textColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(backgroundColor);
        }
    }

    /**
     * Returns null when the activity has no title, and trackScreenView passes that null on as is.
     */
    protected String getToolbarTitle() {
        return getTitle() != null ? getTitle().toString() : null;
    }

    /**
     * Subclasses may override this, but an override must still fill analyticsTracker, since the
     * base class calls it from several callbacks.
     */
    protected void injectComponent() {
        ActionBarActivityComponent.builder()
                .initialize(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A register result also triggers onUserSignedIn.
        if (SignInRegisterActivity.isSignInResult(resultCode, data)) {
            onUserSignedIn(SignInRegisterActivity.getUserFromIntent(data), requestCode);
        } else if (SignInRegisterActivity.isRegisterResult(resultCode, data)) {
            onUserSignedIn(SignInRegisterActivity.getUserFromIntent(data), requestCode);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both steps run on every creation, including re-creation after a configuration change,
        // and finish before any subclass code that follows super.onCreate.
        RetainedComponentFragment.ensureAdded(getSupportFragmentManager());

        injectComponent();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Analytics sees the new intent before setIntent, so getIntent still returns the previous
        // intent during that call.
        analyticsTracker.handleNewIntent(this, intent);
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;

        // The toolbar home button finishes the activity instead of navigating up. Every other item
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on every resume, including returns from other activities, not only on first
        // display.
        trackScreenView();
    }

    protected AppComponent getAppComponent() {
        return TappMarketApplication.getComponent();
    }

    protected void trackScreenView() {
        // Sends the visible title, which may be null, along with the concrete subclass name, so
        // two subclasses with the same title are still told apart.
        final String toolbarTitle = getToolbarTitle();
        final String customScreenTitle = getClass().getSimpleName();
        analyticsTracker.trackScreenView(toolbarTitle, customScreenTitle);
    }

    /**
     * @return List of fragments of this activity, null unless overridden.
     */
    public List<Object> getFragmentList() {
        // Subclasses that keep fragments override this, so callers must handle the null default.
        return null;
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        // An exception from starting the activity is swallowed and logged only when the intent
        // targets the single package named below. Any other package, or none, rethrows. A null
        // intent leaves the catch without rethrowing or logging.
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (final Exception e) {
            if (intent != null) {
                final String aPackage = intent.getPackage();
                if (aPackage == null || !aPackage.equals("com.android.vending")) {
                    throw e;
                }
                Log.d("ShopApp", "ignoring startActivityForResult exception " + e.getMessage());
            }
        }
    }

    protected void setupToolbar() {
        // Scrolling is disabled before the toolbar becomes the support action bar, and each call
        // repeats both steps.
        final Toolbar toolbar = getToolbar();

        disableToolbarScrolling(toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Also hands the title to the action bar: a toolbar set up a second time (showBackArrow and the
     * navigation icon setters do so) keeps the title it had and ignores later window titles.
     */
    @Override
    public void setTitle(final CharSequence title) {
        super.setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    protected Toolbar getToolbar() {
        // findViewById searches the current content view, so setContentView must already have run
        // with a layout that holds R.id.toolbar.
        return (Toolbar) AssertUtils.requireNonNullWithMessage("No toolbar view", findViewById(R.id.toolbar));
    }

    protected void showBackArrow() {
        setNavigationIconRes(R.drawable.ic_arrow_back_white_24dp);
    }

    protected void showCloseIcon() {
        setNavigationIconRes(R.drawable.ic_close_white_24dp);
    }

    /**
     * @param <T> param
     * @return Transformer bound to this activity.
     */
    public final <T> Observable.Transformer<T, T> lifecycleTransformer() {
        // Returns a transformer created for this activity. The type parameter lets callers apply
        // it to any Observable without a cast.
        return ActivityObservableTransformer.create(this);
    }
}
