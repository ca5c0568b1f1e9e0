/*
 * Wraps a single QR identifier string so it can be passed around as a serializable value.
 */
package com.dorsarex.tappmarket.models.products;

import java.io.Serializable;

public class QrId implements Serializable {
    private final String id;

    public QrId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
