/*
 * Title bar view, 44dp high, laid out in code. It has an underlined promo link at the left, a
 * single-line centered title changed through setTitle and an underlined close link in a
 * right-aligned square. Both links' listeners receive this view. updatePromoVisibility reads the
 * session's verification flag to show or hide the promo link.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class VTimeIndexTitleView extends RelativeLayout {
  /**
   * Height in dp, read once in the constructor; changing it afterwards doesn't resize the bar.
   */
  protected int titleHeight = 44;
  
  private TextView promoTextView;
  
  private TextView titleTextView;
  
  public VTimeIndexTitleView(Context context, AttributeSet attrs) {
    // attrs is not passed to super, so XML attributes on this view are not applied by
    // RelativeLayout.
    super(context);
    int height = UiHelper.dpToPx(titleHeight);
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
    setBackgroundResource(UiConfig.titleBackground);
    setId(2147483645);
    LinearLayout divider = new LinearLayout(context);
    divider.setBackgroundColor(0xff466996);
    LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
    dividerParams.addRule(ALIGN_PARENT_BOTTOM);
    divider.setLayoutParams(dividerParams);
    this.promoTextView = new TextView(context);
    // Full bar height with no position rule places the link at the left edge with its text
    // vertically centered.
    this.promoTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    this.promoTextView.setGravity(Gravity.CENTER);
    this.promoTextView.setPadding(UiHelper.dpToPx(15), 0, UiHelper.dpToPx(10), 0);
    this.promoTextView.setTextSize(14.0F);
    this.promoTextView.setTextColor(UiConfig.titleColor);
    this.promoTextView.setText("有种点我");
    this.promoTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

    this.promoTextView.setOnClickListener(new OpenPhoneValidateListener(this));
    this.titleTextView = new TextView(context);
    LayoutParams titleTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    titleTextParams.addRule(CENTER_IN_PARENT);
    this.titleTextView.setLayoutParams(titleTextParams);
    this.titleTextView.setTextColor(UiConfig.titleColor);
    // One line, so a long title doesn't grow taller than the bar.
    this.titleTextView.setSingleLine();
    this.titleTextView.setTextSize(14.0F);
    // The tag lets other code find the title with findViewWithTag.
    this.titleTextView.setTag("titleTextView");
    TextView closeButton = new TextView(context);
    // This is a square of the bar's height, aligned to the right edge.
    LayoutParams closeParams = new LayoutParams(height, height);
    closeParams.addRule(ALIGN_PARENT_RIGHT);
    closeButton.setLayoutParams(closeParams);
    closeButton.setTextSize(14.0F);
    closeButton.setTextColor(UiConfig.titleColor);
    closeButton.setGravity(Gravity.CENTER);
    closeButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    closeButton.setText("关闭");
    closeButton.setOnClickListener(new CloseCenterListener(this));
    // Added first, so the later children draw over the 1px divider where they overlap.
    addView(divider);
    addView(this.promoTextView);
    addView(this.titleTextView);
    addView(closeButton);
  }
  
  /**
   * This does nothing when no user is in the session, so the previous visibility stays. Verified
   * users get INVISIBLE, which keeps the link's space in the bar.
   */
  protected final void updatePromoVisibility() {
    if (UserSession.getInstance().userInfo != null)
      if ("1".equals(UserSession.getInstance().userInfo.getString("isverified"))) {
        this.promoTextView.setVisibility(View.INVISIBLE);
      } else {
        this.promoTextView.setVisibility(View.VISIBLE);
      }  
  }
  
  protected final void setTitle(String title) {
    this.titleTextView.setText(title);
  }
}
