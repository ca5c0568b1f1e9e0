/*
 * List adapter for contacts, with an invite button on each row and a text watcher that filters the
 * list as the user types. A click disables the button, marks the contact invited and passes the
 * contact to the action given at construction. getView restores the button state from that flag
 * whenever a row is bound or recycled.
 */
package com.dorsarex.tappmarket.networkinvitation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorsarex.tappmarket.R;

import java.util.List;

import rx.functions.Action1;

public class NetworkInvitationAdapter extends ArrayAdapter<NetworkContact> {
    /**
     * Called once per click, with the contact that was just marked invited.
     */
    private final Action1<NetworkContact> onInviteClick;
    private TextWatcher textWatcher;

    final int layoutResource;

    public NetworkInvitationAdapter(Context context, int resource, int textViewResourceId, List<NetworkContact> objects, Action1<NetworkContact> clickAction) {
        super(context, resource, textViewResourceId, objects);
        layoutResource = resource;
        onInviteClick = clickAction;

    }

    /**
     * Creates the watcher on the first call and returns that same instance on every later call.
     */
    public TextWatcher getTextWatcher(){
        if(textWatcher == null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Do nothing
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // ArrayAdapter's filter runs asynchronously and matches against each item's
                    // toString.
                    NetworkInvitationAdapter.this.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Do nothing
                }
            };
        }
        return textWatcher;
    }

    void handleInviteClick(Button button, NetworkContact contact, View v) {
        // Disabling the button before the callback stops a second click from inviting the same
        // contact again.
        button.setEnabled(false);
        // The flag outlives the view, so the row stays disabled after it scrolls away and back.
        contact.invited = true;
        onInviteClick.call(contact);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; otherwise the recycled view's children
        // are rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        }

        final NetworkContact contact = getItem(position);

        TextView name = (TextView) convertView.findViewById(R.id.contact_display_name);
        name.setText(contact.name);

        TextView phoneNumber = (TextView) convertView.findViewById(R.id.contact_phone_number);
        phoneNumber.setText(contact.phoneNumber);

        final Button button = (Button)convertView.findViewById(R.id.invite_button);
        // Must be set on every bind, because a recycled row may still show the disabled button of
        // an invited contact.
        button.setEnabled(!contact.invited);
        // A fresh listener on each bind ties the click to this position's contact, not to the
        // contact the recycled row last showed.
        button.setOnClickListener(InviteClickListener.create(this, button, contact));

        return convertView;
    }
}
