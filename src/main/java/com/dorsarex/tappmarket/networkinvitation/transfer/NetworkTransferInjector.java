/*
 * Lets a dependency graph fill NetworkTransferActivity's injected fields.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

interface NetworkTransferInjector {

    void inject(NetworkTransferActivity transferActivity);
}
