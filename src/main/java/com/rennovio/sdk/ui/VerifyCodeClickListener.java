/*
 * Validates the form on a tap. The trimmed phone number needs at least 11 characters and the code
 * must not be empty; each failure shows its own toast. When both pass, verifyCode is called with
 * them. Unlike the send button, sendEnabled is not checked.
 */
package com.rennovio.sdk.ui;

import android.text.TextUtils;
import android.view.View;

final class VerifyCodeClickListener
    implements View.OnClickListener
{

    final ValidatePhoneActivity activity;

    VerifyCodeClickListener(ValidatePhoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        String phone = activity.phoneInput.getText().toString().trim();
        if(phone.length() < 11)
        {
            activity.showToast("\u624B\u673A\u53F7\u7801\u4F4D\u6570\u4E0D\u5BF9");
        } else
        {
            String code = activity.codeInput.getText().toString().trim();
            if(TextUtils.isEmpty(code))
            {
                activity.showToast("\u8BF7\u8F93\u5165\u9A8C\u8BC1\u7801");
            } else
            {
                activity.verifyCode(phone, code);
            }
        }
    }
}
