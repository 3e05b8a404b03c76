package cm.largeboard.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cm.largeboard.R;

/**
 * A page's title bar: a close button on the left (finishes the page unless a listener is set), the title in the
 * middle and an optional text button on the right (app:rightText).
 */
public class TitleBar extends FrameLayout {
    private final TextView closeView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        CharSequence title = a.getText(R.styleable.TitleBar_title);
        CharSequence right = a.getText(R.styleable.TitleBar_rightText);
        a.recycle();
        closeView = addText("‹", Gravity.LEFT | Gravity.CENTER_VERTICAL, 32);
        titleView = addText(title, Gravity.CENTER, 22);
        rightView = addText(right, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 18);
        rightView.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
        closeView.setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    private TextView addText(CharSequence text, int gravity, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }
}
