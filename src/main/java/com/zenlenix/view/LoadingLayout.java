/*
 * FrameLayout that switches between content, loading, empty and error views and shows one at a
 * time. Styled attributes supply texts, colours, images and layout ids for the state views. A
 * state view is inflated on first request, added as a GONE child and cached in viewCache under its
 * layout id. The content view is cached under its own view id. showStateView hides every cached
 * view and then shows the requested one. The empty and error views are filled in once, when
 * inflated, and then handed to optional listeners.
 */
package com.zenlenix.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LoadingLayout extends FrameLayout {

    public LayoutInflater inflater;

    /**
     * Image resource for the empty view; -1 when the attribute is absent.
     */
    public int emptyImageResId;

    public CharSequence emptyText;
    public CharSequence emptyGotoText;

    public CharSequence errorText;
    public CharSequence errorGotoText;

    public int emptyTextColor;
    public int emptyGotoTextColor;
    public int emptyBackgroundColor;

    public int errorTextColor;
    public int errorGotoTextColor;
    public int errorBackgroundColor;

    public Drawable emptyGotoBackground;
    public Drawable errorGotoBackground;

    public int errorImageResId;

    /**
     * When false, the matching button is set INVISIBLE and keeps its space instead of getting a
     * click handler.
     */
    public boolean emptyGotoVisible;
    public boolean emptyGoto2Visible;

    /**
     * Caller's retry handler, reached through retryClickHandler. While it is null, clicks are only
     * tracked.
     */
    public View.OnClickListener retryClickListener;

    public View.OnClickListener emptyGoto2ClickListener;
    public View.OnClickListener emptyGotoClickListener;
    //处理重试按钮的点击事件
    public View.OnClickListener retryClickHandler = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The field is read at click time, so a listener set after the error view was inflated
            // still takes effect.
            if (retryClickListener != null) {
                retryClickListener.onClick(view);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Returns this for chaining. It can be called before or after the error view exists, because
     * the handler looks the field up on every click.
     */
    public LoadingLayout setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        return this;
    }

    //empty view的布局id
    public int emptyLayoutResId = -1;
    //loading view的布局id
    public int loadingLayoutResId = -1;
    //error view的布局id
    public int errorLayoutResId = -1;
    //content view的布局id
    public int contentLayoutResId = -1;

    /**
     * Called once, right after the empty view is inflated and filled, so callers can adjust it
     * further. It must be set before the first showEmpty or it never runs.
     */
    public OnViewInflatedListener emptyInflatedListener;

    public OnViewInflatedListener errorInflatedListener;
    //缓存已经存在的状态View

    public Map<Integer, View> viewCache = new HashMap<>();

    /**
     * Both shorter constructors go through the three-argument one, with styleLoadingLayout as the
     * default style attribute.
     */
    public LoadingLayout(Context context) {
        this(context, null, R.attr.styleLoadingLayout);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleLoadingLayout);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        // Values come first from the XML attributes, then from the style the theme gives for
        // styleLoadingLayout. LoadingLayoutStyle is used only when the theme sets none.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, defStyleAttr, R.style.LoadingLayoutStyle);
        emptyImageResId = a.getResourceId(R.styleable.LoadingLayout_llEmptyImage, -1);
        emptyText = a.getString(R.styleable.LoadingLayout_llEmptyText);
        emptyGotoText = a.getString(R.styleable.LoadingLayout_llEmptyGotoText);
        emptyTextColor = a.getColor(R.styleable.LoadingLayout_llEmptyTextColor, 0xff333333);
        emptyGotoTextColor = a.getColor(R.styleable.LoadingLayout_llEmptyGoToTextColor, Color.WHITE);
        emptyGotoBackground = a.getDrawable(R.styleable.LoadingLayout_llEmptyGoToBackground);
        emptyBackgroundColor = a.getColor(R.styleable.LoadingLayout_llEmptyBackGround, Color.WHITE);
        emptyGotoVisible = a.getBoolean(R.styleable.LoadingLayout_llEmptyGotoTextVisible, false);
        emptyGoto2Visible = a.getBoolean(R.styleable.LoadingLayout_llEmptyGotoTextVisible2, false);

        errorImageResId = a.getResourceId(R.styleable.LoadingLayout_llErrorImage, -1);
        errorText = a.getString(R.styleable.LoadingLayout_llErrorText);
        errorGotoText = a.getString(R.styleable.LoadingLayout_llErrorGotoText);
        errorTextColor = a.getColor(R.styleable.LoadingLayout_llErrorTextColor, 0xff999999);
        errorGotoTextColor = a.getColor(R.styleable.LoadingLayout_llErrorGotoTextColor, 0xff999999);
        errorGotoBackground = a.getDrawable(R.styleable.LoadingLayout_llErrorGotoBackground);
        errorBackgroundColor = a.getColor(R.styleable.LoadingLayout_llErrorBackground, Color.WHITE);

        // The layout ids default to the bundled layouts, so the three state views have a layout
        // even without attributes.
        emptyLayoutResId = a.getResourceId(R.styleable.LoadingLayout_llEmptyResId, R.layout._loading_layout_empty);
        loadingLayoutResId = a.getResourceId(R.styleable.LoadingLayout_llLoadingResId, R.layout._loading_layout_loading);
        errorLayoutResId = a.getResourceId(R.styleable.LoadingLayout_llErrorResId, R.layout._loading_layout_error);
        // recycle hands the TypedArray back to the framework, so no attribute may be read from it
        // afterwards.
        a.recycle();
    }

    /**
     * The content view is keyed by its view id, not a layout id. showContent later looks it up
     * under the same key, so the content child's id must differ from the state layout ids.
     */
    private void setContentView(View contentView) {
        contentLayoutResId = contentView.getId();
        viewCache.put(contentLayoutResId, contentView);
    }

    /**
     * A cached view is returned as is, so each layout is inflated and configured only once; later
     * changes to the text or colour fields never reach an existing view. Inflating with this as
     * parent but attachToRoot false gives the view FrameLayout params, and addView then attaches
     * it.
     */
    public final View inflateStateView(int stateViewId) {
        if (viewCache.containsKey(stateViewId)) {
            return viewCache.get(stateViewId);
        }
        View retView = inflater.inflate(stateViewId, this, false);
        //默认不可见
        retView.setVisibility(View.GONE);
        // The view is cached before the listeners run, so a listener that calls showStateView with
        // this id gets this same view back.
        addView(retView);
        viewCache.put(stateViewId, retView);
        // Only the empty and error layouts are configured; the loading layout and any other id are
        // added as inflated. Each lookup is null-checked, so a custom layout may leave out any of
        // these ids.
        if (stateViewId == emptyLayoutResId) {
            LinearLayout ll = retView.findViewById(R.id.parent);
            if (ll != null) {
                ll.setBackgroundColor(emptyBackgroundColor);
            }
            ImageView imageView = retView.findViewById(R.id.empty_image);
            if (imageView != null) {
                imageView.setImageResource(emptyImageResId);
            }
            TextView tv = retView.findViewById(R.id.empty_text);
            if (tv != null) {
                tv.setText(emptyText);
                tv.setTextColor(emptyTextColor);
            }
            TextView goToView = retView.findViewById(R.id.empty_goto);
            if (goToView != null) {
                // A visible button gets its text, colour, background and a click handler that
                // reads emptyGotoClickListener at click time.
                if (emptyGotoVisible) {
                    goToView.setText(emptyGotoText);
                    goToView.setTextColor(emptyGotoTextColor);
                    goToView.setBackground(emptyGotoBackground);
                    goToView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (emptyGotoClickListener != null) {
                                emptyGotoClickListener.onClick(v);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    goToView.setVisibility(INVISIBLE);
                }
            }
            TextView goToView2 = retView.findViewById(R.id.empty_goto2);
            if (goToView2 != null) {
                if (emptyGoto2Visible) {
                    // The second button gets only a click handler; its text and look come from the
                    // layout itself.
                    goToView2.setOnClickListener(new OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (emptyGoto2ClickListener != null) {
                                emptyGoto2ClickListener.onClick(v);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    goToView2.setVisibility(INVISIBLE);
                }
            }
            if (emptyInflatedListener != null) {
                emptyInflatedListener.onViewInflated(retView);
            }
        } else if (stateViewId == errorLayoutResId) {
            LinearLayout ll = retView.findViewById(R.id.parent);
            if (ll != null) {
                ll.setBackgroundColor(errorBackgroundColor);
            }
            ImageView imageView = retView.findViewById(R.id.error_image);
            if (imageView != null) {
                imageView.setImageResource(errorImageResId);
            }
            TextView tv = retView.findViewById(R.id.error_text);
            if (tv != null) {
                tv.setText(errorText);
                tv.setTextColor(errorTextColor);
            }
            TextView goToView = retView.findViewById(R.id.retry_button);
            if (goToView != null) {
                goToView.setText(errorGotoText);
                goToView.setTextColor(errorGotoTextColor);
                goToView.setBackground(errorGotoBackground);
                goToView.setOnClickListener(retryClickHandler);
            }
            if (errorInflatedListener != null) {
                errorInflatedListener.onViewInflated(retView);
            }
        }
        return retView;
    }

    /**
     * Example: calling showEmpty while content is visible. The loop sets content GONE, the empty
     * layout is inflated on the first call, and it becomes VISIBLE. A newly inflated view is added
     * as GONE, so it doesn't matter that it was not in the loop.
     */
    public final void showStateView(int stateViewId) {
        Iterator<View> iterator = viewCache.values().iterator();
        //设置viewCache中所有的view都不可见
        while (iterator.hasNext()) {
            iterator.next().setVisibility(View.GONE);
        }
        inflateStateView(stateViewId).setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容状态
     */
    public void showContent() {
        // Uses the id recorded by setContentView in onFinishInflate, so it depends on a content
        // child declared in XML.
        showStateView(contentLayoutResId);
    }

    /**
     * 显示空状态
     */
    public void showEmpty() {
        showStateView(emptyLayoutResId);
    }

    /**
     * 显示错误状态
     */
    public void showError() {
        showStateView(errorLayoutResId);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // With no children, no content is registered and contentLayoutResId stays -1. Otherwise
        // only the first XML child is kept as content and the rest are removed.
        if (getChildCount() == 0) {
            return;
        }
        if (getChildCount() > 1) {
            this.removeViews(1, getChildCount() - 1);
        }
        setContentView(getChildAt(0));
    }

    /**
     * Receives the inflated empty or error view after its default setup.
     */
    public interface OnViewInflatedListener {

        void onViewInflated(View view);
    }
}
