/*
 * Shows a deposit's external payment page in a WebView and reports the outcome as an integer
 * "depositStatus" extra with RESULT_OK. Back navigation, the client callbacks, load errors and the
 * deposit lookup all push codes into viewStateSubject. handleViewState maps 0 and 1 to switching
 * the ViewAnimator between the web view and the progress view, and maps -1, 2, 3, 4 and 5 to
 * finishing with that code. When a page on the base authority starts with a path listed in the
 * deposit's externalFlowEndUrls, the deposit is fetched and its status mapped to a finishing code.
 */
package com.dorsarex.tappmarket.ui.deposit.balanceDeposit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.deposit.NewDepositResponse;
import com.dorsarex.tappmarket.models.transferHistory.BankDepositTransferHistoryEntry;
import com.dorsarex.tappmarket.ui.BaseChildActivity;
import com.dorsarex.tappmarket.util.StringUtils;

import rx.subjects.PublishSubject;

public class BalanceDepositWebViewActivity extends BaseChildActivity implements BalanceDepositWebViewClient.Callback2 {

    /**
     * Animator codes; the finishing codes -1 and 2 to 5 never overlap them, so one stream carries
     * both kinds.
     */
    private final int VIEW_WEB = 0;
    private final int VIEW_PROGRESS = 1;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progressView)
    View progressView;
    @BindView(R.id.viewAnimator)
    ViewAnimator viewAnimator;

    private NewDepositResponse depositResponse;

    /**
     * A PublishSubject does not replay, so onCreate subscribes before the first load; otherwise an
     * early -1 or progress code would be lost.
     */
    private final PublishSubject<Integer> viewStateSubject = PublishSubject.create();

    @Override protected int getLayoutResId() {
        return R.layout.fragment_webview;
    }

    public static Intent createIntent(Context launchingActivity, NewDepositResponse depositResponse) {
        final Intent intent = new Intent(launchingActivity, BalanceDepositWebViewActivity.class);
        // The deposit travels as a serializable extra that onCreate reads on first launch.
        intent.putExtra("depositResponseExtra", depositResponse);
        return intent;
    }

    @Override public void showProgress() {
        viewStateSubject.onNext(VIEW_PROGRESS);
    }

    void onLoadError(Throwable throwable) {
        // Any load error finishes with -1, which the fragment shows as a failed deposit.
        viewStateSubject.onNext(-1);
    }

    private void finishWithStatus(int status) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("depositStatus", status);
        // The result is always RESULT_OK, so the caller tells outcomes apart only by the status
        // extra.
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // FLAG_SECURE blocks screenshots and screen recording of the payment page.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        if (savedInstanceState == null) {
            this.depositResponse = (NewDepositResponse) getIntent().getSerializableExtra("depositResponseExtra");
        } else {
            this.depositResponse = (NewDepositResponse) savedInstanceState.getSerializable("depositResponse");
        }

        webView.setWebViewClient(new BalanceDepositWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        // Content access is enabled and file access disabled; on API 16 and later, file URLs are
        // also barred from reading other file URLs.
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.setOnLongClickListener(WebViewLongClickListener.getInstance());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
        }

        viewStateSubject.asObservable().compose(bindToLifecycle()).subscribe(ActivityProgressAction.create(this));

        if (savedInstanceState == null) {
            // A missing deposit or blank start URL finishes at once with -1.
            if (depositResponse != null && !StringUtils.isBlank(depositResponse.externalFlowStartUrl)) {
                webView.loadUrl(depositResponse.externalFlowStartUrl);
            } else {
                viewStateSubject.onNext(-1);
            }
        } else {
            // On recreation the WebView restores its saved history instead of reloading the start
            // URL.
            webView.restoreState(savedInstanceState);
        }
    }

    @Override public void showWebView() {
        viewStateSubject.onNext(0);
    }

    @Override public void onBackPressed() {
        // Back walks the web history first; at its start, the activity finishes with 5, which the
        // fragment treats as leaving and cancels the deposit.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            viewStateSubject.onNext(5);
        }
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("depositResponse", depositResponse);
        webView.saveState(outState);

        super.onSaveInstanceState(outState);
    }

    void onTransferStatus(BankDepositTransferHistoryEntry depositStatus) {
        // A null entry counts as "failed". "pending" gives 3, "done" 2 and "failed" -1; "started"
        // and any unknown status give 4.
        switch (depositStatus != null ? depositStatus.getStatus() : "failed") {
            case "pending":
                viewStateSubject.onNext(3);
                break;
            case "done":
                viewStateSubject.onNext(2);
                break;
            case "failed":
                viewStateSubject.onNext(-1);
                break;
            case "started":
            default:
                viewStateSubject.onNext(4);
        }
    }

    @Override public void onPageStarted2(String url) {
        viewStateSubject.onNext(VIEW_PROGRESS);
        final Uri urlUri = Uri.parse(url);
        final Uri baseUri = Uri.parse("https://shop.example");
        // Only pages on the base authority are checked; the path must match an entry in
        // externalFlowEndUrls exactly to trigger the lookup.
        if (baseUri.getAuthority().equals(urlUri.getAuthority())) {
            // Check if the page matches one of the wanted paths
            if (depositResponse.externalFlowEndUrls.contains(urlUri.getPath())) {
                loadDepositInfo();
            }
        }
    }

    private void loadDepositInfo() {
        // The fetched entry goes to the history action and errors to the error action;
        // bindToLifecycle drops the result once the activity's lifecycle ends.
        marketService.getDepositInfo(depositResponse.depositId)
                .compose(bindToLifecycle())
                .subscribe(ActivityHistoryAction.create(this), ActivityErrorAction.create(this));
    }

    void handleViewState(Integer viewState) {
        // -1 and 2 to 5 end the activity with that code; 0 and 1 switch the animator; other values
        // are ignored.
        switch (viewState) {
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
                finishWithStatus(viewState);
                break;
            case VIEW_WEB:
                viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(webView));
                break;
            case VIEW_PROGRESS:
                viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressView));
                break;
            default:
                // NOP
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes with 5 at once, without walking back through the web history.
        if (item.getItemId() == android.R.id.home) {
            viewStateSubject.onNext(5);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
