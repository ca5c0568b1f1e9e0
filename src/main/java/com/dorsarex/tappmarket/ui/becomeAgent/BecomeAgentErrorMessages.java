/*
 * Turns an ApiException into one user-facing string. A bad request becomes a header line plus a
 * bullet list of hints for the fields the server rejected, and a conflict becomes the reserved
 * email-or-phone message. Any other error is left to ErrorMessageResolver. getFieldHint maps the
 * server's field names to the form's hint strings.
 */
package com.dorsarex.tappmarket.ui.becomeAgent;

import android.content.res.Resources;

import com.dorsarex.tappmarket.R;
import com.dorsarex.tappmarket.errors.ApiException;
import com.dorsarex.tappmarket.errors.ErrorMessageResolver;
import com.dorsarex.tappmarket.models.error.BadRequestError;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BecomeAgentErrorMessages {
    public static String getErrorMessage(Resources resources, ApiException apiException) {
        if (apiException.isBadRequest()) {
            BadRequestError badRequestError = apiException.parseErrorBody(BadRequestError.class);
            // When the error body does not parse into a BadRequestError, the list stays empty, so
            // the header is still returned, with an empty list passed to toBulletList.
            List fields = badRequestError == null ? new ArrayList() : badRequestError.errorDetails.fields;
            List arrayList = new ArrayList();
            Iterator it = fields.iterator();
            // Hints keep the server's field order; for example fields "name" and "region" give the
            // name hint and then the region hint. An unknown name yields null, and that null is
            // still added.
            while (it.hasNext()) {
                arrayList.add(getFieldHint(resources, (String) it.next()));
            }
            return resources.getString(R.string.fragment_agent_form_field_errors_header) + "\n" + StringUtils.toBulletList(arrayList);
        }
        // Conflict is checked only after bad request, so a response matching both would get the
        // field list, not the reserved message.
        return apiException.isConflict() ? resources.getString(R.string.controller_register_user_error_email_address_or_phone_number_reserved) : ErrorMessageResolver.getMessage(resources, apiException);
    }

    /**
     * Matching is exact and case-sensitive, so "Name" or any unlisted name returns null, and a
     * null name throws NullPointerException from the string switch. Note that "mobile-number" maps
     * to a caption string rather than a hint.
     */
    public static String getFieldHint(Resources resources, String name) {
        String string;
        string = null;
        switch (name) {
            case "region":
                string = resources.getString(R.string.fragment_agent_form_region_hint);
                break;
                case "mobile-number":
                string = resources.getString(R.string.fragment_agent_form_mobile_number_caption);
                break;
                case "date-of-birth":
                string = resources.getString(R.string.fragment_agent_form_date_of_birth_hint);
                break;
                case "name":
                string = resources.getString(R.string.fragment_agent_form_name_hint);
                break;
                case "email-address":
                string = resources.getString(R.string.fragment_agent_form_email_address_hint);
                break;
                case "business-name":
                string = resources.getString(R.string.fragment_agent_form_business_name_hint);
                break;
        }
        return string;
    }
}
