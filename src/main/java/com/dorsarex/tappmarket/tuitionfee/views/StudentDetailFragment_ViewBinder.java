/*
 * ButterKnife entry point for StudentDetailFragment; it returns a StudentDetailFragmentUnbinder
 * built from the target, finder and source.
 */
package com.dorsarex.tappmarket.tuitionfee.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StudentDetailFragment_ViewBinder implements ViewBinder<StudentDetailFragment> {
  @Override
  public Unbinder bind(Finder finder, StudentDetailFragment target, Object source) {
    return new StudentDetailFragmentUnbinder<>(target, finder, source);
  }
}
