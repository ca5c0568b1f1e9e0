/*
 * Holds the base URL and file name from which Network builds its background image URL.
 */
package com.dorsarex.tappmarket.networkinvitation.models;

import java.io.Serializable;

public class NetworkImageResource implements Serializable {
    public String baseUrl;
    public String backgroundImageName;
}
