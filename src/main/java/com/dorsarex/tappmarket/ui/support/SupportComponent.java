/*
 * Declares no members; SupportComponentImpl carries the inject method and all the wiring.
 */
package com.dorsarex.tappmarket.ui.support;

interface SupportComponent {
}
