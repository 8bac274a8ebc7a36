/*
 * Home screen that swaps four fragments in one container: the prize pool, my prizes, the lottery
 * and earning coins. It also shows the user's ID, rank and balance from the session. All four
 * fragments are added once in onCreate and are then only hidden or shown, so each keeps its state
 * across switches. The user screen, opened for result, can pick which fragment appears next
 * through its "page" extra. A refresh task is posted three seconds after creation.
 */
package com.rennovio.sdk.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public class IndexActivity extends VTimeBaseActivity {
	protected PrizeListFragment2 myPrizeFragment;
	protected VTimeIndexTitleView titleView;
	PrizeListFragment poolFragment;
	PrizeListFragment3 coinFragment;
	LotteryFragment lotteryFragment;
	RelativeLayout item1Layout;
	RelativeLayout item2Layout;
	RelativeLayout item3Layout;
	RelativeLayout item4Layout;
	boolean shouldRefresh = true;
	private TextView vmoneyText;
	private TextView rankText;
	private TextView idText;

	/**
	 * Hides all four fragments, then shows the one requested. The title changes only when f is one
	 * of the four known fragments; any other fragment is shown under the previous title. All four
	 * fields must already be set, so this works only after onCreate has built them.
	 */
	void showFragment(Fragment f) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.hide(poolFragment);
		ft.hide(myPrizeFragment);
		ft.hide(lotteryFragment);
		ft.hide(coinFragment);
		if (f == poolFragment) {
			titleView.setTitle("奖池");
		} else if( f == myPrizeFragment){
			titleView.setTitle("我的奖品");
		}else  if( f == lotteryFragment){
			titleView.setTitle("抽奖");
		}else  if( f == coinFragment){
			titleView.setTitle("赚V币");
		}
		ft.show(f);
		ft.commit();
	}

	/**
	 * Sends command "010108" with no parameters. IndexCallback handles the reply.
	 */
	void requestIndexData() {
		VTimeSDKManager.getIntence(this).apiClient.postCommand("010108",
				new HashMap<String, String>(), new IndexCallback(this));
	}

	/**
	 * Both views are null-checked, so this does nothing for views that have not been found yet.
	 */
	protected final void refreshTitle() {
		if (vmoneyText != null)
			vmoneyText.setText(getSessionValue("vmoney"));
		if (this.titleView != null) {
			titleView.updatePromoVisibility();
		}
	}

	final void showRefreshError() {
		showToast("刷新失败，稍后重试");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Request code 11 matches the startActivityForResult call for UserActivity in onCreate.
		if (requestCode == 11) {
			if(data!=null){
				// A missing extra defaults to 0, which selects the pool. Values outside 0 to 3
				// leave the current fragment in place.
				int page = data.getIntExtra("page", 0);
				if(page==0){
					showFragment(poolFragment);
				}
				else if(page==1){
					showFragment(myPrizeFragment);
				}
				else if(page==2){
					showFragment(lotteryFragment);	
				}else if(page==3){
					showFragment(coinFragment);	
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout and the view IDs are resolved by name at runtime instead of through a
		// generated R class.
		setContentView(this.getResources().getIdentifier("vtime_index_activity",
				"layout", this.getPackageName()));
		
		titleView = (VTimeIndexTitleView) findViewById(2147483645);

		idText = (TextView) findViewById(ResourceIds.viewId(this,
				"vtime_index_id_tv"));
		rankText = (TextView) findViewById(ResourceIds.viewId(this,
				"vtime_index_rankname_tv"));
		rankText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		vmoneyText = (TextView) findViewById(ResourceIds.viewId(this,
				"vtime_index_vmoney_tv"));
		rankText.setTextColor(UiConfig.accentColor);
		ImageView vmoneyIcon = (ImageView) findViewById(ResourceIds.viewId(this,
				"vtime_index_vmoney_icon"));
		ImageLoader.getInstance().displayTinted(vmoneyIcon,
				BitmapFactory.decodeResource(this.getResources(), ResourceIds.drawableId(this,"vtime_logo_white")),
				UiConfig.accentColor, "vtime_logo_white");
		
		findViewById(ResourceIds.viewId(this,
				"vtime_index_id_tv")).setOnClickListener(new OpenUserClickListener(this));
		findViewById(ResourceIds.viewId(this,
				"vtime_index_vmoney_tv")).setOnClickListener(new OpenUserButtonListener(this));
		findViewById(ResourceIds.viewId(this,
				"vtime_index_rankname_tv")).setOnClickListener(new OpenUserMenuListener(this));

		item1Layout = (RelativeLayout) findViewById(ResourceIds.viewId(this,
				"vtime_index_item_1_rl"));
		item2Layout = (RelativeLayout) findViewById(ResourceIds.viewId(this,
				"vtime_index_item_2_rl"));
		item3Layout = (RelativeLayout) findViewById(ResourceIds.viewId(this,
				"vtime_index_item_3_rl"));
		item4Layout = (RelativeLayout) findViewById(ResourceIds.viewId(this,
				"vtime_index_item_4_rl"));
		// The first child of each of the four item layouts is tinted with the accent color.
		item1Layout.getChildAt(0).setBackgroundColor(UiConfig.accentColor);
		item2Layout.getChildAt(0).setBackgroundColor(UiConfig.accentColor);
		item3Layout.getChildAt(0).setBackgroundColor(UiConfig.accentColor);
		item4Layout.getChildAt(0).setBackgroundColor(UiConfig.accentColor);

		item1Layout.setOnClickListener(new Item1ClickListener(this));
		item2Layout.setOnClickListener(new Item2ClickListener(this));
		item3Layout.setOnClickListener(new Item3ClickListener(this));
		item4Layout.setOnClickListener(new Item4ClickListener(this));

		// The fragments must exist before showFragment runs, because it hides every one of them.
		poolFragment = new PrizeListFragment();
		myPrizeFragment = new PrizeListFragment2();
		coinFragment = new PrizeListFragment3();
		lotteryFragment = new LotteryFragment();
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// All four fragments go into the same container in a single transaction. The showFragment
		// call then hides three of them in a second transaction.
		ft.add(ResourceIds.viewId(this, "vtime_index_contaner_fgm"), poolFragment);
		ft.add(ResourceIds.viewId(this, "vtime_index_contaner_fgm"), myPrizeFragment);
		ft.add(ResourceIds.viewId(this, "vtime_index_contaner_fgm"), lotteryFragment);
		ft.add(ResourceIds.viewId(this, "vtime_index_contaner_fgm"), coinFragment);
		ft.commit();
		showFragment(poolFragment);
		// When the launching intent carries go = "usercenter", the user screen opens at once with
		// request code 11, so its result comes back through onActivityResult.
		if ("usercenter".equals(this.getIntent().getStringExtra("go")))
			this.startActivityForResult(
					new Intent(this, UserActivity.class), 11);
		(new Handler()).postDelayed(new IndexRefreshTask(this), 3000);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Back presses are handed to the SDK manager to close this activity. Returning true
			// consumes the event, so the default back handling never runs.
			VTimeSDKManager.getIntence(this).closeActivity(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Without user info in the session, the ID, rank and balance texts keep their previous
		// values.
		if (UserSession.getInstance().userInfo != null) {
			vmoneyText.setText(getSessionValue("vmoney"));
			rankText.setText(getSessionValue("rankname"));
			idText.setText("ID:" + getSessionValue("showid"));
		}
		if (this.titleView != null) {
			titleView.updatePromoVisibility();
		}
		// prizesChanged is cleared before the refresh, so each time it is set the list refreshes once,
		// and only after the fragment exists.
		if (UiConfig.prizesChanged) {
			if (this.myPrizeFragment != null) {
				UiConfig.prizesChanged = false;
				myPrizeFragment.refreshList();
			}
		}
	}
}
