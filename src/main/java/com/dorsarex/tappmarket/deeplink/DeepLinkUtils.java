/*
 * Provides stateless static helpers that read a deep-link Uri. resolveDestination maps a link to a
 * destination name by substring checks on the full link text. The other methods extract query
 * parameters, numeric ids from path segments, a product tab index and a promo code. getIdentifier
 * combines several of them in a fixed priority order.
 */
package com.dorsarex.tappmarket.deeplink;

import android.content.Context;
import android.net.Uri;
import android.net.UrlQuerySanitizer;

import com.dorsarex.tappmarket.R;

import java.util.List;

public class DeepLinkUtils {

    /**
     * "scheme" holds the authority and "host" holds the whole link text, as the names stand.
     * Checks run top to bottom and the first match wins, so a more specific substring must stay
     * above any shorter one it contains. For example, ".../app/messages-chat" gives MessagesChat
     * only because it is tested before "/app/messages".
     */
    public static String resolveDestination(Context context, Uri uri){

        String destination;

        String scheme = uri.getAuthority();
        String host = uri.toString();
        String pathNetwork = context.getString(R.string.deep_link_network_invitation);
        String pathPromoTopup = context.getString(R.string.deep_link_host_promo);
        String pathDefault = context.getString(R.string.deep_link_host);

        // The promo resource is matched against the whole link before the authority is checked, so
        // a link containing it gives DepositRedeem whatever its authority.
        if (host.contains(pathPromoTopup)) {
            return "DepositRedeem";
        } else if (scheme.equals(pathDefault) || scheme.equals(pathNetwork)) {
            if (host.contains("/app/signin")) {
                return "SignIn";
            } else if (host.contains("/app/register")) {
                return "Registration";
            } else if (host.contains("/app/become-agent")) {
                return "BecomeAgent";
            } else if (host.contains("/app/top-up-promo")) {
                // The three top-up checks go from most to least specific: ".../app/top-up/send/5"
                // gives DepositTransfer, and ".../app/top-up" gives DepositDeposit.
                return "DepositRedeem";
            } else if (host.contains("/app/top-up/send")) {
                return "DepositTransfer";
            } else if (host.contains("/app/top-up")) {
                return "DepositDeposit";
            } else if (host.contains("/app/products/category")) {
                // "/app/products/category" must precede "/app/products/", because a category link
                // also contains the shorter substring.
                return "Category";
            } else if (host.contains("/app/products/")) {
                return "Product";
            } else if (host.contains("app/inv/n/")
                    || host.contains("app/networks/invitation/")
                    || host.contains("/n/")) {
                return "NetworkInvitation";
            } else if (host.contains("app/market?q=")) {
                return "Search";
            } else if (host.contains("app/my-sales")) {
                return "PaymentHistory";
            } else if (host.contains("/app/location/my")) {
                return "LocationMy";
            } else if (host.contains("/app/location/map")) {
                return "LocationMap";
            } else if (host.contains("/app/user-profiles/me")) {
                return "UserProfile";
            } else if (host.contains("/app/feedback")) {
                return "Support";
            } else if (host.contains("/app/notifications")) {
                return "Notifications";
            } else if (host.contains("/app/messages-chat")) {
                return "MessagesChat";
            } else if (host.contains("/app/messages-support")) {
                return "MessagesSupport";
            } else if (host.contains("/app/messages")) {
                return "Messages";
            } else if (host.contains("/app/network")) {
                // Network is reached only by links that are not network invitations. For example,
                // ".../app/networks/invitation/7" was already caught above.
                return "Network";
            } else {
                // Undefined here means the authority was known but no path matched.
                destination = "Undefined";
            }
        } else {
            // Undefined here means the authority matched neither resource.
            destination = "Undefined";
        }
        return destination;
    }

