/*
 * Generic immutable pair and triple holders with null-aware equality through the shared equal
 * helper. DateRange.DatePair is a same-shaped subclass of the outer pair, and DepositOptions
 * extends it with a third value. Because equals compares exact runtime classes, an outer DatePair
 * never equals a DateRange.DatePair, even with the same parts.
 */
package com.dorsarex.tappmarket.util;

import java.io.Serializable;

/**
 * Small immutable value holders that Rx steps use to pass two or three results on together, e.g.
 * the start and end of a date range, or a result with the user it belongs to. Equal when their
 * parts are equal.
 */
public final class DateRangeUtils {

    private DateRangeUtils() {
    }

    public static class DatePair<A, B> implements Serializable {
        private final A first;
        private final B second;

        public DatePair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        public A first() {
            return first;
        }

        public B second() {
            return second;
        }

        public A getFirst() {
            return first;
        }

        public B getSecond() {
            return second;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // getClass instead of instanceof keeps equals symmetric across the subclasses: a pair
            // and a triple with the same first two parts are unequal.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            DatePair<?, ?> other = (DatePair<?, ?>) o;
            return equal(first, other.first) && equal(second, other.second);
        }

        @Override
        public int hashCode() {
            // Computes 31 * hash(first) + hash(second), where null counts as 0. For example,
            // hashes 2 and 5 give 67. Equal pairs therefore always get equal hashes.
            return 31 * (first == null ? 0 : first.hashCode()) + (second == null ? 0 : second.hashCode());
        }

        @Override
        public String toString() {
            return "(" + first + ", " + second + ")";
        }
    }

    public static final class DateRange {

        private DateRange() {
        }

        /**
         * Inside DateRange this name shadows the outer DatePair, so DepositOptions below extends
         * this subclass, not DateRangeUtils.DatePair directly.
         */
        public static class DatePair<A, B> extends DateRangeUtils.DatePair<A, B> {
            public DatePair(A first, B second) {
                super(first, second);
            }
        }

        public static class DepositOptions<A, B, C> extends DatePair<A, B> {
            private final C third;

            public DepositOptions(A first, B second, C third) {
                super(first, second);
                this.third = third;
            }

            public C third() {
                return third;
            }

            public C getThird() {
                return third;
            }

            @Override
            public boolean equals(Object o) {
                // The cast runs only after super.equals has confirmed that o has the same runtime
                // class, so it cannot fail.
                return super.equals(o) && equal(third, ((DepositOptions<?, ?, ?>) o).third);
            }

            @Override
            public int hashCode() {
                // Extends the pair hash with the same multiplier: a pair hash of 67 and a third
                // hash of 1 give 31 * 67 + 1 = 2078.
                return 31 * super.hashCode() + (third == null ? 0 : third.hashCode());
            }

            @Override
            public String toString() {
                return "(" + first() + ", " + second() + ", " + third + ")";
            }
        }
    }

    /**
     * Null-safe comparison used by both equals methods. Two nulls are equal; a null and a non-null
     * are not.
     */
    static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
