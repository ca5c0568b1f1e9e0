/*
 * Converts between relationship keys, their positions in beneficiary_relationship_keys, and the
 * display values at the same positions in beneficiary_relationship_values. Both arrays must line
 * up entry by entry. An unknown key or an out-of-range index falls back to position 0 rather than
 * failing.
 */
package com.dorsarex.tappmarket.ui.aceInsurance;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;

public class BeneficiaryRelationshipMapper {

    /**
     * relationship must be non-null. A key that is not found also returns 0, so callers cannot
     * tell it apart from the first key.
     */
    public static int indexOfRelationship(Resources resources, String relationship) {
        int index = 0;
        String[] keys = resources.getStringArray(R.array.beneficiary_relationship_keys);
        for (int i = 0; i < keys.length; i++) {
            if (relationship.equals(keys[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Any index below 0 or at or past the array length returns the first key, for example -1.
     */
    public static String relationshipKeyAt(Resources resources, int index) {
        String[] keys = resources.getStringArray(R.array.beneficiary_relationship_keys);
        if(index >= 0 && index < keys.length) {
            return keys[index];
        } else {
            return keys[0];
        }
    }

    /**
     * A null key returns null. Otherwise the key's position picks the value, and values[0] is used
     * if the values array is shorter than that position.
     */
    public static String relationshipValueFor(Resources resources, String key) {
        String value = null;
        if(key != null) {
            int index = indexOfRelationship(resources, key);
            String[] values = resources.getStringArray(R.array.beneficiary_relationship_values);
            if (index >= 0 && index < values.length) {
                value = values[index];
            } else {
                value = values[0];
            }
        }
        return value;
    }
}
