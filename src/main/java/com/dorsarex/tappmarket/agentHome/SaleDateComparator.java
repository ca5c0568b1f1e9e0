/*
 * Comparator that orders the fragment's daily sale nodes before charting.
 */
package com.dorsarex.tappmarket.agentHome;

import com.dorsarex.tappmarket.agentHome.models.SaleNode;

import java.util.Comparator;

// Orders sale nodes by sale date, newest first
public final class SaleDateComparator implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        // Arguments are swapped; a node with a null date sorts after dated nodes.
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable)((SaleNode)second).getSaleDate(), (Comparable)((SaleNode)first).getSaleDate());
    }
}
