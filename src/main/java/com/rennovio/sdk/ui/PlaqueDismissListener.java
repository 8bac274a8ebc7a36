/*
 * Close control of the plaque dialog. It dismisses the dialog only if the dialog exists and is
 * showing, so an early or repeated click does nothing.
 */
package com.rennovio.sdk.ui;

import android.view.View;

final class PlaqueDismissListener implements View.OnClickListener {
	final TablePlaqueDialog dialog;

	PlaqueDismissListener(TablePlaqueDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		if (this.dialog.dialog != null && this.dialog.dialog.isShowing()) {
			this.dialog.dialog.dismiss();
		}	
	}

}
