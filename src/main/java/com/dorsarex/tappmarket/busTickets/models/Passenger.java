/*
 * Plain mutable bean with a getter and setter per field. Every field is a boxed or reference type,
 * so a field that was never set reads as null rather than a default value.
 */
package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;

/**
 * One traveller of a bus booking: salutation and name as typed into the passenger forms. The id
 * is only a local index into the form list and is cleared before the passengers are sent, so Gson
 * leaves it out of the payment request.
 */
public class Passenger implements Serializable {

    /**
     * Boxed Integer so it can hold null, which is the state it must be in before sending.
     */
    private Integer id;
    private String title;
    private String firstName;
    private String lastName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
