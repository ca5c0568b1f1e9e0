/*
 * Callbacks that SupportPresenter invokes for the sending, failed and sent states.
 */
package com.dorsarex.tappmarket.ui.support;

import com.dorsarex.tappmarket.chat.models.SupportIssue;

interface SupportPresenterView {
    void showSending();

    void showSendFailed();

    void showIssue(SupportIssue issue);
}
