/*
 * Turns a list of support channels into an ordered list of sections for a support screen, each
 * holding rows with a click and a long-click action. addAllChannels is the entry point: it filters
 * the channels by their kind string, then appends URL, phone, per-account messaging, email,
 * version, terms of service and privacy policy sections in that order. A long click on any channel
 * row copies its content to the clipboard and shows a toast. Messaging rows get
 * BaseImClickListener subclasses, which choose between a store listing, a direct intent, a chooser
 * and a copied-content toast. The activity given to the constructor is the context every row
 * action uses.
 */
package com.dorsarex.tappmarket.ui.support.models;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.support.SupportInstruction;
import com.dorsarex.tappmarket.util.AppInfoUtils;
import com.dorsarex.tappmarket.util.PhoneIntents;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * A collection of sections built from the support channels and the app info
 *
 */
public class SupportSections extends LinkedList<Section> {
    /**
     * Package names used both to check whether a messaging app is installed and to build its store
     * listing address.
     */
    private static final String FACEBOOK_PACKAGE_NAME = "com.facebook.orca";
    private static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    private static final String SKYPE_PACKAGE_NAME = "com.skype.raider";
    private static final String YAHOO_PACKAGE_NAME = "com.yahoo.mobile.client.android.im";
    private static final String VIBER_PACKAGE_NAME = "com.viber.voip";
    /**
     * Explicit activity of that package, targeted directly by ViberClickListener instead of
     * letting the system resolve an action.
     */
    private static final String VIBER_CLASS_NAME = "com.viber.voip.WelcomeActivity";
    private static final String TELEGRAM_PACKAGE_NAME = "org.telegram.messenger";

    /**
     * Kind strings matched exactly, case-sensitive, against SupportChannel.getKind(); a channel
     * whose kind matches none of them is never shown.
     */
    private static final String KIND_URL = "url";
    private static final String KIND_PHONE = "phone";
    private static final String KIND_FACEBOOK = "fb-messenger";
    private static final String KIND_SKYPE = "skype";
    private static final String KIND_EMAIL = "email";
    private static final String KIND_VIBER = "viber";
    private static final String KIND_TELEGRAM = "telegram";
    private static final String KIND_YAHOO = "yahoo-messenger";
    private static final String KIND_WHATSAPP = "whatsapp";
    private static final String KIND_PRIVACY_POLICY = "privacy-policy";
    private static final String KIND_TERMS_OF_SERVICE = "terms-of-service";


    /**
     * Context for starting activities, reading strings and showing toasts in every row built here.
     */
    private FragmentActivity activity;
    /**
     * Click counter for the version row; it is shared by the one version row and reset after each
     * fifth click.
     */
    private int numberOfClicks = 0;

