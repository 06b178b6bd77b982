// Stand-in for VerificationCodeView (com.tuo.customview, not served by Maven): only the members the app calls.
package com.tuo.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Four digit boxes over one hidden EditText. */
public class VerificationCodeView extends RelativeLayout {
    /**
     * The box count is fixed at four, and attrs reach only the superclass; the library reads the
     * box count, sizes and colours from XML attributes.
     */
    private static final int NUMBER = 4;
    private final TextView[] mBoxes = new TextView[NUMBER];
    private final EditText mEditText;
    private InputCompleteListener mListener;
    private int mLength;

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    public VerificationCodeView(Context context) { this(context, null); }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int height = (int) (48 * density), margin = (int) (6 * density);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < NUMBER; i++) {
            mBoxes[i] = new TextView(context);
            mBoxes[i].setGravity(Gravity.CENTER);
            mBoxes[i].setTextSize(20);
            mBoxes[i].setTextColor(Color.BLACK);
            mBoxes[i].setBackgroundColor(0xFFF0F0F0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, height, 1f);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(mBoxes[i], lp);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                for (int i = 0; i < NUMBER; i++) mBoxes[i].setText(i < length ? String.valueOf(s.charAt(i)) : "");
                if (mListener != null && length < mLength) mListener.deleteContent();
                else if (mListener != null && length == NUMBER) mListener.inputComplete();
                mLength = length;
            }
        });
    }

    public String getInputContent() { return mEditText.getText().toString(); }

    public EditText getEditText() { return mEditText; }

    public void setInputCompleteListener(InputCompleteListener listener) { mListener = listener; }
}
