package com.rennovio.sdk.ui;

import com.rennovio.sdk.ui.ApiClient.ApiCallback;
import com.rennovio.sdk.ui.HttpExecutor.ApiResponse;
import com.rennovio.sdk.ui.HttpExecutor.ResultStatus;

final class SendCodeCallback extends ApiCallback
{

    final ValidatePhoneActivity activity;

    SendCodeCallback(ValidatePhoneActivity validatephoneactivity)
    {
        activity = validatephoneactivity;
    }

    @Override
    public final void onStart()
    {
        activity.hideProgress();
    }

    @Override
    public final void onSuccess(ApiResponse apiresponse)
    {
        // The countdown starts only on server-reported success; otherwise the server's msg is
        // shown.
        if(!apiresponse.isSuccess())
        {
            String s = apiresponse.data.getString("msg");
            activity.showToast(s);
        } else
        {
            activity.startCountdown();
        }
    }

    @Override
    public final void onFailure(ResultStatus resultstatus, String s)
    {
        // Only NORMAL failures show their message; other statuses stay silent.
        if(resultstatus == ResultStatus.NORMAL)
            activity.showToast(s);
    }
}
