package com.rennovio.sdk.ui;

import android.content.DialogInterface;

final class FinishOnClickListener
    implements DialogInterface.OnClickListener
{

    final ValidatePhoneCallback callback;

    FinishOnClickListener(ValidatePhoneCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The validation activity closes once the success dialog is acknowledged, whatever the
        // button index is.
        callback.activity.finish();
    }
}