    public SupportSections(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds a section with the url channels
     */
    private void addUrlsSection(List<SupportInstruction.SupportChannel> urlChannels) {
        // The caller always passes a list from getChannelsByKind, which is never null, so a
        // section is appended even when it holds no rows.
        if (urlChannels != null) {
            // The anonymous subclass uses an instance initializer, so the rows are added while the
            // Section is being constructed, before it is appended to this list.
            Section urlsSection = new Section(R.drawable.ic_web_black_24dp) {
                {
                    for (SupportInstruction.SupportChannel supportChannel : urlChannels) {
                        // Title is the label, description is the address with its scheme removed;
                        // https is stripped first, so a content starting with https shows only
                        // host and path.
                        add(new Row(supportChannel.getLabel(),
                                supportChannel.getContent().replace("https://", "").replace("http://", ""),
                                view -> openUrl(supportChannel, view),
                                getCopyLongCLickListener(activity, supportChannel.getContent())));
                    }
                }

                /**
                 * opens the url
                 */
                void openUrl(SupportInstruction.SupportChannel supportChannel, View view) {
                    // Parses the full, unstripped content, so the scheme the server sent decides
                    // which app handles it.
                    activity.startActivity(PhoneIntents.createViewIntent(Uri.parse(supportChannel.getContent())));

                }
            };
            // One section holds all URL rows, in the order they appear in the channel list.
            add(urlsSection);
        }
    }

    /**
     * adds the phone numbers for display
     */
    private void addPhoneNumbersSection(List<SupportInstruction.SupportChannel> phoneChannels) {
        if (phoneChannels != null) {
            Section phoneSection = new Section(R.drawable.ic_phone_black_24dp) {
                {
                    for (SupportInstruction.SupportChannel supportChannel : phoneChannels) {
                        // PhoneRow passes the number as the row title and the label as its
                        // description, the reverse of the URL rows.
                        add(new PhoneRow(activity, supportChannel.getContent(), supportChannel.getLabel(), getCopyLongCLickListener(activity, supportChannel.getContent())));
                    }
                }
            };
            add(phoneSection);
        }
    }

    /**
     * adds one section per instant messaging account
     */
    private void addInstantMessagingSection(List<SupportInstruction.SupportChannel> imChannels) {
        if (imChannels != null) {
            // Unlike the other kinds, each messaging channel gets its own section so that each can
            // carry the icon of its own kind.
            for (SupportInstruction.SupportChannel supportChannel : imChannels) {
                Section messengersSection = new Section(getInstantMessagingIcon(supportChannel.getKind())) {
                    {
                        // Title is the account name and description is the label; the click
                        // listener depends on the kind through getImClickListener.
                        add(new Row(supportChannel.getContent(), supportChannel.getLabel(), getImClickListener(activity, supportChannel.getKind(), supportChannel.getContent()),
                                getCopyLongCLickListener(activity, supportChannel.getContent())));
                    }
                };
                add(messengersSection);
            }
        }
    }

    /**
     * adds the email addresses
     */
    private void addEmailSection(List<SupportInstruction.SupportChannel> emailChannels) {
        if (emailChannels != null) {
            Section emailSection = new Section(R.drawable.ic_email_24dp) {
                {
                    for (SupportInstruction.SupportChannel supportChannel : emailChannels) {
                        // Title is the address, description the label; the click opens a compose
                        // screen addressed to it.
                        add(new Row(supportChannel.getContent(), supportChannel.getLabel(), view -> sendEmail(supportChannel.getContent(), view), getCopyLongCLickListener(activity, supportChannel.getContent())));
                    }
                }

                /**
                 * opens Compose message editor window
                 */
                void sendEmail(String recipient, View view) {
                    // ACTION_SENDTO with a mailto URI only matches email apps; if none is
                    // installed the exception is swallowed and the click does nothing visible.
                    try {
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipient));
                        activity.startActivity(emailIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        //too bad, no email app
                    }
                }
            };
            add(emailSection);
        }
    }


    /**
     * Adds the application version row
     */
    private void addAppInfoSection() {
        // Icon 0 means the section has no drawable, as Section documents.
        Section about = new Section(0) {
            {
                // The title is a formatted string holding the app version name; the row has no
                // description and no long-click action.
                add(new Row(activity.getString(R.string.fragment_support_version, AppInfoUtils.getVersionName(activity)),
                        null,
                        new View.OnClickListener() { // Click on the about section to show the developer build number
                            @Override
                            public void onClick(View view) {
                                // Counts clicks on this row: the fifth click shows the build toast
                                // and resets the count, so the toast appears again on the tenth,
                                // fifteenth and so on.
                                numberOfClicks++;
                                if (numberOfClicks == 5) {
                                    Toast.makeText(activity, "Build number: 2548", Toast.LENGTH_SHORT).show();
                                    numberOfClicks = 0;
                                }
                            }
                        },
                        null));
            }
        };

        add(about);

    }

    /**
     * Common information display for both terms of service and privacy policy
     *
     * @param title display name of the terms
     * @param url   link to the terms
     */
    private void addTermsAndPolicies(final int title, final String url) {

        // Shared by terms of service and privacy policy; each call appends a separate one-row
        // section with no icon and no long-click action.
        Section privacyPolicy = new Section(0) {
            {
                add(new Row(activity.getString(title), null, view -> openTerms(url, view), null));
            }

            void openTerms(String url, View view) {
                // The URL comes from the first channel of the matching kind and is opened with a
                // view intent.
                activity.startActivity(PhoneIntents.createViewIntent(Uri.parse(url)));
            }
        };
        add(privacyPolicy);

    }


    /**
     * Returns the channels of the given kind
     *
     * @param channelKind channel type
     */
    private List<SupportInstruction.SupportChannel> getChannelsByKind(List<SupportInstruction.SupportChannel> data, String channelKind) {
        // Chosen by Java overload resolution whenever exactly one kind is passed, since the
        // non-varargs method wins over the varargs one. The data list must not be null;
        // addAllChannels checks that before any call.
        List<SupportInstruction.SupportChannel> list = new ArrayList<>();
        for (SupportInstruction.SupportChannel item : data) {
            // Calling equals on the constant side means a channel with a null kind is skipped
            // instead of throwing.
            if (channelKind.equals(item.getKind())) {
                list.add(item);
            }
        }
        return list;
    }

