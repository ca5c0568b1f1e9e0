/*
 * Each subtype fixes one style resource, read as styleRes; LightTheme, the only subtype, uses the
 * app's dialog style.
 */
package com.dorsarex.tappmarket.ui.calendarView.model

import android.support.annotation.StyleRes
import com.dorsarex.tappmarket.R
import java.io.Serializable

/**
 * Activity theme the calendar window is created with; applied before the content view is set.
 */
sealed class BaseTheme(@StyleRes val styleRes: Int) : Serializable {
    class LightTheme : BaseTheme(R.style.Theme_AppTheme_Dialog)
}
