/*
 * Helpers that fill ExpandableContainerView sections in code. TransactionInfoRow builds a header
 * and value pair view, or nothing when the value is blank, and ExpandableSectionBuilder adds the
 * rows that have a view under a title. BreakdownBuilder appends title and value rows, spacers and
 * dashed lines in call order, and each of its methods returns the builder for chaining. Both
 * builders empty their container when constructed, so a second builder on the same container
 * discards the first one's rows.
 */
package com.dorsarex.tappmarket.balanceTrail;

import android.content.Context;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.balanceTrail.views.BreakdownTitleValueView;
import com.dorsarex.tappmarket.balanceTrail.views.HorizontalDashedLine;
import com.dorsarex.tappmarket.balanceTrail.views.TransactionInfoPairView;
import com.dorsarex.tappmarket.util.StringUtils;
import com.dorsarex.tappmarket.views.ExpandableContainerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BalanceTrailViewBuilders {

    public static final class TransactionInfoRow {
        private final TransactionInfoPairView pairView;
        /**
         * Null when the value was blank; addChild relies on this to skip the row.
         */
        @Nullable
        public final View getView() {
            return this.pairView;
        }

        /** A row without a chat button. */
        public TransactionInfoRow(@NotNull Context context, int header, @Nullable String value) {
            this(context, header, value, null, 8, null);
        }

        // Default-arguments constructor: bit 8 of mask means chatListener was omitted.
        public TransactionInfoRow(Context context, int header, String value, OnClickListener chatListener, int mask, DefaultConstructorMarker marker) {
            this(context, header, value, (mask & 8) != 0 ? null : chatListener);
        }

        public TransactionInfoRow(@NotNull Context context, int header, @Nullable String value, @Nullable final OnClickListener chatListener) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // A blank value builds no view, so the section never shows a header without a value.
            if (StringUtils.isBlank(value)) {
                this.pairView = null;
            } else {
                TransactionInfoPairView infoView = new TransactionInfoPairView(context);
                infoView.setHeader(header);
                infoView.setText(value);
                infoView.setChatIcon(chatListener);
                this.pairView = infoView;
            }
        }
    }


    public static final class BreakdownBuilder {

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addNormalSpacing() {
            return this.addSpacer(R.dimen.spacing_normal);
        }

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addRow(int stringRes) {
            // Resolves the string resource and adds it as a single row with no value.
            return this.addSingleRow(this.context.getString(stringRes));
        }

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addRowWithLabel(int label, @Nullable String value) {
            return this.addPairRow(this.context.getString(label), value);
        }

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addSingleRow(@Nullable String title) {
            BreakdownTitleValueView rowView = new BreakdownTitleValueView(this.context);
            // Uses the secondary style with no value, so only the title text fills the row.
            rowView.setSecondary(title, (String) null);
            this.addView((View) rowView);
            return this;
        }

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addPairRow(@Nullable String key, @Nullable String value) {
            BreakdownTitleValueView rowView = new BreakdownTitleValueView(this.context);
            rowView.setPrimary(key, value);
            // Adds to the container directly, the same as the private addView helper.
            this.expandableContainer.addView((View) rowView);
            return this;
        }

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addDividedRow(@Nullable String key, @Nullable String value, boolean allCapsTitle) {
            // Adds seven views in a fixed order: a normal spacer, a dashed line, a small spacer,
            // the emphasized row, a small spacer, a dashed line and a normal spacer. The row
            // therefore sits between two dashed rules with equal spacing above and below.
            this.addSpacer(R.dimen.spacing_normal);
            this.addView((View) (new HorizontalDashedLine(this.context)));
            this.addSpacer(R.dimen.spacing_small);
            BreakdownTitleValueView rowView = new BreakdownTitleValueView(this.context);
            rowView.setEmphasized(key, value);
            rowView.setTitleAllCaps(allCapsTitle);
            this.expandableContainer.addView((View) rowView);
            this.addSpacer(R.dimen.spacing_small);
            this.addView((View) (new HorizontalDashedLine(this.context)));
            this.addSpacer(R.dimen.spacing_normal);
            return this;
        }

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addAmountRow(int count, @NotNull String pricePerOne) {
            Intrinsics.checkParameterIsNotNull(pricePerOne, "pricePerOne");
            BreakdownTitleValueView rowView = new BreakdownTitleValueView(this.context);
            // The format resource receives count and then pricePerOne as its arguments, in that
            // order.
            String description = this.context.getResources().getString(R.string.balance_trail_description_amount,count,pricePerOne);
            rowView.setSecondary(description,null);
            this.addView((View) rowView);
            return this;
        }

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addTotalRow(@Nullable String value) {
            // Differs from addUndividedRow only in showing the title in all caps; both add the
            // dashed lines of addDividedRow.
            return this.addDividedRow(this.context.getString(R.string.balance_trail_transaction_breakdown_total), value, true);
        }

        @NotNull
        public final BalanceTrailViewBuilders.BreakdownBuilder addUndividedRow(int titleRes, @Nullable String value) {
            return this.addDividedRow(this.context.getString(titleRes), value, false);
        }

        private final BalanceTrailViewBuilders.BreakdownBuilder addSpacer(int heightDimenRes) {
            Space space = new Space(this.context);
            int height = context.getResources().getDimensionPixelOffset(heightDimenRes);
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the spacer spans the full width and
            // only its height, the dimension in whole pixels, adds space.
            space.setLayoutParams(new ViewGroup.LayoutParams(-1, height));
            this.addView((View) space);
            return this;
        }

        private final void addView(View view) {
            this.expandableContainer.addView(view);
        }

        public BreakdownBuilder(@NotNull Context context, @NotNull ExpandableContainerView expandableContainerView) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(expandableContainerView, "expandableContainerView");
            this.context = context;
            this.expandableContainer = expandableContainerView;
            // Empties the container, so rows from an earlier build, or from another builder on the
            // same container, are removed.
            this.expandableContainer.removeAllViews();
        }

        private final Context context;
        private final ExpandableContainerView expandableContainer;
    }

    public static final class ExpandableSectionBuilder {

        @NotNull
        public final BalanceTrailViewBuilders.ExpandableSectionBuilder setTitle(int titleRes) {
            this.expandableContainer.setTitle(titleRes);
            return this;
        }

        @NotNull
        public final BalanceTrailViewBuilders.ExpandableSectionBuilder addChild(@NotNull BalanceTrailViewBuilders.TransactionInfoRow infoRow) {
            Intrinsics.checkParameterIsNotNull(infoRow, "child");
            View view = infoRow.getView();
            // Rows whose value was blank have no view and are skipped.
            if (view != null) {
                this.expandableContainer.addView(view);
            }

            return this;
        }

        public ExpandableSectionBuilder(@NotNull  ExpandableContainerView expandableContainerView) {
            Intrinsics.checkParameterIsNotNull(expandableContainerView, "expandableContainerView");
            this.expandableContainer = expandableContainerView;
            // Clears the container the same way BreakdownBuilder does, so the title and rows set
            // afterwards are all it shows.
            this.expandableContainer.removeAllViews();
        }
         private final ExpandableContainerView expandableContainer;
    }

}
