/*
 * Looks up resource ids by name in the context's own package. This lets the UI refer to drawables,
 * styles, views and colors without compiled R constants.
 */
package com.rennovio.sdk.ui;

import android.content.Context;

final class ResourceIds {
	/**
	 * getIdentifier returns 0 when no resource has that name and type, so the host app must define
	 * every name that is used.
	 */
	public static int drawableId(Context ctx, String id) {
		return ctx.getResources().getIdentifier(id, "drawable", ctx.getPackageName());
	}

	public static int styleId(Context ctx, String id) {
		return ctx.getResources().getIdentifier(id, "style", ctx.getPackageName());
	}

	public static int viewId(Context ctx, String id) {
		return ctx.getResources().getIdentifier(id, "id", ctx.getPackageName());
	}

	public static int colorId(Context ctx, String id) {
		return ctx.getResources().getIdentifier(id, "color", ctx.getPackageName());
	}
}
