/*
 * Exposes one eagerly created SharedInstance through the static SHARED constant.
 */
package com.dorsarex.tappmarket.network;

public class SharedInstance {

  public static final SharedInstance SHARED = new SharedInstance();
}
