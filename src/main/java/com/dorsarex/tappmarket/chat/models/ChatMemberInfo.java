/*
 * Serializable summary of another chat member, built from an optional recent transaction, member
 * record and last sale. Each getter turns one part into a display value. A missing part yields
 * null for formatted strings and 0 for timestamps, so callers must handle both. LastSale and
 * RecentTransaction are non-static inner classes, so creating one needs an enclosing
 * ChatMemberInfo instance.
 */
package com.dorsarex.tappmarket.chat.models;

import com.dorsarex.tappmarket.money.Money;
import com.dorsarex.tappmarket.networkinvitation.models.Member;

import java.io.Serializable;

public class ChatMemberInfo implements Serializable {

    private RecentTransaction recentTransaction;
    private Member member;
    private LastSale lastSale;

    public ChatMemberInfo(RecentTransaction recentTransaction, Member member, LastSale lastSale) {
        this.recentTransaction = recentTransaction;
        this.member = member;
        this.lastSale = lastSale;
    }

    /**
     * False when there is no recent transaction; otherwise compares the given id with the
     * transaction's sender only, never the recipient.
     */
    public boolean isFromUser(long userId) {
        return recentTransaction != null
                && userId == recentTransaction.senderId;
    }

    public String getBalance() {
        // Null only when no member is set; with a member present, the formatting depends on the
        // member's balance object.
        return member == null ?
                null : member.getBalance().formattedBalance();
    }

    public String getLastSale() {
        // Formats the sale price with the sale's currency code through Money.formatAmount.
        return lastSale == null ?
                null : Money.formatAmount(lastSale.currency, lastSale.price);
    }

    public long getLastSaleCreatedAt() {
        // A value of 0 stands for no sale, so callers cannot tell it apart from a sale stamped at
        // 0.
        return lastSale == null ?
                0 : lastSale.createdAt;
    }

    public String getRecentTransaction() {
        return recentTransaction == null ?
                null : Money.formatAmount(recentTransaction.currency, recentTransaction.amount);
    }

    public long getRecentTransactionCreatedAt() {
        // Returns 0 when there is no transaction, matching getLastSaleCreatedAt.
        return recentTransaction == null ?
                0 : recentTransaction.createdAt;
    }

    public class LastSale implements Serializable {
        private long price;
        private String currency;
        private long createdAt;

        public LastSale(long price, String currency, long createdAt) {
            this.price = price;
            this.currency = currency;
            this.createdAt = createdAt;
        }
    }

    public class RecentTransaction implements Serializable {
        private long senderId;
        private long recipientId;
        private long amount;
        private String currency;
        private long createdAt;

        public RecentTransaction(long senderId, long recipientId, long amount, String currency, long createdAt) {
            this.senderId = senderId;
            this.recipientId = recipientId;
            this.amount = amount;
            this.currency = currency;
            this.createdAt = createdAt;
        }
    }

}
