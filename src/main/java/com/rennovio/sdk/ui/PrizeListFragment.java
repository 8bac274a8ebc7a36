/*
 * Builds the prize pool screen in code and fills it from one command 010301 request, sent in
 * onCreate before any view exists. The callback stores the banner and prize lists, then sets
 * adapters only if the views already exist, and the adapters read those lists whenever they draw.
 * Selecting a banner redraws the page indicator. A click on a banner or a grid cell finds its item
 * by position and passes it to VTimeSDKManager.handleAction. onDestroyView stops the banner timer.
 */
package com.rennovio.sdk.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 奖池: a banner gallery above a grid of prizes, both loaded by command 010301. A tap on either
 * runs the item's action.
 */
public final class PrizeListFragment extends Fragment implements AdapterView.OnItemSelectedListener,
		AdapterView.OnItemClickListener {
	AdGallery bannerView;
	ImageView indicatorView;
	NoScrollGridView gridView;
	/**
	 * Both lists stay null until a successful reply, so they must not be read before one has been
	 * handled.
	 */
	ArrayList<JsonDataMap> banners;
	ArrayList<JsonDataMap> prizes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The LinkedHashMap sends the parameters in the order they were put.
		HashMap<String, String> args = new LinkedHashMap<String, String>();
		args.put("userid", UserSession.getInstance().getUserId());
		VTimeSDKManager.getIntence(getActivity()).apiClient.postCommand("010301", args, new PoolCallback());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Banner and grid sit in one vertical layout inside this scroll view, so they scroll
		// together as one page.
		ObservableScrollView scrollView = new ObservableScrollView(getActivity());
		scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);

		FrameLayout bannerLayout = new FrameLayout(getActivity());
		// The banner area is full width and 120 dp high. The indicator is laid over its bottom
		// centre by the FrameLayout.
		bannerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				UiHelper.dpToPx(120)));
		bannerView = new AdGallery(getActivity());
		bannerView.setSpacing(0);
		// The fragment listens to both the banner and the grid, and onItemClick tells them apart
		// by parent.
		bannerView.setOnItemSelectedListener(this);
		bannerView.setOnItemClickListener(this);
		indicatorView = new ImageView(getActivity());
		indicatorView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		bannerLayout.addView(bannerView);
		bannerLayout.addView(indicatorView);

		gridView = new NoScrollGridView(getActivity());
		// Two columns, with 7 dp of padding around the grid and 7 dp gaps between cells.
		gridView.setNumColumns(2);
		gridView.setPadding(UiHelper.dpToPx(7), UiHelper.dpToPx(7), UiHelper.dpToPx(7), UiHelper.dpToPx(7));
		gridView.setHorizontalSpacing(UiHelper.dpToPx(7));
		gridView.setVerticalSpacing(UiHelper.dpToPx(7));
		gridView.setOnItemClickListener(this);

		layout.addView(bannerLayout);
		layout.addView(gridView);
		scrollView.addView(layout);
		return scrollView;
	}

	@Override
	public void onDestroyView() {
		// Stopping first cancels the Timer and removes queued scroll messages, so no scroll
		// reaches a gallery whose view has gone.
		bannerView.stopAutoScroll();
		super.onDestroyView();
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Banner positions index banners, and any other parent is the grid, so its positions index
		// prizes.
		JsonDataMap item = parent == bannerView ? banners.get(position) : prizes.get(position);
		VTimeSDKManager.getIntence(getActivity()).handleAction(item);
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The indicator image is rebuilt from the banner count and the selected position on every
		// selection change.
		indicatorView.setImageBitmap(UiHelper.createPageIndicator(banners.size(), position));
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

	final class PoolCallback extends ApiClient.ApiCallback {
		@Override
		public final void onSuccess(HttpExecutor.ApiResponse response) {
			// A reply that the server marks as failed shows its message as a toast and leaves both
			// lists as they were.
			if (!response.isSuccess()) {
				UiHelper.showToast(getActivity(), response.getMessage());
				return;
			}
			// The reply is expected to hold a data map with banner and prize lists. A missing list
			// just skips its own part below.
			JsonDataMap data = (JsonDataMap) response.data.getValue("data");
			banners = (ArrayList<JsonDataMap>) data.getValue("banner");
			prizes = (ArrayList<JsonDataMap>) data.getValue("prize");
			// If the reply comes before onCreateView, the lists are stored but no adapter is set
			// here.
			if (bannerView == null)
				return;
			if (banners != null) {
				bannerView.setAdapter(new BannerAdapter());
				// Each start adds another timer task, so stopping first keeps exactly one task
				// running after a reload.
				bannerView.stopAutoScroll();
				bannerView.startAutoScroll();
			}
			if (prizes != null)
				gridView.setAdapter(new PrizeAdapter());
		}
	}

	/**
	 * Serves banners as the list holds them at each call, with the position as the id.
	 */
	final class BannerAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return banners.size();
		}

		@Override
		public final Object getItem(int position) {
			return banners.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// A new full-size ImageView is made on every call and convertView is never reused. The
			// image is loaded from the item's imageurl.
			ImageView image = new ImageView(getActivity());
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
					Gallery.LayoutParams.MATCH_PARENT));
			ImageLoader.getInstance().display(banners.get(position).getString("imageurl"), image);
			return image;
		}
	}

	/**
	 * Each prize cell holds a 100 dp image, the prize name, and a row with a 16 dp logo next to
	 * the cost.
	 */
	final class PrizeAdapter extends BaseAdapter {
		@Override
		public final int getCount() {
			return prizes.size();
		}

		@Override
		public final Object getItem(int position) {
			return prizes.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			JsonDataMap prize = prizes.get(position);
			LinearLayout layout = new LinearLayout(getActivity());
			layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setBackgroundColor(Color.WHITE);

			ImageView image = new ImageView(getActivity());
			image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					UiHelper.dpToPx(100)));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
			ImageLoader.getInstance().display(prize.getString("imageurl"), image);

			TextView name = UiHelper.createTitleView(getActivity(), prize.getString("prizename"));

			LinearLayout costRow = new LinearLayout(getActivity());
			costRow.setGravity(Gravity.CENTER_VERTICAL);
			ImageView logo = new ImageView(getActivity());
			logo.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.dpToPx(16), UiHelper.dpToPx(16)));
			// The logo drawable is found by name at run time and is shown tinted with the accent
			// colour.
			ImageLoader.getInstance().displayTinted(logo, BitmapFactory.decodeResource(getResources(),
					ResourceIds.drawableId(getActivity(), "vtime_logo_white")), UiConfig.accentColor,
					"vtime_logo_white");
			TextView cost = UiHelper.createLabel(getActivity(), prize.getString("costvmoney"), UiConfig.accentColor);
			// The 5 dp left padding separates the cost text from the logo.
			cost.setPadding(UiHelper.dpToPx(5), 0, 0, 0);
			costRow.addView(logo);
			costRow.addView(cost);

			layout.addView(image);
			layout.addView(name);
			layout.addView(costRow);
			return layout;
		}
	}
}
