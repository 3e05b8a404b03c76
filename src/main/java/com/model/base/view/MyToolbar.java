package com.model.base.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A page's title bar: a back mark at the start, which closes the page unless a close listener is set, and a
 * centred title.
 */
public class MyToolbar extends FrameLayout {
    private final TextView titleView;
    private final TextView closeView;

    public MyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
        titleView.setTextColor(0xFF000000);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeView = new TextView(context);
        closeView.setText("‹");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        closeView.setTextColor(0xFF000000);
        closeView.setGravity(Gravity.CENTER);
        addView(closeView, new LayoutParams((int) (56 * getResources().getDisplayMetrics().density),
                LayoutParams.MATCH_PARENT, Gravity.START));
        closeView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }
}
