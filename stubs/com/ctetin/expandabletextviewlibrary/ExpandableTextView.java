// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, not served by Maven): only the members the app calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.richtext.ExpandState;

/** Long text shows shortened with an expand marker; a tap toggles and reports the new state. */
public class ExpandableTextView extends TextView {
    /**
     * Shortening counts 30 characters, while the library shortens text by a line limit.
     */
    private static final int LIMIT = 30;
    private String mContent = "";
    private ExpandState mStatus = ExpandState.STATUS_CONTRACT;
    private OnExpandOrContractClickListener mListener;

    public interface OnExpandOrContractClickListener {
        void onClick(ExpandState type);
    }

    public ExpandableTextView(Context context) { this(context, null); }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (mContent.length() <= LIMIT) return;
            setCurrStatus(mStatus == ExpandState.STATUS_EXPAND ? ExpandState.STATUS_CONTRACT : ExpandState.STATUS_EXPAND);
            if (mListener != null) mListener.onClick(mStatus);
        });
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        setCurrStatus(ExpandState.STATUS_CONTRACT);
    }

    public void setCurrStatus(ExpandState status) {
        mStatus = status;
        if (mContent.length() <= LIMIT) setText(mContent);
        else setText(status == ExpandState.STATUS_EXPAND ? mContent + "  收起" : mContent.substring(0, LIMIT) + "...展开");
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) { mListener = listener; }
}
