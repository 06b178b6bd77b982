/*
 * Shows a centered confirmation dialog for removing a favorite. Cancel only dismisses. Confirm
 * passes the clicked view to the caller's OnClickListener and then dismisses.
 */
package com.rensatia.skits.ui.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.zenlenix.view.BaseDialogFragment;
import com.rensatia.skits.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UnCollectDialogFragment extends BaseDialogFragment {

    /**
     * When it is null, the confirm button gets no click handler.
     */
    public final View.OnClickListener listener;

    public UnCollectDialogFragment(View.OnClickListener listener) {
        this.listener = listener;
    }

    public int getLayoutId() {
        return R.layout.dialog_un_like2;
    }

    /**
     * Left empty because onCreateView wires every view.
     */
    @Override
    public void initView(View view) {

    }

    @Override
    public float getDimAmount() {
        return 0.3f;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        // This guard ensures onConfirmClick never runs with a null listener.
        if(this.listener != null)
        {
            view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        }
        return view;
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        // The caller's action runs before dismissal, while the dialog is still attached.
        listener.onClick(v);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
