/*
 * ButterKnife's ViewBinder entry for AgentFieldsFragment. Each bind call builds a new
 * AgentFieldsViewBinder, and that same object is returned as the Unbinder.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binder for AgentFieldsFragment that hands the target, finder and source to AgentFieldsViewBinder.
 */
public final class AgentFieldsFragment_ViewBinder implements ViewBinder<AgentFieldsFragment> {
  @Override
  public Unbinder bind(Finder finder, AgentFieldsFragment target, Object source) {
    return new AgentFieldsViewBinder<>(target, finder, source);
  }
}
