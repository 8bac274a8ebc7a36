/*
 * Lists the prizes a user has won or exchanged. Each row shows an image, name, coin amount, status
 * and time, plus a hidden panel with contact, phone, address and remark. onCreate posts command
 * "010102" with the user id and hands a PrizeListCallback2 the reply. refreshList attaches or
 * refreshes the adapter and switches the empty message. The adapter and PrizeItemClickListener2
 * both index UserSession's orders list, so that list must hold the rows in display order.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 奖品显示列表
 */
public final class PrizeListFragment2 extends Fragment {
	/**
	 * 列表视图
	 */
	ListView listView;

	/**
	 * 空显示
	 */
	TextView emptyView;

	/*
	 * (非 Javadoc) <p>Title: onCreate</p> <p>Description: 创建界面时获取订单信息</p>
	 * 
	 * @param savedInstanceState
	 * 
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// userInfo must already be in the session before this fragment is created, because its
		// user id is read here.
		HashMap<String, String> args = new LinkedHashMap<String, String>();
		args.put("userid", UserSession.getInstance().userInfo.getString("userid"));
		// The request goes out from onCreate, before any view exists; the callback gets this
		// fragment.
		VTimeSDKManager.getIntence(getActivity()).apiClient.postCommand("010102", args, new PrizeListCallback2(this));
	}

	/*
	 * (非 Javadoc) <p>Title: onCreateView</p> <p>Description: 显示奖品列表</p>
	 * 
	 * @param inflater
	 * 
	 * @param container
	 * 
	 * @param savedInstanceState
	 * 
	 * @return
	 * 
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.
	 * LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A RelativeLayout stacks the list and the empty message in the same space, and
		// refreshList decides whether the message shows.
		RelativeLayout useFrameLayout = new RelativeLayout(this.getActivity());
		useFrameLayout.setLayoutParams(
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		this.listView = new ListView(getActivity());
		this.listView.setLayoutParams(
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.listView.setAnimationCacheEnabled(false);
		this.listView.setCacheColorHint(Color.TRANSPARENT);
		this.listView.setBackgroundColor(Color.TRANSPARENT);
		// The divider drawable is removed and a 7dp divider height is set; with the side and
		// bottom padding, this spaces the white rows apart on the transparent background.
		this.listView.setDivider(null);
		this.listView.setDividerHeight(UiHelper.dpToPx(7));
		this.listView.setPadding(UiHelper.dpToPx(7), 0, UiHelper.dpToPx(7), UiHelper.dpToPx(7));
		this.listView.setOnItemClickListener(new PrizeItemClickListener2(this));

		this.emptyView = new TextView(getActivity());
		this.emptyView.setText("您还未曾获得任何奖品，赶快赚取V币，把心仪的奖品抱回家吧！");
		this.emptyView.setTextColor(UiConfig.accentColor);
		this.emptyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		this.emptyView.setGravity(Gravity.CENTER);
		// This padding is 15 raw pixels, not converted from dp like the other sizes in this file.
		this.emptyView.setPadding(15, 15, 15, 15);
		this.emptyView.setTextSize(14);
		// Starts hidden and stays so until refreshList finds no orders.
		this.emptyView.setVisibility(View.GONE);

		useFrameLayout.addView(this.listView);
		useFrameLayout.addView(this.emptyView);

		return useFrameLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 刷新列表
	 */
	public final void refreshList() {
		// Does nothing before onCreateView has created the list view. The first call creates and
		// sets a PrizeAdapter; later calls only tell the existing adapter to redraw from the
		// session's orders.
		if (this.listView != null) {
			BaseAdapter adapter = (BaseAdapter) this.listView.getAdapter();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			} else {
				adapter = new PrizeAdapter();
				this.listView.setAdapter(adapter);
			}
			// A null orders list and an empty one both show the message; any order hides it.
			if (UserSession.getInstance().orders != null
					&& UserSession.getInstance().orders.size() != 0) {
				this.emptyView.setVisibility(View.GONE);
			} else {
				this.emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 奖品显示适配器
	 */
	final class PrizeAdapter extends BaseAdapter {

		/**
		 * 构造函数
		 */
		PrizeAdapter() {
			super();
		}

		/*
		 * (非 Javadoc) <p>Title: getCount</p> <p>Description: 取得个数</p>
		 * 
		 * @return
		 * 
		 * @see android.widget.Adapter#getCount()
		 */
		@Override
		public final int getCount() {
			// No orders yet, as for a user who has won nothing, count as an empty list.
			return UserSession.getInstance().orders == null ? 0 : UserSession.getInstance().orders.size();
		}

		/*
		 * (非 Javadoc)
		 * 
		 * <p>Title: getItem</p>
		 * 
		 * <p>Description: 取得元素项</p>
		 * 
		 * @param position
		 * 
		 * @return
		 * 
		 * @see android.widget.Adapter#getItem(int)
		 */
		@Override
		public final Object getItem(int position) {
			return getPrize(position);
		}

		private final JsonDataMap getPrize(final int position) {
			// Reads straight from the session's orders with no null check; the list only asks for
			// positions below getCount, which is 0 when orders is null.
			return UserSession.getInstance().orders.get(position);
		}

		/*
		 * (非 Javadoc)
		 * 
		 * <p>Title: getItemId</p>
		 * 
		 * <p>Description: 取得元素ID</p>
		 * 
		 * @param position
		 * 
		 * @return
		 * 
		 * @see android.widget.Adapter#getItemId(int)
		 */
		@Override
		public final long getItemId(int position) {
			return position;
		}

		/*
		 * (非 Javadoc)
		 * 
		 * <p>Title: getView</p>
		 * 
		 * <p>Description: 显示元素</p>
		 * 
		 * @param position
		 * 
		 * @param convertView
		 * 
		 * @param parent
		 * 
		 * @return
		 * 
		 * @see android.widget.Adapter#getView(int, android.view.View,
		 * android.view.ViewGroup)
		 */
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// A new row is built only when there is no view to recycle. Its child views are kept
			// in a PrizeViewHolder stored as the row's tag, and every call then refills them from
			// the order at this position.
			PrizeViewHolder holder;
			JsonDataMap prize = getPrize(position);
			if (convertView == null) {
				holder = new PrizeViewHolder();

				Context context = PrizeListFragment2.this.getActivity();

				LinearLayout layout = new LinearLayout(context);
				layout.setLayoutParams(
						new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
				layout.setOrientation(LinearLayout.VERTICAL);
				// A white row background on the transparent list lets the 7dp gaps between rows
				// show through.
				layout.setBackgroundColor(Color.WHITE);

				// Top part: an 80dp row holding a 100 by 80dp box that centres the 70dp icon, then
				// a weighted text column with the name, the coin line and the time.
				LinearLayout topOneLayout = new LinearLayout(context);
				topOneLayout.setLayoutParams(
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(80)));
				topOneLayout.setOrientation(LinearLayout.HORIZONTAL);
				topOneLayout.setGravity(Gravity.CENTER_VERTICAL);

				LinearLayout topIconLayout = new LinearLayout(context);
				topIconLayout.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.dpToPx(100), UiHelper.dpToPx(80)));
				topIconLayout.setGravity(Gravity.CENTER);
				topIconLayout.setOrientation(LinearLayout.HORIZONTAL);

				holder.iconView = new ImageView(context);
				holder.iconView
						.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.dpToPx(70), UiHelper.dpToPx(70)));

