/*
 * Handles a tap on the send button. While sendEnabled is set, a trimmed phone number of at least
 * 11 characters goes to sendCode, and a shorter one shows a toast.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class SendCodeClickListener
    implements View.OnClickListener
{

    final ValidatePhoneActivity activity;

    SendCodeClickListener(ValidatePhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        if(activity.sendEnabled)
        {
            String phone = activity.phoneInput.getText().toString().trim();
            if(phone.length() < 11)
            {
                activity.showToast("\u624B\u673A\u53F7\u7801\u4F4D\u6570\u4E0D\u5BF9");
            } else
            {
                activity.sendCode(phone);
            }
        }
    }
}
