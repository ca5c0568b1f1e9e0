/*
 * ButterKnife's ViewBinder entry for AgentFormFragment. Each bind call creates a new
 * AgentFormViewBinder, which also serves as the returned Unbinder.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for AgentFormFragment that hands the target, finder and source to AgentFormViewBinder.
 */
public final class AgentFormFragment_ViewBinder implements ViewBinder<AgentFormFragment> {
  @Override
  public Unbinder bind(Finder finder, AgentFormFragment target, Object source) {
    return new AgentFormViewBinder<>(target, finder, source);
  }
}
