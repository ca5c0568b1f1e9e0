/*
 * Declares field injection of a NetworkMemberActivity through one inject method.
 */
package com.dorsarex.tappmarket.networkinvitation;

interface NetworkMemberActivityComponent {
  void inject(NetworkMemberActivity networkMemberActivity);
}