    //Returns the channels whose kind is any of the given kinds
    private List<SupportInstruction.SupportChannel> getChannelsByKind(List<SupportInstruction.SupportChannel> data, String... channelKinds) {
        List<SupportInstruction.SupportChannel> list = new ArrayList<>();
        // The kinds are copied into a collection so that contains can test each channel, keeping
        // the result in input order rather than grouping by kind.
        Collection collection = new ArrayList<>();
        Collections.addAll(collection, channelKinds);
        for (SupportInstruction.SupportChannel item : data) {
            if (collection.contains(item.getKind())) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Formats the copied-content message with the copied text and shows it for the long toast
     * duration.
     */
    private static Toast getCopiedToast(Context context, String text) {
        return Toast.makeText(context, context.getString(R.string.fragment_support_im_username_has_been_copied, text), Toast.LENGTH_LONG);
    }

    /**
     * Accepts a long click on an item, and then copies the value to clipboard
     */
    private View.OnLongClickListener getCopyLongCLickListener(Context context, String content) {
        // Returning true marks the long click as handled, so the view does not go on to treat it
        // as a plain click.
        return view -> {
            StringUtils.copyToClipboard(context, content);
            getCopiedToast(context, content).show();
            return true;
        };
    }

    /**
     * Only called with kinds from the messaging filter in addAllChannels, so the switch always
     * matches one of its six cases; any other kind would leave the listener null.
     */
    private BaseImClickListener getImClickListener(FragmentActivity activity, String kind, String content) {
        BaseImClickListener listener = null;
        switch (kind) {
            case KIND_FACEBOOK:
                // No scheme is set, so the URI is built from the account name alone.
                listener = new MessengerClickListener.MessengerRequestBuilder()
                        .setTarget(content)
                        .setAction(Intent.ACTION_VIEW)
                        .setPackageName(FACEBOOK_PACKAGE_NAME)
                        .setPreferApp(true)
                        .build(activity);
                break;
            case KIND_WHATSAPP:
                // No action is set, so MessengerClickListener falls back to ACTION_SENDTO with an
                // sms URI limited to the given package.
                listener = new MessengerClickListener.MessengerRequestBuilder()
                        .setScheme("sms:")
                        .setTarget(content)
                        .setPackageName(WHATSAPP_PACKAGE_NAME)
                        .setPreferApp(true)
                        .build(activity);
                break;
            case KIND_SKYPE:
                listener = new MessengerClickListener.MessengerRequestBuilder()
                        .setScheme("skype:")
                        .setTarget(content)
                        .setAction(Intent.ACTION_VIEW)
                        .setPackageName(SKYPE_PACKAGE_NAME)
                        .setPreferApp(true)
                        .build(activity);
                break;
            case KIND_VIBER:
                listener = new ViberClickListener(activity, content);
                break;
            case KIND_TELEGRAM:
                // An explicit URI replaces scheme plus target; spaces are removed from the account
                // name, so "my name" becomes "myname" in the path.
                listener = new MessengerClickListener.MessengerRequestBuilder()
                        .setUri(Uri.parse("https://telegram.me/"+content.replace(" ", "")))
                        .setAction(Intent.ACTION_VIEW)
                        .setPackageName(TELEGRAM_PACKAGE_NAME)
                        .setPreferApp(true)
                        .build(activity);

                break;
            case KIND_YAHOO:
                listener = new YahooClickListener(activity, content);
                break;
        }
        return listener;
    }

    /**
     * Maps each messaging kind to its icon; any unknown kind gets a generic message icon.
     */
    private int getInstantMessagingIcon(String channelKind) {
        int iconResId;
        switch (channelKind) {
            case KIND_VIBER:
                iconResId = R.drawable.ic_social_viber_black_24dp;
                break;
            case KIND_TELEGRAM:
                iconResId = R.drawable.ic_social_telegram_black_24dp;
                break;
            case KIND_FACEBOOK:
                iconResId = R.drawable.ic_social_facebook_messenger_black_24dp;
                break;
            case KIND_YAHOO:
                iconResId = R.drawable.ic_social_yahoo_black_24dp;
                break;
            case KIND_WHATSAPP:
                iconResId = R.drawable.ic_social_whatsapp_black_24dp;
                break;
            case KIND_SKYPE:
                iconResId = R.drawable.ic_social_skype_black_24dp;
                break;
            default:
                iconResId = R.drawable.ic_message_black_24dp;
        }
        return iconResId;
    }

    /**
     * adds a section for each kind of support channel
     */
    public void addAllChannels(List<SupportInstruction.SupportChannel> supportChannels) {

        //Make sure we have support channels to show
        if (supportChannels != null && !supportChannels.isEmpty()) {
            // Sections are appended in the order the screen lists them; reordering these calls
            // reorders the screen.
            addUrlsSection(getChannelsByKind(supportChannels, KIND_URL));
            addPhoneNumbersSection(getChannelsByKind(supportChannels, KIND_PHONE));
            // All six messaging kinds share one filter, so their rows keep the order of the
            // incoming channel list.
            addInstantMessagingSection(getChannelsByKind(supportChannels, KIND_WHATSAPP, KIND_YAHOO, KIND_VIBER, KIND_FACEBOOK, KIND_SKYPE, KIND_TELEGRAM));
            addEmailSection(getChannelsByKind(supportChannels, KIND_EMAIL));
            // The version section is added only when there is at least one channel, because it
            // sits inside the non-empty check.
            addAppInfoSection();

            // Only the first channel of this kind is used; any further terms-of-service channels
            // are ignored.
            List<SupportInstruction.SupportChannel> tosChannels = getChannelsByKind(supportChannels, KIND_TERMS_OF_SERVICE);
            if (tosChannels.size() > 0)
                addTermsAndPolicies(R.string.terms_of_service, tosChannels.get(0).getContent());

            // Same rule as above: only the first privacy-policy channel becomes a row.
            List<SupportInstruction.SupportChannel> ppChannels = getChannelsByKind(supportChannels, KIND_PRIVACY_POLICY);
            if (ppChannels.size() > 0)
                addTermsAndPolicies(R.string.privacy_policy, ppChannels.get(0).getContent());

        }
    }

    /**
     * Opens Viber for the number, or its store listing when Viber is not installed
     *
     */
    private static class ViberClickListener extends SupportSections.BaseImClickListener {


        /**
         * Phone number for the account; it is copied to the clipboard and sent as a tel URI.
         */
        final String packageText;

        ViberClickListener(FragmentActivity activity, String text) {
            super(activity);
            packageText = text;
        }

        @Override
        public void onClick(View view) {
            //First check if not installed
            if (!AppInfoUtils.isPackageInstalled(VIBER_PACKAGE_NAME)) {
                // When the app is missing, the click goes to its store listing and nothing is
                // copied.
                openStoreListing(VIBER_PACKAGE_NAME);
            } else {
                // The number is copied before launching, so it is still on the clipboard if the
                // launch fails.
                StringUtils.copyToClipboard(activity, packageText);
                Intent mIntent = new Intent(Intent.ACTION_VIEW);
                mIntent.setClassName(VIBER_PACKAGE_NAME, VIBER_CLASS_NAME);
                // For content "+1555" the data becomes "tel:+1555", addressed to the explicit
                // activity.
                mIntent.setData(Uri.parse("tel:" + packageText));

                // Checks that the explicit activity accepts this intent, so a missing or renamed
                // activity falls back to the toast instead of throwing on startActivity.
                List<ResolveInfo> activities = activity.getPackageManager()
                        .queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);

                if (activities.size() > 0) {
                    activity.startActivity(mIntent);
                } else {
                    getCopiedToast(activity, packageText).show();
                }
            }
        }
    }

    private static class YahooClickListener extends BaseImClickListener {
        private String text;

        YahooClickListener(FragmentActivity activity, String text) {
            super(activity);
            this.text = text;
        }

        @Override
        public void onClick(View view) {
            // Missing app leads to the store listing; otherwise the account name is copied and
            // announced before the app is launched without any account data.
            if (!AppInfoUtils.isPackageInstalled(YAHOO_PACKAGE_NAME)){
                openStoreListing(YAHOO_PACKAGE_NAME);
            } else {
                StringUtils.copyToClipboard(activity, text);
                getCopiedToast(activity, text).show();

                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity; then only the copy and toast happen.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(YAHOO_PACKAGE_NAME);
                if (intent != null) {
                    activity.startActivity(intent);
                }

            }

        }
    }

    /**
     * Click listener that opens a messenger with an intent set up by {@link MessengerRequestBuilder}
     */
    private static class MessengerClickListener extends BaseImClickListener {
        private String target;
        private String scheme;
        private String packageName;
        private String action;
        private Uri uri;
        private boolean preferApp;

        /**
         * Copies the builder state once; later changes to the builder do not affect this listener.
         */
        MessengerClickListener(FragmentActivity activity, MessengerRequestBuilder builder) {
            super(activity);
            this.packageName = builder.packageName;
            this.scheme = builder.scheme;
            this.target = builder.target;
            // When no action was set the listener uses ACTION_SENDTO.
            this.action = builder.action == null ? Intent.ACTION_SENDTO : builder.action;
            this.uri = builder.uri;

            this.preferApp = builder.preferApp;
        }

        @Override
        public void onClick(View view) {
            // The target is copied on every click, whichever branch follows, so the toast at the
            // end refers to content already on the clipboard.
            StringUtils.copyToClipboard(activity, target);
            // A null scheme becomes empty, so scheme plus target is just the target and never
            // starts with the text null.
            scheme = scheme == null ? "" : scheme;

            if (preferApp && !StringUtils.isBlank(packageName)) {
                openStoreListing(packageName);
            } else {
                boolean success = false;
                if (Intent.ACTION_VIEW.equals(action)) {
                    // An explicit URI from the builder wins; otherwise the URI is scheme plus
                    // target, for example "skype:" plus the account name.
                    Uri uri = this.uri != null ? this.uri : Uri.parse(scheme + target);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // resolveActivity returns null when no app handles the intent; starting it
                    // would then throw, so success stays false and the toast is shown.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                        success = true;
                    }
                } else if (AppInfoUtils.isPackageInstalled(packageName)) {
                    Intent intent = new Intent(action, Uri.parse(scheme + target));
                    if (packageName != null) {
                        intent.setPackage(packageName);
                    }
                    //check how many applications can handle our query
                    int appsNo = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
                    // Exactly one handler starts it directly; more than one shows a chooser; zero
                    // leaves success false.
                    if (appsNo == 1) {
                        activity.startActivity(intent);
                        success = true;
                    } else if (appsNo > 1) {
                        //show chooser
                        Intent chooser = Intent.createChooser(intent, null);
                        activity.startActivity(chooser);
                        success = true;
                    }
                }
                // Every failed path ends here, telling the user the content was copied so they can
                // paste it by hand.
                if (!success) {
                    getCopiedToast(activity, target).show();
                }
            }
        }

        /**
         * Fluent builder: each setter returns the same builder, and build hands its state to a new
         * listener. Unset strings stay null and preferApp defaults to false.
         */
        static class MessengerRequestBuilder {
            private String target;
            private String scheme;
            private String packageName;
            private String action;
            private Uri uri;

            private boolean preferApp = false;

            MessengerRequestBuilder setScheme(String scheme) {
                this.scheme = scheme;
                return this;
            }

            MessengerRequestBuilder setTarget(String target) {
                this.target = target;
                return this;
            }

            MessengerRequestBuilder setPackageName(String packageName) {
                this.packageName = packageName;
                return this;
            }

            MessengerRequestBuilder setAction(String action) {
                this.action = action;
                return this;
            }

            MessengerRequestBuilder setUri(Uri uri) {
                this.uri = uri;
                return this;
            }

            MessengerRequestBuilder setPreferApp(boolean preferApp) {
                this.preferApp = preferApp;
                return this;
            }

            MessengerClickListener build(FragmentActivity activity) {
                return new MessengerClickListener(activity, this);
            }
        }
    }

    /**
     * Base of the instant messaging click listeners
     */
    private abstract static class BaseImClickListener implements View.OnClickListener {

        /**
         * Activity used to start intents, read the package manager and show toasts in every
         * subclass.
         */
        protected FragmentActivity activity;

        BaseImClickListener(FragmentActivity activity) {
            this.activity = activity;
        }

        void openStoreListing(String packageName) {
            // The package name becomes the id query parameter of the store details page, opened
            // with a plain view intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            activity.startActivity(intent);
        }
    }

}
