package com.dorsarex.tappmarket.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.models.support.SupportInstruction;

import java.text.DecimalFormat;
import java.util.List;

public class StringUtils {
    /**
     * Find the Levenshtein distance between two Strings.
     *
     * <p>This is the number of changes needed to change one String into
     * another, where each change is a single character modification (deletion,
     * insertion or substitution).</p>
     *
     * <pre>
     * StringUtils.levenshteinDistance(null, *)             = IllegalArgumentException
     * StringUtils.levenshteinDistance(*, null)             = IllegalArgumentException
     * StringUtils.levenshteinDistance("","")               = 0
     * StringUtils.levenshteinDistance("","a")              = 1
     * StringUtils.levenshteinDistance("aaapppp", "")       = 7
     * StringUtils.levenshteinDistance("frog", "fog")       = 1
     * StringUtils.levenshteinDistance("fly", "ant")        = 3
     * StringUtils.levenshteinDistance("elephant", "hippo") = 7
     * StringUtils.levenshteinDistance("hippo", "elephant") = 7
     * StringUtils.levenshteinDistance("hippo", "zzzzzzzz") = 8
     * StringUtils.levenshteinDistance("hello", "hallo")    = 1
     * </pre>
     *
     * @param s  the first String, must not be null
     * @param t  the second String, must not be null
     * @return result distance
     * @throws IllegalArgumentException if either String input {@code null}
     */
    public static int levenshteinDistance(String s, String t) {
        // Checked first so a null never reaches length().
        if (s == null || t == null) {
            throw new IllegalArgumentException("Strings must not be null");
        }

        // Only two rows of the cost matrix are kept, each sized by the shorter string.

        int n = s.length(); // length of s
        int m = t.length(); // length of t

        if (n == 0) {
            return m;
        } else if (m == 0) {
            return n;
        }

        // After the swap s is the shorter string, so the two rows hold min(n, m) + 1 entries.
        if (n > m) {
            // swap the input strings to consume less memory
            String tmp = s;
            s = t;
            t = tmp;
            n = m;
            m = t.length();
        }

        // indexes into strings s and t
        int i; // iterates through s
        int j; // iterates through t

        int[] p = new int[n + 1]; // 'previous' cost array, horizontally
        int[] d = new int[n + 1]; // cost array, horizontally
        int[] _d; // placeholder to assist in swapping p and d

        // initialize cost array
        for (i = 0; i <= n; ++i)  {
            // Row zero: turning the first i chars of s into an empty string takes i deletions.
            p[i] = i;
        }

        for (j = 1; j <= m; ++j) {
            char t_j = t.charAt(j - 1); // jth character of t
            // Column zero: j insertions turn an empty prefix into the first j chars of t.
            d[0] = j;

            for (i = 1; i <= n; ++i) {
                int costDiff = s.charAt(i - 1) == t_j
                               ? 0
                               : 1;

                // minimum of cell to the left + 1, to the top + 1, diagonally left and up +cost
                d[i] = Math.min(Math.min(d[i - 1] + 1, p[i] + 1),  p[i - 1] + costDiff);
            }

            // copy current distance counts to 'previous row' distance counts
            _d = p;
            p = d;
            d = _d;
        }

        // our last action in the above loop was to switch d and p, so p now actually has the distance
        return p[n];
    }

    /**
     * Build terms of service and privacy policy link text.
     *
     * @return HTML text with the links, or null if there are no URLs
     */
    public static Spanned buildTermsText(Resources resources, SupportInstruction instruction) {
        final String termsOfServiceUrl = instruction.getTermsOfServiceUrl();
        final String privacyPolictyUrl = instruction.getPrivacyPolictyUrl();

        // Returns null only when both URLs are missing; with one present it is used for both
        // links.
        if (termsOfServiceUrl != null || privacyPolictyUrl != null) {
            // We have at least one URL. The other URL defaults to the same one.
            String defaultUrl = termsOfServiceUrl == null
                ? privacyPolictyUrl
                : termsOfServiceUrl;

            final String termsOfServiceUrlFinal = defaultUrl;
            final String privacyPolicyUrlFinal = privacyPolictyUrl == null
                ? defaultUrl
                : privacyPolictyUrl;

            // Build URL string
            final String termsText = resources.getString(R.string.terms_of_service_privacy_policy)
                .replace("{terms_of_service}", termsOfServiceUrlFinal)
                .replace("{privacy_policy}", privacyPolicyUrlFinal);

            // Below N only the one-argument fromHtml exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(termsText, Html.FROM_HTML_MODE_COMPACT);
            }

            // Else just call deprecated method
            return Html.fromHtml(termsText);
        }

        // No URLs
        return null;
    }

    /**
     * Create a percentage string using current locale
     *
     * @param percent percent to convert to a string
     * @return percentage string
     */
    public static String formatPercent(float percent) {
        // Don't specify locale to use the native default
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(percent) + "%";
    }

    /**
     * Join list items with the given separator
     *
     * @param separator separator placed between items
     * @param items items to join
     * @return joined string
     */
    public static <T> String joinWithSeparator(String separator, List<T> items) {
        // Empty list gives "" directly, so the substring call below always has a leading separator
        // to strip.
        if (items.isEmpty()) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        for (T item : items) {
            // A null item throws NullPointerException here.
            b.append(separator).append(item.toString());
        }
        return b.toString().substring(separator.length()); // Remove first occurrence of separator
    }

    /**
     * Joins strings to a bulleted list
     *
     * @param strings strings to join
     * @return bulleted list of given strings
     */
    public static String toBulletList(List<String> strings) {
        StringBuilder builder = new StringBuilder();
        int remaining = strings.size();
        for (String str : strings) {
            builder.append("\u2022 ").append(str);
            // remaining is 1 only for the last element, so no trailing newline; an empty list
            // yields "".
            if (remaining-- != 1) {
                // Not last
                builder.append("\n");
            }
        }
        return builder.toString();
    }

    /**
     * Copies given string to a clipboard
     *
     * @param context context
     * @param text text to copy
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is used both as the clip label and as its content.
        ClipData clip = ClipData.newPlainText(text, text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Check if the given string is empty, or contains only white-space characters.
     *
     * @param s string to test
     * @return true if string is blank or null
     */
    public static boolean isBlank(String s) {
        // trim() strips only chars up to U+0020, so other Unicode spaces count as content.
        return s == null || s.trim().equals("");
    }

    /**
     * Trim the given string to remove leading and trailing whitespace. If string is null,
     * this method will return null.
     *
     * @param nullableString a string to trim
     * @return a trimmed string or null
     */
    public static String trimOrNull(String nullableString) {
        return nullableString != null
                ? nullableString.trim()
                : null;
    }

}
