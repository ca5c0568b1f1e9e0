/*
 * Loads support instructions for the device language and renders them as sections of contact rows,
 * with a ViewAnimator switching between progress, error and content views. onResume starts the
 * request and composes its subscribe, error, retry and result steps from helper objects built on
 * this fragment. getRetrySignal makes each try-again tap resubscribe. A loaded instruction sends
 * its hours text to the host's HoursListener and its channels to populateSections, which rebuilds
 * the row list from scratch.
 */
package com.dorsarex.tappmarket.ui.support;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.fragments.BaseFragment;
import com.dorsarex.tappmarket.models.support.SupportInstruction;
import com.dorsarex.tappmarket.ui.support.models.Row;
import com.dorsarex.tappmarket.ui.support.models.Section;
import com.dorsarex.tappmarket.ui.support.models.SupportSections;
import com.dorsarex.tappmarket.util.LocaleUtils;
import com.dorsarex.tappmarket.util.ViewUtils;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SupportFragment extends BaseFragment {
    @BindView(R.id.content)
    LinearLayout sectionsContainer;
    @BindView(R.id.view_animator)
    ViewAnimator viewAnimator;

    @BindView(R.id.progress_indicator)
    ProgressBar progressIndicator;
    @BindView(R.id.view_error)
    RelativeLayout errorView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.button_try_again)
    Button tryAgainButton;
    /**
     * Emits one null item per try-again tap. As a PublishSubject it delivers only taps made after
     * a subscriber attaches, and getRetrySignal hands it out directly.
     */
    private PublishSubject<Void> clickSubject = PublishSubject.create();
    private HoursListener hoursListener;

    /**
     * The view is inflated without a parent, so addView supplies LinearLayout.LayoutParams, which
     * the cast relies on. The left margin is the icon size plus twice the normal spacing; with 24
     * px and 16 px that gives 24 + 2×16 = 56 px.
     */
    private void addDivider(LinearLayout parent) {
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.layout_support_section_divider, null);
        parent.addView(view);
        int dividerMargin = this.getResources().getDimensionPixelOffset(R.dimen.icon_edge) + this.getResources().getDimensionPixelOffset(R.dimen.spacing_normal) * 2;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(dividerMargin, 0, 0, 0);
    }

    /**
     * An icon resource of 0 means no icon. The view is made INVISIBLE rather than GONE so it still
     * takes space and text lines up with rows that do have an icon. A null description hides its
     * view, and the row's listeners are attached as given.
     */
    private void addContactRow(LinearLayout parent, int iconRes, Row row) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_support_contact_row, parent, false);

        ImageView iconImageView = (ImageView) inflate.findViewById(R.id.icon);
        if (iconRes != 0) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(iconRes);
            ViewUtils.setImageTintRes(iconImageView, this.getActivity(), R.color.accent_color);
        } else {
            iconImageView.setVisibility(View.INVISIBLE);
        }

        TextView titleTextView = (TextView) inflate.findViewById(R.id.title);
        titleTextView.setText(row.title);
        TextView descriptionTextView = (TextView) inflate.findViewById(R.id.description);
        if (row.description == null) {
            descriptionTextView.setVisibility(View.GONE);
        } else {
            descriptionTextView.setText(row.description);
        }

        parent.addView(inflate);
        inflate.setOnClickListener(row.onClickListener);
        inflate.setOnLongClickListener(row.onLongClickListener);
    }

    /**
     * The container is cleared before adding, so repeated loads replace the rows instead of
     * appending. Sections with no rows add nothing, not even a divider.
     */
    private void populateSections(List<SupportInstruction.SupportChannel> channels) {
        SupportSections sections = new SupportSections(this.getActivity());
        sections.addAllChannels(channels);
        this.sectionsContainer.removeAllViews();
        Iterator<Section> sectionIterator = sections.iterator();

        while (sectionIterator.hasNext()) {
            Section section = sectionIterator.next();
            if (section.size() != 0) {
                Iterator<Row> rowIterator = section.iterator();
                // only the first row of a section shows the section icon
                if (rowIterator.hasNext()) {
                    Row row = rowIterator.next();
                    this.addContactRow(this.sectionsContainer, section.icon, row);
                }

                while (rowIterator.hasNext()) {
                    Row channel = rowIterator.next();
                    this.addContactRow(this.sectionsContainer, 0, channel);
                }

                // hasNext checks for any later section, empty or not, before adding a divider
                // after this one.
                if (sectionIterator.hasNext()) {
                    this.addDivider(this.sectionsContainer);
                }
            }
        }

    }

    void onTryAgainClicked(View view) {
        // The null item is the whole retry signal; the clicked view is not used.
        this.clickSubject.onNext(null);
    }

    void showInstruction(SupportInstruction instruction) {
        // The content view is shown even when instruction is null, and in that case the rows from
        // the previous load stay as they were.
        this.viewAnimator.setDisplayedChild(this.viewAnimator.indexOfChild(this.sectionsContainer));
        if (instruction != null) {
            this.hoursListener.setHoursDescription(instruction.getSupportHoursDescription());
            this.populateSections(instruction.getSupportChannels());
        }
    }

    void showError(Throwable error) {
        // The throwable is not shown to the user; only the error view with its try-again button is
        // brought forward.
        this.viewAnimator.setDisplayedChild(this.viewAnimator.indexOfChild(this.errorView));
    }

    Observable getRetrySignal(Observable errors) {
        // The errors stream is ignored: retrying is driven entirely by clickSubject, so every
        // try-again tap resubscribes to the request, with no limit on attempts.
        return this.clickSubject;
    }

    void showProgress() {
        this.viewAnimator.setDisplayedChild(this.viewAnimator.indexOfChild(this.progressIndicator));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement HoursListener, the field stays null.
        if (context instanceof HoursListener) {
            this.hoursListener = (HoursListener)context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_support, container, false);
        this.bindViews(this, view);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the error message text inside the error view each time the screen resumes.
        this.errorTextView.setVisibility(View.GONE);
        this.tryAgainButton.setOnClickListener(SupportFragmentClickListener.create(this));
        // Runs on every resume, so returning to the screen fetches again. take(1) completes after
        // the first instruction, and the try-again listener is set again on each resume.
        this.getApp().getTappMarketService().getSupportInstructions(LocaleUtils.getLanguageCode()).take(1).compose(this.transformer()).doOnSubscribe(SupportFragmentRetryAction.create(this)).doOnError(SupportFragmentErrorAction.create(this)).retryWhen(SupportFragmentObservableFunc.create(this)).subscribe(SupportFragmentInstructionAction.create(this));
    }

    public interface HoursListener {
        void setHoursDescription(String description);
    }
}