    /**
     * The identifier is chosen in priority order: the "v" parameter, then the "q" parameter, then
     * a numeric second-last segment, then a numeric last segment. For example,
     * ".../products/42/details" gives "42" from the parent, and ".../products/42" gives "42" from
     * the last segment, because "products" is not numeric.
     */
    static String getIdentifier(Uri url) {
        if (DeepLinkUtils.getVersion(url) != null) {
            return getVersion(url);
        } else if (DeepLinkUtils.getQuery(url) != null) {
            return getQuery(url);
        } else {
            if (getParentId(url) != null) {
                return getParentId(url) + "";
            } else if (DeepLinkUtils.getLastSegmentId(url) != null) {
                return getLastSegmentId(url) + "";
            } else {
                return null;
            }
        }
    }

    /**
     * A null Uri gives null. Unregistered parameters are allowed so that any name can be read, and
     * an absent parameter gives null.
     */
    private static String getQueryParam(Uri url, String parameter) {
        if (url == null) {
            return null;
        }

        UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
        urlQuerySanitizer.setAllowUnregisteredParamaters(true);
        urlQuerySanitizer.parseUrl(url.toString());
        return urlQuerySanitizer.getValue(parameter);
    }

    public static String getCampaign(Uri url) {
        return getQueryParam(url, "campaign");
    }

    public static String getVersion(Uri url) {
        return getQueryParam(url, "v");
    }

    public static String getQuery(Uri url) {
        return getQueryParam(url, "q");
    }

    /**
     * A missing second-last segment passes null to parseLong, which throws NumberFormatException,
     * so non-numeric and missing segments both give null.
     */
    public static Long getParentId(Uri url) {
        Long parentId = null;
        if (url != null) {
            try {
                parentId = Long.parseLong(getSecondLastSegment(url));
            } catch(NumberFormatException ex) {
                // segment is not a numeric id
            }
        }

        return parentId;
    }

    /**
     * The default tab is 1. For example, ".../products/42/sell" gives 2, ".../details" gives 0,
     * and any other or missing last segment, or a null Uri, gives 1.
     */
    public static int getProductTab(Uri url) {
        int tab = 1;
        if (url != null) {
            String lastSegment = readLastSegment(url);
            if("details".equals(lastSegment)) {
                tab = 0;
            } else if ("sell".equals(lastSegment)) {
                tab = 2;
            }
        }
        return tab;
    }

    /**
     * A last segment that is missing, non-numeric or outside the long range gives null.
     */
    public static Long getLastSegmentId(Uri uri) {
        Long id = null;
        if (uri != null) {
            try {
                id = Long.parseLong(readLastSegment(uri));
            } catch (NumberFormatException ex) {
                // segment is not a numeric id
            }
        }
        return id;
    }

    /**
     * The promo code of a top-up link: its "code" parameter, else a last path segment that follows
     * the promo path (for example .../top-up-promo/ABC123 gives "ABC123"). Null for a null Uri or a
     * link without a code.
     */
    public static String getDepositCode(Uri uri) {
        if (uri == null) {
            return null;
        }
        String code = getQueryParam(uri, "code");
        if (code != null) {
            return code;
        }
        // Any last segment other than the literal "top-up-promo" is returned, whatever comes
        // before it. For example, ".../app/top-up-promo" gives null and ".../app/x/ABC" gives
        // "ABC".
        String lastSegment = readLastSegment(uri);
        return lastSegment == null || "top-up-promo".equals(lastSegment) ? null : lastSegment;
    }

    public static String getLastSegment(Uri uri) {
        return (uri == null ? null : readLastSegment(uri));
    }

    /**
     * For the segments [app, products, 42], this returns "products". Fewer than two segments gives
     * null.
     */
    private static String getSecondLastSegment(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return (segments.isEmpty() ? null :
                (segments.size() >= 2 ? segments.get(segments.size() - 2) : null));
    }

    /**
     * Uri.getLastPathSegment returns null when the path has no segments, and callers above handle
     * that null.
     */
    private static String readLastSegment(Uri uri) {
        return uri.getLastPathSegment();
    }
}
