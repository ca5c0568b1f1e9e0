package com.dorsarex.tappmarket.busTickets.models;

import java.io.Serializable;

/**
 * The "details" object of a bus inquiry response. Nothing in the app reads it, so it declares no
 * fields and Gson skips its content; it stays Serializable because the response travels in a
 * Bundle.
 */
public class Details implements Serializable {
}
