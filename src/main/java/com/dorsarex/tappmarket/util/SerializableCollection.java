/*
 * Wraps a collection of Serializable items so it can go where a Serializable is needed; it keeps
 * the given reference as is.
 */
package com.dorsarex.tappmarket.util;

import java.io.Serializable;
import java.util.Collection;

public class SerializableCollection implements Serializable {
    private final Collection<? extends Serializable> items;

    public SerializableCollection(Collection<? extends Serializable> items) {
        this.items = items;
    }

    public Collection<? extends Serializable> getItems() {
        return items;
    }
}
