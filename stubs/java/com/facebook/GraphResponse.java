/* Stand-in for the Facebook SDK's GraphResponse (see FacebookSdk.java). */
package com.facebook;

public class GraphResponse {
}
