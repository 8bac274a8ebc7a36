package com.rennovio.sdk.ui;

import android.content.DialogInterface;

final class FinishOnClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final ValidatePhoneCallback callback;

    FinishOnClickListener(ValidatePhoneCallback validatephonecallback)
    {
        callback = validatephonecallback;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The validation activity closes once the success dialog is acknowledged, whatever the
        // button index i is.
        callback.activity.finish();
    }
}
