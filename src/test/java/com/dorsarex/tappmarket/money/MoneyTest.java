/*
 * Pins Money's conversions between whole and minor units and its formatting for IDR, PHP and VND.
 * The class fixes the default locale to US around all tests, because grouping and decimal
 * separators follow the default locale, and restores the previous one afterwards.
 */
package com.dorsarex.tappmarket.money;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** Money's rules: minor units for PHP only, and each currency's symbol, sign and fraction digits. */
public class MoneyTest {
    /**
     * Holds the default locale found before the class ran, so restoreLocale can put it back for
     * later test classes.
     */
    private static Locale previous;

    @BeforeClass
    public static void usLocale() {
        previous = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @AfterClass
    public static void restoreLocale() {
        Locale.setDefault(previous);
    }

    @Test
    public void typedAmountsKeepWholeUnits() {
        // IDR keeps whole units as minor units: 12345 stays 12345, and 1500000 stays 1500000.
        assertEquals(12345, Money.decimalToMinorUnits("IDR", new BigDecimal("12345")));
        assertEquals(1500000, Money.decimalToMinorUnits("IDR", new BigDecimal("1500000")));
        // PHP uses hundredths: 12.34 becomes 1234, 50 whole becomes 5000, and 5000 minor becomes
        // 50 again; IDR 50 stays 50.
        assertEquals(1234, Money.decimalToMinorUnits("PHP", new BigDecimal("12.34")));
        assertEquals(5000, Money.wholeToMinorUnits("PHP", 50));
        assertEquals(50, Money.minorToWholeUnits("PHP", 5000));
        assertEquals(50, Money.wholeToMinorUnits("IDR", 50));
    }

    @Test
    public void formatsEachCurrency() {
        // The plain format puts a no-break space after the rupiah symbol, while the labeled format
        // uses an ordinary space.
        assertEquals("Rp\u00A012,345", Money.formatAmount("IDR", 12345));
        assertEquals("Rp 12,345", Money.formatLabeledAmount("IDR", 12345));
        // 12345 PHP minor units show as 123.45, with the peso sign and no space; the labeled form
        // writes PhP instead of the sign.
        assertEquals("\u20B1123.45", Money.formatAmount("PHP", 12345));
        assertEquals("PhP123.45", Money.formatLabeledAmount("PHP", 12345));
        // The dong sign follows the amount instead of leading it.
        assertEquals("12,345\u20AB", Money.formatAmount("VND", 12345));
        // The signed format shows + for positive amounts as well as - for negative ones.
        assertEquals("+Rp\u00A05,000", Money.formatSignedAmount("IDR", 5000));
        assertEquals("-Rp\u00A05,000", Money.formatSignedAmount("IDR", -5000));
        // formatMinorAmount drops the fraction, so 12345 PHP shows as 123 and not 123.45.
        assertEquals("\u20B1123", Money.formatMinorAmount("PHP", 12345));
        // formatDisplay shows a negative amount without its sign.
        assertEquals("Rp\u00A05,000", new Money(-5000, Currency.getInstance("IDR")).formatDisplay());
    }
}
