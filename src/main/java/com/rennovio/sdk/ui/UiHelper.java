/*
 * Static builders shared by the SDK's screens. They build a dialog builder themed by platform
 * version, a dotted page-indicator bitmap, labels, titles and one-pixel divider lines. Other
 * helpers add query parameters, split query strings, open a WebActivity for a path carrying the
 * session's userid, and show toasts only on the main thread.
 */
package com.rennovio.sdk.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Static helpers for dialogs, views and URLs. Sizes from dpToPx and the page indicator scale by
 * UiConfig.density.
 */
final class UiHelper {
	
	/**
	 * 根据不同平台加载对话框样式
	 */
	public static AlertDialog.Builder createDialogBuilder(Context context) {
		AlertDialog.Builder dialogBuilder = null;
		if (context == null) {
			dialogBuilder = null;
		}
		else if (context instanceof Activity) {
			Activity activity = (Activity)context;
			// An embedded child activity is replaced by its parent, so the dialog attaches to the
			// top-level window.
			activity = activity.getParent() == null ? activity
					: activity.getParent();
			// The Builder constructor that takes a theme id exists only from Honeycomb (API 11)
			// on; older versions get the default theme.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				int style = ResourceIds.styleId(context,"VTime.AppDialog");
				dialogBuilder = new AlertDialog.Builder(activity, style);
			}
			else {
				dialogBuilder = new AlertDialog.Builder(activity);
			}
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			int style = ResourceIds.styleId(context,"VTime.AppDialog");
			dialogBuilder = new AlertDialog.Builder(context, style);
		}
		else {
			dialogBuilder = new AlertDialog.Builder(context);
		}
		return dialogBuilder;
	}

	/**
	 * 生成分页器
	 */
	protected static Bitmap createPageIndicator(int count, int position) {
		// A count of zero or less is treated as 1, and a single page gets no bitmap, so callers
		// must handle null.
		if (count <= 0) {
			count = 1;
		}
		Bitmap bitmap = null;
		if (count == 1) {
			bitmap = null;
		}
		else {
			float circleSize = 5F * UiConfig.density;
			float spaceSize = 18F * UiConfig.density;
			// With density 1 and count 3 the width is round(5*3 + 2*18) = 51 px and the height
			// is round(5.5) = 6 px.
			int bitmapWidth = Math.round(circleSize * count + (count - 1) * spaceSize);
			int bitmapHeight = Math.round(circleSize + 0.5F);
			bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			paint.setStyle(Paint.Style.FILL);
			// Dot i is centred at x = r + i*(size+space). At density 1 the centres are 2.5, 25.5
			// and 48.5. A position outside 0..count-1 leaves every dot grey.
			for (int i = 0; i < count; i++) {
				if (i == position) {//白点
					paint.setColor(Color.WHITE);
					canvas.drawCircle(circleSize / 2 + i * (circleSize + spaceSize), circleSize / 2, circleSize / 2, paint);
				} else {//灰点
					paint.setColor(Color.LTGRAY);
					canvas.drawCircle(circleSize / 2 + i * (circleSize + spaceSize), circleSize / 2, circleSize / 2, paint);
				}
			}
		}
		return bitmap;
	}

	//生成标签视图
	protected static TextView createLabel(Context context, String text, int color) {
		TextView labelView = new TextView(context);
		labelView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		labelView.setSingleLine();
		labelView.setText(text);
		labelView.setTextColor(color);
		labelView.setTextSize(14F);
		return labelView;
	}
	
	//获取url地址
	protected static String appendParams(String str, Map<String, String> vtimeParams){
		String result = "";
		// Uses & when str already has a query and ? otherwise, so a/b?x=1 becomes
		// a/b?x=1&vtime_params=...
		if(str.contains("?")){
			result = str+"&";
		}else{
			result = str+"?";
		}
		// All the params go into one vtime_params value, serialised as a JSON object and
		// URL-encoded as UTF-8. For example, {"a":"1"} becomes %7B%22a%22%3A%221%22%7D.
		JSONObject jsonObject = new JSONObject(vtimeParams);
		try {
			return result + "vtime_params=" + URLEncoder.encode(jsonObject.toString(),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if UTF-8 is unsupported; the URL then ends with the bare separator.
		return result;
	}
	
	//解析参数
	protected static HashMap<String, String> parseQuery(String str, String patternStr){
		HashMap<String, String> map = new HashMap<String, String>();
		// patternStr is a regular expression, so metacharacters such as ? must be escaped.
		String[] arr = str.split(patternStr);
		for (String string : arr) {
			// A limit of 2 keeps any further = signs in the value, so a=b=c gives key a and value
			// b=c. A piece without = is skipped, and a repeated key keeps its last value.
			String[] arr2 = string.split("=", 2);
			if (arr2 == null | arr2.length != 2) {
				continue;
			}
			map.put(arr2[0], arr2[1]);
		}
		return map;
	}
	
	//String类型网页
	protected static void openWebPage(Activity activity, String urlPath, HashMap<String, String> params){
		if (params == null) {
			params = new LinkedHashMap<String, String>();
		}
		// Overwrites any userid already in params and changes the caller's map; userInfo must
		// already be set.
		params.put("userid", UserSession.getInstance().userInfo.getString("userid"));
		
		Intent intent = new Intent(activity, WebActivity.class);
		intent.putExtra("url",VTimeSDKManager.getIntence(activity).apiClient.buildUrl(urlPath, params));
		activity.startActivity(intent);
	}
	
	//提示
	protected static void showToast(Context context, String msg) {
		// A call from any other thread shows nothing.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	//生成水平线
	protected static LinearLayout createHorizontalLine(Context context) {
		LinearLayout horizontalLine = new LinearLayout(context);
		horizontalLine.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1));
		horizontalLine.setBackgroundColor(0xffa6a6a6);
		return horizontalLine;
	}
	
	//标题视图
	protected static TextView createTitleView(Context context, String title){
		TextView titleTextView = new TextView(context);
		titleTextView.setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		titleTextView.setTextColor(0xFF000000);
		titleTextView.setTextSize(14);
		titleTextView.setSingleLine();
		titleTextView.setText(title);
		return titleTextView;
	}
	
	//分隔线
	protected static LinearLayout createSeparatorLine(Context context){
		LinearLayout separatorLine = new LinearLayout(context);
		LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 1);
		separatorLine.setLayoutParams(params);
		separatorLine.setBackgroundColor(0xffa6a6a6);
		return separatorLine;
	}
	
	//生成垂直线
	protected static LinearLayout createVerticalLine(Context context){
		LinearLayout verticalLine = new LinearLayout(context);
		LayoutParams params = new LinearLayout.LayoutParams(
				1, LayoutParams.MATCH_PARENT);
		verticalLine.setLayoutParams(params);
		verticalLine.setBackgroundColor(0xffa6a6a6);
		return verticalLine;
	}
	
	//创建带有padding的水平布局
	protected static LinearLayout createPaddedRow(Context context){
		LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				UiHelper.dpToPx(44));
		LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setPadding(dpToPx(16), 0, dpToPx(16), 0);
		rowLayout.setLayoutParams(params);
		rowLayout.setGravity(Gravity.CENTER_VERTICAL);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		return rowLayout;
	}

	//像素转换
	public static int dpToPx(float dpSize) {
		// Adding 0.5 before truncating rounds positive sizes to the nearest pixel: 1.5 dp at
		// density 1.5 is 2.25 + 0.5 = 2.75, which gives 2 px.
		return (int)(dpSize * UiConfig.density + 0.5f);
	}
}
