/*
 * Click handler on the index title view that starts ValidatePhoneActivity, using the context the
 * title view was created with.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.view.View;

final class OpenPhoneValidateListener implements View.OnClickListener {
	final VTimeIndexTitleView titleView;
	
	OpenPhoneValidateListener(VTimeIndexTitleView titleView) {
		this.titleView = titleView;
	}

	@Override
	public final void onClick(View clickedView) {
		this.titleView.getContext().startActivity(new Intent(this.titleView.getContext(), ValidatePhoneActivity.class));
	}
}
