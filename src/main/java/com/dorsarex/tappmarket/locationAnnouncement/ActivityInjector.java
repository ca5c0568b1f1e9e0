/*
 * Declares the injection entry points, one overload for MyLocationActivity and one for
 * GetStartedActivity.
 */
package com.dorsarex.tappmarket.locationAnnouncement;

public interface ActivityInjector {
    void inject(MyLocationActivity activity);
    void inject(GetStartedActivity activity);
}
