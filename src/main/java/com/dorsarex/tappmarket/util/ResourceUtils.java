/*
 * Resource helpers: they resolve the theme's selectable item background, convert dp to pixels, and
 * map exact screen densities to drawable folder names.
 */
package com.dorsarex.tappmarket.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.dorsarex.tappmarket.R;

public class ResourceUtils
{
	public static int getSelectableItemBackground(Context context)
	{
		int attributeId = R.attr.selectableItemBackground;
		TypedArray styled = null;
		try
		{
			// Resolves the attribute against the context's current theme.
			styled = context.obtainStyledAttributes(new int[] { attributeId });
			// Returns 0 when the theme does not define the attribute.
			return styled.getResourceId(0, 0);
		}
		finally
		{
			if (styled != null)
			{
				// TypedArrays are pooled, so they must be recycled, and the finally block also
				// runs after the return value has been computed.
				styled.recycle();
			}
		}
	}

	public static int dpToPx(Resources resources, int dp)
	{
		// Example: 16 dp at a density of 2.0 gives 32.0, and the cast truncates any fraction
		// rather than rounding.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
	}

	@Deprecated
	public static String getDensityFolder(Resources resources)
	{
		String density;
		// Only exact standard densities match, so in-between values such as 420 dpi fall through
		// to the default "hdpi".
		switch (resources.getDisplayMetrics().densityDpi)
		{
			case DisplayMetrics.DENSITY_MEDIUM:
				density = "mdpi";
				break;
			case DisplayMetrics.DENSITY_HIGH:
				density = "hdpi";
				break;
			case DisplayMetrics.DENSITY_XHIGH:
				density = "xhdpi";
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				density = "xxhdpi";
				break;
			case DisplayMetrics.DENSITY_XXXHIGH:
				density = "xxxhdpi";
				break;
			default:
				density = "hdpi";
		}
		return density;
	}
}
