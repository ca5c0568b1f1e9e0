/*
 * Butter Knife view binder for EditTextDialogFragment; bind returns a new
 * EditTextDialogFragmentBinding built from the target, the finder and the source.
 */
package com.dorsarex.tappmarket.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EditTextDialogFragment_ViewBinder implements ViewBinder<EditTextDialogFragment> {
  @Override public Unbinder bind(Finder finder, EditTextDialogFragment target, Object source) {
    return new EditTextDialogFragmentBinding<>(target, finder, source);
  }
}
