/*
 * A title bar built in code inside a FrameLayout. The constructor reads the title and right text
 * from the layout's MyToolbar attributes. It then places three text views by gravity: the back
 * mark on the start edge, the title centred on the whole bar, and the right text on the end edge.
 * The back mark's default tap finishes the hosting activity. setOnClickCloseListener replaces that
 * default, and setOnRightClickListener gives the right text its action.
 */
package com.model.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cm.largeboard.R;

/**
 * A page's title bar: a back mark at the start, which closes the page unless a close listener is set, a
 * centred title (app:title) and an optional text button at the end (app:rightText).
 */
public class MyToolbar extends FrameLayout {
    private final TextView titleView;
    private final TextView closeView;
    private final TextView rightView;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyToolbar);
        CharSequence title = a.getText(R.styleable.MyToolbar_title);
        CharSequence right = a.getText(R.styleable.MyToolbar_rightText);
        // Both values are copied out before the TypedArray goes back to the system's pool.
        a.recycle();
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setTextColor(0xFF000000);
        titleView.setSingleLine(true);
        // The title is centred on the whole bar, not on the space between the side views.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeView = new TextView(context);
        closeView.setText("‹");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        closeView.setTextColor(0xFF000000);
        closeView.setGravity(Gravity.CENTER);
        // The back mark is 56dp wide and full height, which is 168px at density 3.
        addView(closeView, new LayoutParams((int) (56 * getResources().getDisplayMetrics().density),
                LayoutParams.MATCH_PARENT, Gravity.START));
        closeView.setOnClickListener(v -> {
            // Only an activity context can be finished; with any other context the default tap
            // does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        rightView = new TextView(context);
        rightView.setText(right);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        rightView.setTextColor(0xFF000000);
        rightView.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        rightView.setPadding(pad, 0, pad, 0);
        // The right text takes no space when the attribute is absent or empty. Setting a click
        // listener later does not make it visible.
        rightView.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        // This replaces the default finish-on-tap, so the caller has to close the page itself if
        // it wants that.
        closeView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }
}
