/*
 * Keeps the ids of read announcements as one string set in a private SharedPreferences file, under
 * a key that matches the file's name. markViewedAndCountUnread sets each announcement's viewed
 * flag from that set and rewrites the set to hold only this list's already-read ids. markRead and
 * markAllRead add ids, and hasUnread only reads. Only markViewedAndCountUnread reaches the
 * preferences through TappMarketApplication's context; the other methods take a Context.
 */
package com.dorsarex.tappmarket.ui.notifications;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsarex.tappmarket.application.TappMarketApplication;
import com.dorsarex.tappmarket.models.notification.AnnouncementNotification;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnnouncementReadStore {
    /**
     * Returns how many items are missing from the stored set. Example: with {a, b, c} stored and a
     * list [a, d], a is marked viewed and d unviewed, the method returns 1, and the stored set
     * becomes {a}. An empty list clears the set and returns 0.
     */
    public static int markViewedAndCountUnread(List<AnnouncementNotification> announcementList) {
        int unreadCount = 0;
        Set<String> alreadyReadIds = new HashSet<>();
        SharedPreferences readPreferences = TappMarketApplication.getAppContext()
                .getSharedPreferences("notifications-already-read", Context.MODE_PRIVATE);

        // This set is only read; the set written back is the new alreadyReadIds.
        Set<String> tmpList = readPreferences.getStringSet(
                "notifications-already-read",
                new HashSet<>());

        for (AnnouncementNotification item : announcementList) {
            if (tmpList.contains(item.id)) {
                item.setViewed(true);
                alreadyReadIds.add(item.id);

            } else {
                item.setViewed(false);
                unreadCount++;
            }
        }

        // apply updates the in-memory preferences at once and writes to disk in the background.
        readPreferences.edit().putStringSet("notifications-already-read", alreadyReadIds).apply();
        return unreadCount;
    }

    private static SharedPreferences getReadPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(
                "notifications-already-read",
                Context.MODE_PRIVATE);
    }

    static void markRead(Context context, String announcementToMarkId) {
        SharedPreferences readPreferences = getReadPreferences(context);
        addReadId(readPreferences, announcementToMarkId);
    }

    /**
     * A null or empty list leaves the store untouched. Otherwise each id gets its own read, copy
     * and write, and since apply updates the in-memory values at once, each pass sees the ids
     * added before it.
     */
    static void markAllRead(Context context, List<AnnouncementNotification> announcementToMarkList) {
        if (announcementToMarkList == null || announcementToMarkList.isEmpty()) {
            return;
        }

        SharedPreferences readPreferences = getReadPreferences(context);
        for (AnnouncementNotification announcement : announcementToMarkList) {
            addReadId(readPreferences, announcement.id);
        }
    }

    private static void addReadId(SharedPreferences readPreferences, String id) {
        // Copies the stored set instead of adding to it in place, because SharedPreferences does
        // not allow changes to the set it returns. An id already present is left as it is.
        Set<String> tmpList = new HashSet<>();
        tmpList.addAll(readPreferences.getStringSet(
                "notifications-already-read",
                new HashSet<>()));
        tmpList.add(id);
        readPreferences.edit().putStringSet("notifications-already-read", tmpList).apply();
    }

    /**
     * Stops at the first id missing from the stored set; an empty list gives false.
     */
    static boolean hasUnread(Context context, List<AnnouncementNotification> announcements) {
        boolean hasUnread = false;
        SharedPreferences preferences = getReadPreferences(context);
        for (AnnouncementNotification announcement : announcements) {
            if (isUnread(preferences, announcement.id)) {
                hasUnread = true;
                break;
            }
        }
        return hasUnread;
    }

    private static boolean isUnread(SharedPreferences readPreferences, String id) {
        Set<String> tmpList = readPreferences.getStringSet(
                "notifications-already-read",
                new HashSet<>());

        return !tmpList.contains(id);
    }
}