				topIconLayout.addView(holder.iconView);

				LinearLayout topTwoLayout = new LinearLayout(context);
				topTwoLayout.setLayoutParams(
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(80), 1));
				topTwoLayout.setPadding(UiHelper.dpToPx(15), 0, 0, 0);
				topTwoLayout.setOrientation(LinearLayout.VERTICAL);

				// This one LayoutParams object, MATCH_PARENT high with weight 1, is shared by the
				// name, coin line, amount, status, time and the two contact cells below. Changing
				// it changes all of them.
				LinearLayout.LayoutParams topTwoLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

				holder.nameView = new TextView(context);
				holder.nameView.setLayoutParams(topTwoLayoutParams);
				holder.nameView.setGravity(Gravity.CENTER_VERTICAL);
				holder.nameView.setTextSize(16);
				holder.nameView.setTextColor(Color.BLACK);

				LinearLayout source = new LinearLayout(context);
				source.setGravity(Gravity.CENTER_VERTICAL);
				source.setOrientation(LinearLayout.HORIZONTAL);
				source.setLayoutParams(topTwoLayoutParams);

				ImageView userLogo = new ImageView(context);
				userLogo.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.dpToPx(16), UiHelper.dpToPx(16)));
				// The logo is looked up by resource name and drawn by ImageLoader tinted with the
				// accent color.
				Bitmap bitmap = BitmapFactory.decodeResource(PrizeListFragment2.this.getResources(),
						ResourceIds.drawableId(PrizeListFragment2.this.getActivity(), "vtime_logo_white"));
				ImageLoader.getInstance().displayTinted(userLogo, bitmap, UiConfig.accentColor,
						"vtime_logo_white");

				holder.vmoneyView = new TextView(context);
				holder.vmoneyView.setLayoutParams(topTwoLayoutParams);
				holder.vmoneyView.setGravity(Gravity.CENTER_VERTICAL);
				holder.vmoneyView.setTextColor(UiConfig.accentColor);
				holder.vmoneyView.setTextSize(14);
				holder.vmoneyView.setPadding(UiHelper.dpToPx(5), 0, 0, 0);

				holder.statusView = new TextView(context);
				holder.statusView.setLayoutParams(topTwoLayoutParams);
				holder.statusView.setTextSize(14);

				source.addView(userLogo);
				source.addView(holder.vmoneyView);
				source.addView(holder.statusView);

				holder.timeView = new TextView(context);
				holder.timeView.setLayoutParams(topTwoLayoutParams);
				holder.timeView.setGravity(Gravity.CENTER_VERTICAL);
				holder.timeView.setTextColor(0xffa6a6a6);
				holder.timeView.setTextSize(14);
				holder.timeView.setPadding(UiHelper.dpToPx(5), 0, 0, 0);

				topTwoLayout.addView(holder.nameView);
				topTwoLayout.addView(source);
				topTwoLayout.addView(holder.timeView);

				topOneLayout.addView(topIconLayout);
				topOneLayout.addView(topTwoLayout);

				// Detail panel, tagged "buttomLayout" so PrizeItemClickListener2 can find and
				// toggle it; it is hidden when the row is first built.
				holder.bottomLayout = new LinearLayout(context);
				holder.bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				holder.bottomLayout.setOrientation(LinearLayout.VERTICAL);
				holder.bottomLayout.setTag("buttomLayout");

				DashedLine line = new DashedLine(context);
				line.setLayoutParams(
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

				LinearLayout con1 = new LinearLayout(context);
				con1.setLayoutParams(topTwoLayoutParams);
				con1.setOrientation(LinearLayout.HORIZONTAL);
				con1.setGravity(Gravity.CENTER_VERTICAL);

				con1.addView(UiHelper.createTitleView(context, "姓名："));

				LinearLayout con2 = new LinearLayout(context);
				con2.setLayoutParams(topTwoLayoutParams);
				con2.setOrientation(LinearLayout.HORIZONTAL);
				con2.setGravity(Gravity.CENTER_VERTICAL);
				con2.addView(UiHelper.createTitleView(context, "电话："));

				// Name and phone share one padded row, each cell holding a label with its value
				// view appended after it.
				LinearLayout nameLayout = UiHelper.createPaddedRow(context);
				nameLayout.addView(con1);
				nameLayout.addView(con2);
				
				LinearLayout addressLayout = UiHelper.createPaddedRow(context);
				addressLayout.addView(UiHelper.createTitleView(context, "地址："));
				holder.contactView = UiHelper.createTitleView(context, "");
				holder.phoneView = UiHelper.createTitleView(context, "");
				holder.addressView = UiHelper.createTitleView(context, "");
				con1.addView(holder.contactView);
				con2.addView(holder.phoneView);
				addressLayout.addView(holder.addressView);
				
				LinearLayout noteLayout = UiHelper.createPaddedRow(context);
				noteLayout.addView(UiHelper.createTitleView(context, "备注："));
				holder.remarkView = UiHelper.createTitleView(context, "");
				noteLayout.addView(holder.remarkView);

				// Panel order: a dashed line, the name and phone row, the address, then the
				// remark, with a horizontal line after each content row.
				holder.bottomLayout.addView(line);
				holder.bottomLayout.addView(nameLayout);
				holder.bottomLayout.addView(UiHelper.createHorizontalLine(context));
				holder.bottomLayout.addView(addressLayout);
				holder.bottomLayout.addView(UiHelper.createHorizontalLine(context));
				holder.bottomLayout.addView(noteLayout);
				holder.bottomLayout.addView(UiHelper.createHorizontalLine(context));
				holder.bottomLayout.setVisibility(View.GONE);

				layout.addView(topOneLayout);
				layout.addView(holder.bottomLayout);

				convertView = layout;
				// With the holder on the tag, a recycled row skips the build and goes straight to
				// the setters below.
				convertView.setTag(holder);
			} else {
				holder = (PrizeViewHolder) convertView.getTag();
			}

			holder.nameView.setText(prize.getString("prizename"));
			// Status codes: "0" shows a red prompt to complete the delivery details, "1" means
			// shipped, "2" means waiting to ship, and anything else means expired.
			if ("0".equals(prize.getString("status"))) {
				holder.statusView.setText("请完善收货信息");
				holder.statusView.setTextColor(0xffdc0000);
			} else {
				if ("1".equals(prize.getString("status"))) {
					holder.statusView.setText("已发货");
				} else if ("2".equals(prize.getString("status"))) {
					holder.statusView.setText("待发货");
				} else {
					holder.statusView.setText("已过期");
				}
				// The color is set again here because a recycled row may still carry the red of a
				// status "0" order.
				holder.statusView.setTextColor(Color.BLACK);
			}
			holder.vmoneyView.setText(prize.getString("vmoney"));
			try {
				// gettime is parsed as yyyy-MM-dd HH:mm:ss and shown as year, month and day with
				// Chinese unit characters. It is followed by 兑换 (exchanged) when gettype is "1"
				// and by 中奖 (won) otherwise.
				SimpleDateFormat dataFmt = new SimpleDateFormat("yyyy年MM月dd日");
				holder.timeView.setText(dataFmt.format(new SimpleDateFormat(
						"yyyy-MM-dd HH:mm:ss").parse(prize.getString("gettime")))
						+ ("1".equals(prize.getString("gettype")) ? "兑换" : "中奖"));
			} catch (ParseException e) {

				// On a parse failure the stack trace is printed and the time text is not set in
				// this call.
				e.printStackTrace();
			}
			// ImageLoader fetches the small image by its URL and fills the icon view.
			ImageLoader.getInstance().display(prize.getString("smallimage"),
					holder.iconView);

			// The address is optional; without it, the contact, phone and address fields are
			// cleared, since the row may be recycled. City and street are joined with a space.
			final JsonDataMap addr = (JsonDataMap) prize.getValue("address");

			if (addr != null) {
				holder.contactView.setText(addr.getString("contact"));
				holder.phoneView.setText(addr.getString("phone"));
				holder.addressView.setText(addr.getString("city") + " "
						+ addr.getString("address"));
			} else {
				holder.contactView.setText("");
				holder.phoneView.setText("");
				holder.addressView.setText("");
			}
			// The remark is set for every row, so each bind writes this view again.
			holder.remarkView.setText(prize.getString("remark"));

			return convertView;
		}

		
	}

	/**
	 * ViewHolder用于减少findViewById的次数
	 * 
	 */
	private final class PrizeViewHolder {
		/**
		 * 圖片
		 */
		ImageView iconView;

		/**
		 * 名称
		 */
		TextView nameView;

		/**
		 * 时间
		 */
		TextView timeView;

		/**
		 * 金额
		 */
		TextView vmoneyView;

		/**
		 * 联系人
		 */
		TextView contactView;

		/**
		 * 电话
		 */
		TextView phoneView;

		/**
		 * 地址
		 */
		TextView addressView;
		/**
		 * 状态
		 */
		TextView statusView;
		/**
		 * 备注
		 */
		TextView remarkView;

		/**
		 * Holds the detail panel built in getView; the click listener reaches the panel by its
		 * tag, not through this field.
		 */
		LinearLayout bottomLayout;

	}
}
