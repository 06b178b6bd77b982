/*
 * Shows a bottom dialog after a coin payment, with a caller-supplied title and subtitle, the
 * balance fetched from the recharge-balance endpoint, and a switch for the static
 * SystemSettingActivity.isAutoPlay flag. onCreateView finds the views, wires the buttons and draws
 * the switch from the flag's current value. initView then fills the title, subtitle and balance
 * into those views. The confirm and close buttons each tell the optional PayCoinListener first and
 * then dismiss. onStart sizes the window at the bottom, full width, with the dim and a transparent
 * background.
 */
package com.rensatia.skits.ui.dialogfragment;

import app.rx.LifecycleTransformers;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.network.api.ApiClient;
import app.network.api.ResponseCallback;

import common.DensityUtils;
import common.ViewInjector;

import com.zenlenix.model.ResEntity;
import com.zenlenix.mvp.BaseActivity;
import com.zenlenix.view.BaseDialogFragment;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.BalanceResponse;
import com.rensatia.skits.ui.activity.SystemSettingActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PayCoinSuccessDialogFragment extends BaseDialogFragment {

    public TextView tvTitle;

    public TextView tvSubtitle;

    public TextView tvBalance;

    /**
     * Read by initView, so title and subtitle must be assigned before the dialog's view is set up.
     */
    public String title;

    public String subtitle;

    /**
     * Optional: when it is null, the buttons only dismiss the dialog.
     */
    public PayCoinListener listener;

    public int getLayoutId() {
        return R.layout.dialog_after_pay_coin_success;
    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // The listener is told before dismissal, so it runs while the fragment is still attached.
        if(listener != null)
        {
            listener.close();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if(listener != null)
        {
            listener.onConfirm();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Flips the global flag and swaps the icon. ic_episode_fee_sel means on and shape_979797_circle means off, the
     * same mapping onCreateView uses.
     */
    @SensorsDataInstrumented
    private void onToggleClick(View v) {
        // v is the ll_auto_toggle row, so iv_toggle is found inside it. The flag is static, so the
        // change applies to every screen that reads it.
        if(SystemSettingActivity.isAutoPlay)
        {
            v.findViewById(R.id.iv_toggle).setBackground(getActivity().getDrawable(R.drawable.shape_979797_circle));
            SystemSettingActivity.isAutoPlay = false;
        }
        else
        {
            v.findViewById(R.id.iv_toggle).setBackground(getActivity().getDrawable(R.drawable.ic_episode_fee_sel));
            SystemSettingActivity.isAutoPlay = true;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getWindowHeight() {
        // Returns 0 when detached, in which case onStart sets a window height of 0.
        if(getActivity() != null)
        {
            return DensityUtils.dpToPx(getActivity(), 260f);
        }
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(View view) {
        // These views are assigned in onCreateView, which must have run before initView.
        tvTitle.setText(title);
        tvSubtitle.setText(subtitle);
        ApiClient.getInstance()
                .getApiService()
                .getRechargeBalance()
                .compose(LifecycleTransformers.bindToLifecycle((BaseActivity) getActivity()))
                .subscribe(new ResponseCallback<BalanceResponse>(){

                    @Override
                    public void onFailure(String code, String message, String echo) {
                        super.onFailure(code, message, echo);
                    }

                    @Override
                    public void onSuccess(ResEntity<BalanceResponse> result) {
                        if (result.getBody() != null) {
                            // Shows the remaining balance after the label. On failure or a null
                            // body, the balance text is left unchanged.
                            tvBalance.setText("看点余额：" + result.getBody().remain);
                        }
                    }
                });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ViewInjector.inject(view);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
        // The switch starts from the current flag value, using the same icon mapping as
        // onToggleClick.
        if(SystemSettingActivity.isAutoPlay)
        {
            view.findViewById(R.id.iv_toggle).setBackground(getActivity().getDrawable(R.drawable.ic_episode_fee_sel));
        }
        else
        {
            view.findViewById(R.id.iv_toggle).setBackground(getActivity().getDrawable(R.drawable.shape_979797_circle));
        }
        view.findViewById(R.id.ll_auto_toggle).setOnClickListener(this::onToggleClick);
        // The fields initView uses are assigned here, after ViewInjector.inject has run on the
        // view.
        tvTitle = view.findViewById(R.id.tv_title);
        tvSubtitle = view.findViewById(R.id.tv_subtitle);
        tvBalance = view.findViewById(R.id.tv_balance);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a Dialog or Window there is nothing to lay out, so the method returns early.
        if (getDialog() == null) {
            return;
        }
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 设置弹窗在底部
        lp.gravity = Gravity.BOTTOM;

        // 宽度设为全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Uses getWindowHeight, so the window is 260 dp converted to pixels, or 0 when detached.
        lp.height = getWindowHeight();

        dialogWindow.setAttributes(lp);
        // Set directly on the window, with the same 0.3 value that getDimAmount returns.
        dialogWindow.setDimAmount(0.3f);
        // 设置透明背景
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * onConfirm runs for the confirm button and close runs for the close icon; each is followed by
     * dismiss.
     */
    public interface PayCoinListener {
        void onConfirm();

        void close();
    }

}
