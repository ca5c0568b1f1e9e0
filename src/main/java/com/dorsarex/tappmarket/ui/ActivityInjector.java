/*
 * Narrows Dagger's MembersInjector to BaseTopLevelActivity, redeclaring injectMembers with that
 * type for components to implement.
 */
package com.dorsarex.tappmarket.ui;

import dagger.MembersInjector;

/**
 * Fills the injected fields of a top-level activity.
 */
public interface ActivityInjector extends MembersInjector<BaseTopLevelActivity> {

    @Override
    void injectMembers(BaseTopLevelActivity instance);
}
