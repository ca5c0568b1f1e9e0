/*
 * Represents a transaction-type filter as a fixed type string. Each nested subclass hard-codes one
 * value, such as "all" or "code-redeem", and getType returns it. The class holds no other state
 * and does not override equals. Two filters of the same subclass carry equal strings but compare
 * unequal unless they are the same object, so callers should compare getType() values.
 */
package com.dorsarex.tappmarket.balanceTrail;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class TransactionFilter implements Serializable {

    @NotNull
    private final String type;

    /**
     * Reached only through the public marker constructor, because the class is abstract and every
     * subclass passes null as the marker.
     */
    private TransactionFilter(@NotNull String type) {
        super();
        this.type = type;
    }

    public TransactionFilter(@NotNull String type, DefaultConstructorMarker marker) {
        this(type);
    }

    @NotNull
    public final String getType() {
        return this.type;
    }


    public static final class AllFilter extends TransactionFilter {
        public AllFilter() {
            super("all", null);
        }
    }

    public static final class SaleFilter extends TransactionFilter {
        public SaleFilter() {
            super("sale", null);
        }
    }

    public static final class BalanceTransferFilter extends TransactionFilter {
        public BalanceTransferFilter() {
            super("balance-transfer", null);
        }
    }

    public static final class BillingFilter extends TransactionFilter {
        public BillingFilter() {
            super("billing", null);
        }
    }

    public static final class DepositFilter extends TransactionFilter {
        public DepositFilter() {
            super("deposit", null);
        }
    }

    public static final class CodeRedeemFilter extends TransactionFilter {
        public CodeRedeemFilter() {
            super("code-redeem", null);
        }
    }

    public static final class RefundFilter extends TransactionFilter {
        public RefundFilter() {
            super("refund", null);
        }

    }

    public static final class CommissionFilter extends TransactionFilter {

        public CommissionFilter() {
            super("commission", null);
        }

    }

}
