/*
 * A GridView that reports the full height of all its rows instead of scrolling inside a fixed
 * height, so it can sit inside another scrolling container.
 */
package com.rennovio.sdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

class NoScrollGridView extends GridView  
{  
  
    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle)  
    {  
        super(context, attrs, defStyle);  
    }  
  
    public NoScrollGridView(Context context, AttributeSet attrs)  
    {  
        super(context, attrs);  
    }  
  
    public NoScrollGridView(Context context)  
    {  
        super(context);  
    }  
  
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)  
    {  
  
        // Integer.MAX_VALUE >> 2 is the largest size that fits in the bits a MeasureSpec keeps for
        // size. AT_MOST with that bound lets the grid measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(  
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  
  
}
