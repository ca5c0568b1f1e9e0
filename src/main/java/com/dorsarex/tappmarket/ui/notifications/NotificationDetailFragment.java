/*
 * Loads one AnnouncementNotification by the id in its arguments and switches a ViewAnimator
 * between a progress child and the content. loadNotification subscribes to TappMarketService. The
 * result comes back on the main thread to showNotification, and a failure goes to showError, whose
 * retry button calls loadNotification again. onDestroyView cancels the current load and releases
 * the bound views. The image callbacks check for a missing animator, because Picasso may answer
 * after that.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.internal.Finder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;
import com.dorsarex.tappmarket.network.TappMarketService;
import com.dorsarex.tappmarket.util.SnackbarHelper;
import com.dorsarex.tappmarket.util.TimeFormatter;

import android.support.design.widget.Snackbar;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * One announcement: loads it by id from the server, shows title, date, text and its picture, and
 * marks it read locally once shown.
 */
public class NotificationDetailFragment extends BaseFragment {

    private static final String ARG_NOTIFICATION_ID = "notification_id";

    TextView notificationSingleTitleTextView;
    TextView notificationSingleTimeTextView;
    TextView notificationSingleDetailsTextView;
    ImageView notificationImage;
    ContentLoadingProgressBar notificationImageProgressIndicator;
    ViewAnimator notificationImageAnimator;
    ContentLoadingProgressBar progressIndicator;
    ScrollView contentView;
    ViewAnimator viewAnimator;

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private NotificationDetailUnbinder<NotificationDetailFragment> unbinder;
    /**
     * Holds the load in flight; each loadNotification call stores its new one here.
     */
    private Subscription subscription;

    public static NotificationDetailFragment newInstance(String notificationId) {
        NotificationDetailFragment fragment = new NotificationDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NOTIFICATION_ID, notificationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        unbinder = new NotificationDetailUnbinder<>(this, Finder.VIEW, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadNotification();
    }

    @Override
    public void onDestroyView() {
        // Cancels first, so no result reaches showNotification or showError after the views are
        // let go.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    void loadNotification() {
        // With no arguments the id is null, and it goes to the service as is.
        String id = getArguments() == null ? null : getArguments().getString(ARG_NOTIFICATION_ID);
        TappMarketService service = TappMarketApplication.getComponent().getTappMarketService();
        // observeOn puts both result handlers on the main thread, where they touch views;
        // ReloadAction runs as the load is subscribed.
        subscription = service.loadNotificationById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ReloadAction.create(this))
                .subscribe(AnnouncementAction.create(this), ErrorAction.create(this));
    }

    void showProgress() {
        // indexOfChild finds the position by view, so the layout order of the children does not
        // matter.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(progressIndicator));
    }

    void showNotification(AnnouncementNotification notification) {
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
        notificationSingleTitleTextView.setText(notification.title);
        notificationSingleDetailsTextView.setText(notification.message);
        // A missing date shows as empty text rather than a formatted one.
        notificationSingleTimeTextView.setText(notification.created == null ? ""
                : TimeFormatter.displayDateFormat(getActivity(), notification.created));
        // Marked read each time it is shown, including after a retry.
        AnnouncementReadStore.markRead(getActivity(), notification.id);

        // Without a picture, the whole image area is hidden, not just left empty.
        if (notification.pictureUri == null) {
            notificationImageAnimator.setVisibility(View.GONE);
            return;
        }
        notificationImageAnimator.setVisibility(View.VISIBLE);
        // The image spinner shows until Picasso reports back.
        notificationImageAnimator.setDisplayedChild(notificationImageAnimator.indexOfChild(notificationImageProgressIndicator));
        Picasso.with(getActivity())
                .load(notification.pictureUri)
                .into(notificationImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Picasso may answer after onDestroyView; the check skips the update when
                        // the animator field is null by then.
                        if (notificationImageAnimator != null) {
                            notificationImageAnimator.setDisplayedChild(notificationImageAnimator.indexOfChild(notificationImage));
                        }
                    }

                    @Override
                    public void onError() {
                        if (notificationImageAnimator != null) {
                            // A failed picture hides the image area and leaves the text in view.
                            notificationImageAnimator.setVisibility(View.GONE);
                        }
                    }
                });
    }

    void showError(Throwable error) {
        // Shows the content child, still holding whatever it had, together with an indefinite
        // snackbar.
        viewAnimator.setDisplayedChild(viewAnimator.indexOfChild(contentView));
        SnackbarHelper.showSnackbar(
                getActivity(),
                getString(R.string.generic_error_network_failed),
                getString(R.string.snackbar_retry),
                Snackbar.LENGTH_INDEFINITE,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retries with the same id from the arguments.
                        loadNotification();
                    }
                });
    }
}
