/*
 * Builds a personal-centre screen entirely in code, with no layout XML. It stacks a title bar, a
 * currency and rank header, a clickable ID and nickname block, a phone row with a bind button, a
 * grey filler and a bottom row of three actions. Text comes from the shared user session through
 * getSessionValue after setContentView. onResume reads most of those keys again, so values changed
 * on other screens show on return. Each clickable view gets a listener built with this activity.
 */
package com.rennovio.sdk.ui;

import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UserActivity extends VTimeBaseActivity {
  /**
   * Assigned in onCreate and rewritten in onResume, which Android always calls after onCreate, so
   * the fields are non-null there.
   */
  private TextView showIdView, nicknameView, messageView, phoneView, bindButton;
  private TextView vmoneyView, rankView;
  
  /**
   * Weight 1.0 with MATCH_PARENT lets the view take the space left in its LinearLayout. In
   * headerRow it pushes moreLink to the right end. As the spacer in the vertical root, it pushes
   * memberBenefitsRow to the bottom.
   */
  private TextView createWeightedTextView() {
    TextView textView = new TextView(this);
    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
    return textView;
  }
  
  /**
   * Builds the view tree top to bottom, calls setContentView, then fills the session-driven texts.
   */
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    RelativeLayout titleBar = new RelativeLayout(this);
    // LinearLayout params because the bar's parent is the vertical rootLayout, not a
    // RelativeLayout.
    titleBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(44)));
    titleBar.setBackgroundResource(UiConfig.titleBackground);
    
    LinearLayout border = new LinearLayout(this);
    border.setBackgroundColor(0xff466996);
    RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
    // This 1px line sits along the bottom edge of the 44dp bar.
    borderParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    border.setLayoutParams(borderParams);
    
    TextView backButton = new TextView(this);
    // With no alignment rule, this 44dp square sits at the bar's top-left corner.
    RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(UiHelper.dpToPx(44), UiHelper.dpToPx(44));
    backButton.setLayoutParams(backParams);
    backButton.setGravity(Gravity.CENTER);
    backButton.setText("首页");
    backButton.setTextColor(UiConfig.titleColor);
    backButton.setTextSize(14);
    backButton.setOnClickListener(new UserCloseListener(this));
    
    TextView centerTitle = new TextView(this);
    RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Centered over the whole bar, independent of the back button's width.
    centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    centerTitle.setLayoutParams(centerParams);
    centerTitle.setText("个人中心");
    centerTitle.setTextColor(UiConfig.titleColor);
    centerTitle.setTextSize(14);
    
    titleBar.addView(border);
    titleBar.addView(backButton);
    titleBar.addView(centerTitle);
    
    ImageView logoView = new ImageView(this);
    logoView.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.dpToPx(16), UiHelper.dpToPx(16)));
    // Decodes the drawable whose id is looked up by name and shows it tinted with the accent
    // colour; the same name is also handed to displayTinted.
    ImageLoader.getInstance().displayTinted(logoView, BitmapFactory.decodeResource(getResources(), ResourceIds.drawableId(this, "vtime_logo_white")), UiConfig.accentColor, "vtime_logo_white");
    
    // This one params object is shared by vmoneyView, moreLink and arrowView, so editing it
    // changes all three; rankView gets its own.
    LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    vmoneyView = new TextView(this);
    // The 5dp left and 15dp right padding set vmoney apart from the logo before it and the rank
    // after it.
    vmoneyView.setPadding(UiHelper.dpToPx(5), 0, UiHelper.dpToPx(15), 0);
    vmoneyView.setLayoutParams(defaultParams);
    vmoneyView.setTextColor(UiConfig.accentColor);
    vmoneyView.setTextSize(14);
    
    rankView = new TextView(this);
    rankView.setTextSize(14);
    rankView.setTextColor(UiConfig.accentColor);
    rankView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    // Underlined so it reads as a link.
    rankView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    rankView.setOnClickListener(new RankInfoClickListener(this));
    
    TextView moreLink = new TextView(this);
    moreLink.setTextSize(18);
    moreLink.setTextColor(0xff4bb94b);
    moreLink.setText(" 怎么赚？ ");
    moreLink.setLayoutParams(defaultParams);
    moreLink.setOnClickListener(new MoreClickListener(this));
    
    // Child order is logo, vmoney, rank, weighted filler, moreLink, so only the filler stretches.
    LinearLayout headerRow = UiHelper.createPaddedRow(this);
    headerRow.addView(logoView);
    headerRow.addView(vmoneyView);
    headerRow.addView(rankView);
    headerRow.addView(createWeightedTextView());
    headerRow.addView(moreLink);
    
    // A RelativeLayout so the arrow column can overlay the right side of the 89dp block.
    RelativeLayout profileRow = new RelativeLayout(this);
    profileRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(89)));
    
    LinearLayout profileContent = new LinearLayout(this);
    profileContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(89)));
    profileContent.setOrientation(LinearLayout.VERTICAL);
    // The 44dp right padding equals arrowRow's width, so the ID and nickname text stops before the
    // arrow.
    profileContent.setPadding(0, 0, UiHelper.dpToPx(44), 0);
    
    LinearLayout idRow = UiHelper.createPaddedRow(this);
    idRow.addView(UiHelper.createTitleView(this, "ID:"));
    // Starts empty and is filled from the session key "showid" at the end of onCreate.
    showIdView = UiHelper.createTitleView(this, "");
    idRow.addView(showIdView);
    
    LinearLayout nicknameRow = UiHelper.createPaddedRow(this);
    nicknameRow.addView(UiHelper.createTitleView(this, "昵称："));
    nicknameView = UiHelper.createTitleView(this, "");
    nicknameRow.addView(nicknameView);
    
    profileContent.addView(idRow);
    DashedLine dashedLine = new DashedLine(this);
    // A 1px-tall dashed separator between the ID and nickname rows.
    dashedLine.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
    profileContent.addView(dashedLine);
    profileContent.addView(nicknameRow);
    
    LinearLayout arrowRow = new LinearLayout(this);
    // A 44dp-wide column, vertically centered against the right edge of profileRow.
    RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(UiHelper.dpToPx(44), RelativeLayout.LayoutParams.WRAP_CONTENT);
    arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
    arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    arrowRow.setLayoutParams(arrowParams);
    arrowRow.setOrientation(LinearLayout.HORIZONTAL);
    arrowRow.setGravity(Gravity.CENTER);
    
    TextView arrowView = new TextView(this);
    arrowView.setTextColor(0xffa6a6a6);
    arrowView.setLayoutParams(defaultParams);
    arrowView.setTextSize(16);
    arrowView.getPaint().setFakeBoldText(true);
    arrowView.setText(">");
    arrowRow.addView(arrowView);
    
    profileRow.addView(profileContent);
    profileRow.addView(arrowRow);
    // The listener is on the whole RelativeLayout, so taps on the text or the arrow both reach it.
    profileRow.setOnClickListener(new EditUserClickListener(this));
    
    LinearLayout phoneRow = UiHelper.createPaddedRow(this);
    phoneView = UiHelper.createTitleView(this, "");
    ((LinearLayout.LayoutParams) phoneView.getLayoutParams()).weight = 1.0f;
    
    bindButton = new TextView(this);
    bindButton.setLayoutParams(new LinearLayout.LayoutParams(UiHelper.dpToPx(90), UiHelper.dpToPx(30)));
    bindButton.setTextSize(14);
    bindButton.setTextColor(UiConfig.accentTextColor);
    // Provisional text; the isverified check at the end of onCreate sets the final label.
    bindButton.setText("去绑定");
    bindButton.setGravity(Gravity.CENTER);
    bindButton.setBackgroundColor(UiConfig.accentColor);
    bindButton.setOnClickListener(new BindPhoneClickListener(this));
    
    phoneRow.addView(UiHelper.createTitleView(this, "手机号："));
    phoneRow.addView(phoneView);
    phoneRow.addView(bindButton);
    
    // Three equal-weight, centered labels split the row into even thirds.
    LinearLayout memberBenefitsRow = UiHelper.createPaddedRow(this);
    messageView = UiHelper.createTitleView(this, "我的消息");
    messageView.setTextColor(UiConfig.accentColor);
    messageView.setGravity(Gravity.CENTER);
    ((LinearLayout.LayoutParams) messageView.getLayoutParams()).weight = 1.0f;
    messageView.setOnClickListener(new MsgClickListener(this));
    
    TextView giftButton = UiHelper.createTitleView(this, "我的奖品");
    giftButton.setTextColor(UiConfig.accentColor);
    giftButton.setGravity(Gravity.CENTER);
    ((LinearLayout.LayoutParams) giftButton.getLayoutParams()).weight = 1.0f;
    giftButton.setOnClickListener(new ResultPage1Listener(this));
    
    TextView earnMoreButton = UiHelper.createTitleView(this, "赚取更多V币");
    earnMoreButton.setTextColor(UiConfig.accentColor);
    earnMoreButton.setGravity(Gravity.CENTER);
    ((LinearLayout.LayoutParams) earnMoreButton.getLayoutParams()).weight = 1.0f;
    earnMoreButton.setOnClickListener(new ResultPage3Listener(this));
    
    memberBenefitsRow.addView(messageView);
    memberBenefitsRow.addView(giftButton);
    memberBenefitsRow.addView(earnMoreButton);
    
    // Vertical order: bar, header, line, profile block, line, phone row, line, filler, line,
    // action row.
    LinearLayout rootLayout = new LinearLayout(this);
    rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    rootLayout.addView(titleBar);
    rootLayout.addView(headerRow);
    rootLayout.addView(UiHelper.createHorizontalLine(this));
    rootLayout.addView(profileRow);
    rootLayout.addView(UiHelper.createHorizontalLine(this));
    rootLayout.addView(phoneRow);
    rootLayout.addView(UiHelper.createHorizontalLine(this));
    
    TextView spacer = createWeightedTextView();
    spacer.setBackgroundColor(0xffebebeb);
    // The weighted filler absorbs leftover height, so the action row stays at the bottom whatever
    // the screen size.
    rootLayout.addView(spacer);
    
    rootLayout.addView(UiHelper.createHorizontalLine(this));
    rootLayout.addView(memberBenefitsRow);
    rootLayout.setBackgroundColor(0xfff5f5f5);
    
    setContentView(rootLayout);
    
    // Runs only after every field is assigned; with no session user, each call returns "" and the
    // fields show blank.
    vmoneyView.setText(getSessionValue("vmoney"));
    rankView.setText(getSessionValue("rankname"));
    showIdView.setText(getSessionValue("showid"));
    nicknameView.setText(getSessionValue("nickname"));
    phoneView.setText(getSessionValue("phone"));
    
    // Only the exact string "1" selects the change-phone label. For example, "" (no user) or "0"
    // keeps the bind label.
    if (!"1".equals(getSessionValue("isverified"))) {
      bindButton.setText("去绑定");
    } else {
      bindButton.setText("更换手机");
    }
  }
  
  /**
   * Refreshes the session fields except the ID, which is set only in onCreate. On first launch
   * this repeats what onCreate just wrote.
   */
  protected void onResume() {
    super.onResume();
    rankView.setText(getSessionValue("rankname"));
    nicknameView.setText(getSessionValue("nickname"));
    vmoneyView.setText(getSessionValue("vmoney"));
    phoneView.setText(getSessionValue("phone"));
    
    // Same rule as in onCreate: only "1" means verified.
    if (!"1".equals(getSessionValue("isverified"))) {
      bindButton.setText("去绑定");
    } else {
      bindButton.setText("更换手机");
    }
  }
}
