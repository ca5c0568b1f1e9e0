/*
 * Injection entry point that fills a BaseTuitionFragment's dependencies; DaggerTuitionComponent
 * implements it.
 */
package com.dorsarex.tappmarket.tuitionfee;

import com.dorsarex.tappmarket.tuitionfee.views.BaseTuitionFragment;

public interface TuitionComponent {
    void inject(BaseTuitionFragment fragment);
}
