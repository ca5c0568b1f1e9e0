/*
 * One route option in a search result: an id, a duration string, a total and a processing fee, and
 * the Steps that make it up, kept in list order.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;
import java.util.List;

public class Route implements Serializable {

    private String duration;
    private String id;
    /**
     * total and processingFee are primitive longs, so absent values read as 0, and total is stored
     * as given rather than summed from the steps.
     */
    private long total;
    private long processingFee;
    private List<Step> steps;

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public long getProcessingFee() {
        return processingFee;
    }

    /**
     * Returns the stored list itself, which is null if never set.
     */
    public List<Step> getSteps() {
        return steps;
    }

    public long getTotal() {
        return total;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProcessingFee(long processingFee) {
        this.processingFee = processingFee;
    }

    public void setSteps(List<Step> steps) {
        this.steps = steps;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
