/*
 * Builds and shows the app's modal dialogs on top of CustomDialog and MessageDialog. Each dialog
 * uses an anonymous or named OnBindView that looks up views from a layout, fills in text and wires
 * button clicks to a DialogActionListener. The create methods return a configured dialog, and all
 * but createMessageDialog leave showing it to the caller; the show methods display it at once.
 * Text styling goes through highlightKeyword, highlightDualText and setAgreementLinks, which
 * replace a TextView's text with a SpannableString. CountdownDialog runs a Timer whose ticks are
 * posted back to the UI thread, while TokenDialogManager keeps one expired-login dialog at a time
 * and clears user state when either of its buttons is pressed.
 */
package app.dialog;

import config.AppConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bus.EventBus;
import bus.EventMessage;

import com.kongzue.dialogx.util.TextInfo;

import app.AppInitializer;

import com.zenlenix.model.UserModel;
import com.zenlenix.mvp.App;
import com.zenlenix.mvp.BaseActivity;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.rensatia.skits.MainActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.model.response.AppLoginResponse;
import com.rensatia.skits.ui.activity.PayCenterActivity;
import com.rensatia.skits.ui.activity.WebViewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Timer;
import java.util.TimerTask;

import login.BaseEvent;
import login.LoginCallbackManager;

import click.ClickGuard;

/**
 * 弹窗帮助类
 *
 */
@SuppressLint("SetTextI18n")
public class DialogHelper {

    /**
     * 创建剧集提示弹窗
     *
     * @param title     弹窗标题
     * @param index     剧集序号
     * @param desc      描述文本
     */
    public static CustomDialog createAlertDialog(String title, int index, String desc, DialogActionListener listener) {
        // The dialog is only built here, so the caller must call show(). onBind receives the
        // inflated root, which is why the view fields below are filled there and not at
        // construction.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_alert) {
            private LinearLayout vipLayout, adLayout;
            private TextView titleView, descView, countView;
            private ImageView closeButton;

            @Override
            public void onBind(CustomDialog dialog, View root) {
                // The ids do not follow the field names: selBtn is stored as adLayout and sureBtn
                // as vipLayout, and the layout file decides where each appears on screen.
                adLayout = root.findViewById(R.id.selBtn);
                titleView = root.findViewById(R.id.title);
                descView = root.findViewById(R.id.desc);
                closeButton = root.findViewById(R.id.close);
                countView = root.findViewById(R.id.continue_watch);
                vipLayout = root.findViewById(R.id.sureBtn);

                titleView.setText(title);
                // With index 3 the counter label reads "3集".
                countView.setText(index + "集");
                // Plain text is set first because highlightKeyword returns without touching the
                // view when the keyword is missing, so desc still appears, unstyled.
                descView.setText(desc);
                // 高亮显示剧集序号
                highlightKeyword(descView, "【" + index + "集】", desc);
                // An accepted click calls listener.onConfirm() before dismiss. A rejected fast click does
                // nothing but is still tracked.
                adLayout.setOnClickListener(v -> {
                    if (!ClickGuard.isFastClick()) {
                        listener.onConfirm();
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // 关闭
                closeButton.setOnClickListener(v -> {
                    // The close icon reports onDismiss(), while the sureBtn layout below reports
                    // onCancel(). Both dismiss before calling the listener, and neither has a
                    // click guard.
                    dialog.dismiss();
                    listener.onDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                // 确认
                vipLayout.setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onCancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    /**
     * 创建支付弹窗
     *
     * @param balance   用户余额
     * @param amount    所需金额
     * @param descText  描述文本
     * @param listener  回调监听器
     * @return 自定义弹窗
     */
    public static CustomDialog createPayDialog(String balance, String amount, String descText, DialogActionListener listener) {
        // Built but not shown, like createAlertDialog; amount and balance arrive as strings and
        // are compared numerically in onBind.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_coupon) {
            private TextView titleView, balanceView, topUpView;
            private LinearLayout payLayout;
            private ImageView closeButton;

            @Override
            public void onBind(CustomDialog dialog, View root) {
                // The amount, not a title, is written to the view with id price.
                titleView = root.findViewById(R.id.price);
                balanceView = root.findViewById(R.id.balance_view);
                topUpView = root.findViewById(R.id.switchView);
                closeButton = root.findViewById(R.id.close);
                payLayout = root.findViewById(R.id.payLayout);

                titleView.setText(amount);
                // The balance is shown as given, with no formatting; only the comparison below
                // parses it.
                balanceView.setText("看点余额：" + balance);

                // 根据余额决定支付按钮行为
                if (Long.parseLong(amount) > Long.parseLong(balance)) {
                    // Not enough balance, so the last flag is false. Neither pay path has a click
                    // guard, calls listener, or calls dismiss.
                    payLayout.setOnClickListener(v -> startPayment(amount, descText,v));
                } else {
                    // Both strings must be decimal integers within long range, or Long.parseLong
                    // throws NumberFormatException while the dialog binds. With amount "30" and
                    // balance "20", 30 > 20 picks startPayment (last flag false). With "20" and
                    // "20", 20 > 20 is false, so this branch passes true.
                    payLayout.setOnClickListener(v -> startBalancePayment(amount, descText,v));
                }

                // Top-up calls listener.onConfirm() without dismiss.
                topUpView.setOnClickListener(v -> {
                    // The dialog stays on screen after onConfirm(), so closing it is left to the
                    // listener or the close icon.
                    if (!ClickGuard.isFastClick()) {
                        listener.onConfirm();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // 关闭按钮
                closeButton.setOnClickListener(v -> {
                    // Close dismisses first, then calls onCancel(); in this dialog it is the only
                    // path that reaches onCancel().
                    dialog.dismiss();
                    listener.onCancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            /**
             * 启动支付页面（余额不足时）
             * @param amount  所需金额
             * @param descText 描述文本
             */
            @SensorsDataInstrumented
            private void startPayment(String amount, String descText,View v) {
                // Both helpers pass the same arguments except the last boolean, which carries the
                // result of the balance comparison. payLayout's context starts the activity, and
                // tracking happens here rather than in the click lambda.
                PayCenterActivity.start(payLayout.getContext(), true, amount, "2", descText, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            /**
             * 启动支付页面（余额足够时）
             * @param amount  所需金额
             * @param descText 描述文本
             */
            @SensorsDataInstrumented
            private void startBalancePayment(String amount, String descText,View v) {
                // Same call as startPayment but with the last flag true, used when the balance
                // covers the amount.
                PayCenterActivity.start(payLayout.getContext(), true, amount, "2", descText, true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    /**
     * The desc text is highlighted at its 【index集】 marker and a label counts down once per second;
     * CountdownDialog decides when the dialog closes by itself.
     */
    public static CustomDialog createCountdownDialog(String title, int index, String desc, DialogActionListener listener) {
        // Each call builds a new CountdownDialog, so every dialog gets its own Timer and counter.
        // #b2000000 is ARGB with alpha 0xB2 = 178 of 255, about 70 % opaque black; every setMaskColor call
        // in this class passes the same value.
        return CustomDialog.build(new CountdownDialog(R.layout.dialog_countdown, title, desc, index, listener))
                .setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    /**
     * Built but not shown, and aligned to the bottom of the screen. The dialog's view context must
     * be a BaseActivity, because onBind casts it to reach the fragment manager.
     */
    public static CustomDialog createBottomFragmentDialog(DialogActionListener listener) {
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_bottom) {
            private ImageView closeButton;
            private Fragment fragment;

            @Override
            public void onBind(CustomDialog dialog, View view) {
                closeButton = view.findViewById(R.id.close);

                // The fragment tagged "me" is looked up once, at bind time, and kept in the field.
                // If none exists the field stays null and removeFragment does nothing.
                fragment = ((BaseActivity) view.getContext())
                        .getSupportFragmentManager().findFragmentByTag("me");

                closeButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onCancel();
                    // Removal is queued 300 ms later on the close button's handler, after dismiss and
                    // listener.onCancel() have already run.
                    closeButton.postDelayed(() -> removeFragment(view), 300);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // The view's context is cast again at removal time, so the same BaseActivity
            // precondition applies. commit() schedules the removal on the fragment manager instead
            // of running it immediately.
            private void removeFragment(View view) {
                if (fragment != null) {
                    ((BaseActivity) view.getContext())
                            .getSupportFragmentManager()
                            .beginTransaction()
                            .remove(fragment)
                            .commit();
                }
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false)
                .setAlign(CustomDialog.ALIGN.BOTTOM);
    }

    /**
     * 创建带标题的提示弹窗
     * @param title 标题
     * @param listener 监听器
     * @return 弹窗实例
     */
    public static CustomDialog createTitleDialog(String title, DialogActionListener listener) {
        // Built but not shown. Only the title is filled in; descView and subView are looked up and
        // keep whatever the layout defines.
        return CustomDialog.build(new OnBindView<CustomDialog>(R.layout.dialog_title) {
            private LinearLayout vipLayout;
            private TextView titleView, descView, subView;
            private ImageView closeButton;

            @Override
            public void onBind(CustomDialog dialog, View root) {
                vipLayout = root.findViewById(R.id.selBtn);
                titleView = root.findViewById(R.id.title);
                descView = root.findViewById(R.id.desc);
                closeButton = root.findViewById(R.id.close);
                subView = root.findViewById(R.id.continue_watch);

                titleView.setText(title);

                vipLayout.setOnClickListener(v -> {
                    if (!ClickGuard.isFastClick()) {
                        listener.onConfirm();
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Close has no guard and reports onCancel(), so this dialog never calls
                // onDismiss().
                closeButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onCancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false);
    }

    /**
     * Turns the text view into two tappable links, each opening a WebViewActivity page whose
     * address is AppConfig.baseUrl plus a fixed path and query. Any text already on the view is
     * replaced.
     */
    public static void setAgreementLinks(TextView textView) {
        String fullText = "查看《用户协议》及《隐私协议》";

        SpannableString spannableString = new SpannableString(fullText);

        // 设置颜色
        ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(Color.parseColor("#00A8FF"));
        ForegroundColorSpan privacyPolicyColor = new ForegroundColorSpan(Color.parseColor("#00A8FF"));
        // The offsets are character positions in fullText. Index 2 is the first 《 and end 8 is
        // exclusive, so 2..8 covers 《用户协议》, and 9..15 covers 《隐私协议》 up to the string's length of
        // 15. Editing fullText means updating these offsets and the matching ones for the
        // clickable spans.
        spannableString.setSpan(userAgreementColor, 2, 8, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(privacyPolicyColor, 9, 15, Spanned.SPAN_INTERMEDIATE);

        // 设置点击事件
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                // super applies the paint's link color and underline, and the next two lines
                // override both, so the link is drawn in the fixed color without underline.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#42A7FF")); // 设置文本颜色
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(@androidx.annotation.NonNull View view) {
                // baseUrl is joined directly to a relative path, so it has to end with a separator
                // for the address to be well formed. The last argument is the page title.
                WebViewActivity.start(textView.getContext(),AppConfig.baseUrl + "app/xieyi/xieyi_app.html?companyName=ExampleCo&appName=ExampleApp&email=contact@mail.example&mobile=000-00000000&adress=ExampleRoad1","用户协议");

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#42A7FF")); // 设置文本颜色
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(@androidx.annotation.NonNull View view) {
                // Same as the user agreement link, with the privacy page path and its own title.
                WebViewActivity.start(textView.getContext(),AppConfig.baseUrl + "app/xieyi/yinsi_app.html?companyName=ExampleCo&appName=ExampleApp&email=contact@mail.example&mobile=000-00000000&adress=ExampleRoad1","隐私协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };

        // The clickable spans use the same ranges as the color spans, so the tappable area matches
        // the colored text exactly.
        spannableString.setSpan(userAgreementSpan, 2, 8, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(privacyPolicySpan, 9, 15, Spanned.SPAN_INTERMEDIATE);

        // Without LinkMovementMethod a TextView does not pass taps to ClickableSpan, and the links
        // would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored background the TextView otherwise draws over a
        // link while it is pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spannableString);
    }



    /**
     * isForce hides the close icon and makes confirm skip dismiss. The dialog is returned after show().
     */
    public static CustomDialog createMessageDialog(boolean isForce,String message, DialogActionListener listener) {
        // With isForce true none of the dialog's own controls close it: it is not cancelable, the
        // close icon is invisible and confirm skips dismiss.
        return CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_remind) {

            private TextView messageView;
            private TextView confirmView;
            private ImageView closeButton;


            @Override
            public void onBind(CustomDialog dialog, View root) {
                closeButton = root.findViewById(R.id.close);
                messageView = root.findViewById(R.id.desc);
                confirmView = root.findViewById(R.id.confirm);
                messageView.setText(message);

                if (isForce) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout; its click
                    // listener is still attached below.
                    closeButton.setVisibility(View.INVISIBLE);
                }

                // The close icon only dismisses and never reaches the listener.
                closeButton.setOnClickListener(v -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                confirmView.setOnClickListener(v -> {
                    // When forced, confirm has no click guard and no dismiss, so each tap calls
                    // listener.onConfirm() again.
                    if (!isForce) {
                        dialog.dismiss();
                    }
                    listener.onConfirm();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }).setCancelable(!isForce).setMaskColor(Color.parseColor("#b2000000")).show();
    }

    /**
     * 账号切换提示对话框
     * @param listener 按钮事件监听器
     * @param loginResponse 登录响应数据
     */
    public static void showAccountSwitchDialog(DialogActionListener listener, AppLoginResponse loginResponse) {
        // Shown at once and not returned to the caller. It is not cancelable, so only its own
        // buttons respond.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_phone_tip) {
            private TextView cancelView;
            private TextView switchView;
            private TextView messageView;

            @Override
            public void onBind(CustomDialog dialog, View view) {
                cancelView = view.findViewById(R.id.cancel);
                switchView = view.findViewById(R.id.switchView);
                // loginUser and currentUser are built into the message and then searched for again
                // by highlightDualText. If the two values are equal, indexOf finds the same first
                // occurrence for both, so only that one is highlighted.
                messageView = view.findViewById(R.id.message);

                // 高亮显示用户ID和当前账号
                highlightDualText(messageView, loginResponse.loginUser, loginResponse.currentUser,
                        "该手机号已绑定用户ID为：" + loginResponse.loginUser +
                                "，当前账号为：" + loginResponse.currentUser +
                                "，请确定是否要切换原绑定的用户ID");

                cancelView.setOnClickListener(v -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Switch only calls listener.onConfirm(); cancel is the only button here that calls dismiss.
                switchView.setOnClickListener(v -> {
                    listener.onConfirm();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false)
                .show();
    }

    /**
     * 确认对话框（带取消和确认按钮）
     * @param listener 按钮事件监听器
     * @param title 对话框标题
     * @param desc 对话框描述
     * @param cancel 取消按钮文本
     * @param confirm 确认按钮文本
     */
    public static void showConfirmDialog(DialogActionListener listener, String title, String desc, String cancel, String confirm) {
        // Shown at once. No setCancelable call is made here, so cancelability is whatever
        // CustomDialog uses by default.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_confirm) {
            private TextView cancelView;
            private TextView confirmView;
            private TextView titleView;
            private TextView subtitleView;

            @Override
            public void onBind(CustomDialog dialog, View view) {
                cancelView = view.findViewById(R.id.cancel);
                confirmView = view.findViewById(R.id.switchView);
                titleView = view.findViewById(R.id.title);
                subtitleView = view.findViewById(R.id.subtitle);

                // 设置标题、描述和按钮文本
                titleView.setText(title);
                subtitleView.setText(desc);
                // Button captions come from the caller, so the same layout serves different
                // confirm and cancel wording.
                cancelView.setText(cancel);
                confirmView.setText(confirm);

                // Cancel only dismisses; this dialog never calls the listener's onCancel().
                cancelView.setOnClickListener(v -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                confirmView.setOnClickListener(v -> {
                    // Here dismiss runs before onConfirm(), the reverse of the alert and title
                    // dialogs, so the dialog is already dismissing when the listener is called.
                    if (!ClickGuard.isFastClick()) {
                        dialog.dismiss();
                        listener.onConfirm();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .show();
    }

    /**
     * 协议提示对话框，内容为用户协议及隐私协议链接
     * @param listener 按钮事件监听器
     */
    public static void showAgreementDialog(DialogActionListener listener) {
        // The dialog is not cancelable, so the user has to press one of the two buttons. Both
        // dismiss before calling the listener: cancel calls onCancel() and confirm calls
        // onConfirm().
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_agreement) {
            private TextView cancelView;
            private TextView confirmView;
            private TextView agreementView;

            @Override
            public void onBind(CustomDialog dialog, View view) {
                cancelView = view.findViewById(R.id.cancel);
                confirmView = view.findViewById(R.id.switchView);
                agreementView = view.findViewById(R.id.agreement);
                // setAgreementLinks replaces whatever text the layout put in this view and makes
                // its links tappable while the dialog is open.
                setAgreementLinks(agreementView);

                cancelView.setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onCancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                confirmView.setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onConfirm();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false)
                .show();
    }

    /**
     * Token过期弹窗管理类（单例）
     */
    public static class TokenDialogManager {

        /**
         * Created eagerly when the class loads, so getInstance() needs no locking and always
         * returns the same object.
         */
        private static final TokenDialogManager instance = new TokenDialogManager();

        public static TokenDialogManager getInstance() {
            return instance;
        }

        /**
         * Non-null while the expired-login dialog is showing. Both button handlers reset it to
         * null, which lets the next show() build a fresh dialog.
         */
        private MessageDialog dialog;

        /**
         * 显示Token过期弹窗
         */
        public void show() {
            // 发送事件暂停播放
            EventBus.getInstance().post(new EventMessage("pause_play_when_show_token_dialog", ""));

            // A second show() while the dialog is up only posts the pause event again; this null
            // check keeps a second dialog from stacking on top.
            if (dialog == null) {
                // The "确定" button is wired to onLogoutClick and the "取消" button to onRestartClick.
                // Both clear the same user state and differ only in how MainActivity is reached.
                dialog = new MessageDialog(
                        "登录已过期，是否重新登录", "", "确定", "取消"
                )
                        .setOkButton((dialog1, v) -> onLogoutClick(dialog1, v))
                        .setCancelButton((dialog1, v) -> onRestartClick(dialog1, v))
                        .setCancelable(false)
                        .setTitleTextInfo(new TextInfo().setFontSize(17))
                        .show();
            }
        }

        /**
         * 清除用户信息后派发跳转主界面的事件
         */
        private boolean onLogoutClick(MessageDialog dialog, View v) {

            UserModel.getInstance().clearAll(); // 清除用户信息
            // The initializer is reset after the user data is cleared, in the same order as in
            // onRestartClick.
            AppInitializer.getInstance().reset();

            // MainActivity is not started here. The GotoMainEvent is handed to
            // LoginCallbackManager, and the activity opens only when that event's execute() is
            // called.
            LoginCallbackManager.getInstance().register(new GotoMainEvent(this, "goto_main", App.getAppContext()));

            // The field, not the dialog parameter, is dismissed and then cleared so that show()
            // can create a new dialog later. The false return value is handed back to
            // MessageDialog's button handling.
            this.dialog.dismiss();
            this.dialog = null;
            return false;
        }

        /**
         * 清除用户信息后直接打开主界面
         */
        private boolean onRestartClick(MessageDialog dialog, View v) {

            UserModel.getInstance().clearAll();
            AppInitializer.getInstance().reset();

            // 在新任务中打开主界面
            Intent intent = new Intent(App.getAppContext(), MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the start uses the application context,
            // which is not an activity and has no task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getAppContext().startActivity(intent);

            // Cleared after the activity start, as in onLogoutClick.
            this.dialog.dismiss();
            this.dialog = null;
            return false;
        }

        /**
         * GotoMainEvent：跳转到主界面的事件
         */
        public static class GotoMainEvent extends BaseEvent {
            private final TokenDialogManager manager;

            /**
             * The type string and context go to BaseEvent; onLogoutClick passes "goto_main" and
             * the application context.
             */
            public GotoMainEvent(TokenDialogManager manager, String type, Context context) {
                super(type, context);
                this.manager = manager;
            }

            @Override
            public void execute() {
                // Also starts MainActivity from the application context, so it needs the new-task
                // flag too.
                Intent intent = new Intent(App.getAppContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getAppContext().startActivity(intent);
            }
        }
    }


    /**
     * 弹窗事件监听器
     */
    public abstract static class DialogActionListener {
        /**
         * All three callbacks are empty by default, so a subclass overrides only the ones its
         * dialog calls. The mapping differs per dialog: the alert's close icon calls onDismiss(), but the
         * pay dialog's close icon calls onCancel().
         */
        public void onCancel() {
        }

        /**
         * Called by confirm-style buttons, such as top-up in the pay dialog, switch in the account
         * dialog and the countdown dialog's container.
         */
        public void onConfirm() {
        }

        /**
         * Called only by the alert dialog's close icon and by the countdown dialog when it closes
         * itself at zero.
         */
        public void onDismiss() {
        }
    }

    /**
     * 双文本高亮设置
     *
     * @param textView 目标TextView
     * @param text1    第一个高亮文本
     * @param text2    第二个高亮文本
     * @param content  完整内容
     */
    public static void highlightDualText(TextView textView, String text1, String text2, String content) {

        // The view keeps its old text if text1 is not found, because the method returns before
        // setText.
        SpannableString spannableString = new SpannableString(content);

        // 创建颜色和样式
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#CD0E0E"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#CD0E0E"));
        // Each highlight needs its own span objects, because one span instance can be attached to
        // a SpannableString at only one range.
        StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
        StyleSpan styleSpan2 = new StyleSpan(Typeface.BOLD);

        // indexOf finds only the first occurrence. With content "ID 7, now 7" and both texts "7",
        // both start at 3, so the later "7" stays plain.
        int startIndex1 = content.indexOf(text1);
        if (startIndex1 == -1) return;
        int endIndex1 = startIndex1 + text1.length();

        int startIndex2 = content.indexOf(text2);
        int endIndex2 = startIndex2 + text2.length();

        // 设置两个文本的样式
        spannableString.setSpan(styleSpan1, startIndex1, endIndex1, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(styleSpan2, startIndex2, endIndex2, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(foregroundColorSpan1, startIndex1, endIndex1, Spanned.SPAN_INTERMEDIATE);
        spannableString.setSpan(foregroundColorSpan2, startIndex2, endIndex2, Spanned.SPAN_INTERMEDIATE);

        // 设置文本内容
        textView.setText(spannableString);
    }

    /**
     * 高亮显示完整文本中的关键字
     *
     * @param textView 目标TextView
     * @param keyword  需要高亮的关键字
     * @param fullText 完整文本内容
     */
    public static void highlightKeyword(TextView textView, String keyword, String fullText) {
        // 创建一个 SpannableString 对象，用于存储需要修改的文本内容
        SpannableString spannableString = new SpannableString(fullText);

        // 创建 ForegroundColorSpan 对象，用于设置文本的前景颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#CD0E0E"));

        // 创建 StyleSpan 对象，用于设置文本的字体样式
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);

        // 查找关键字在完整文本内容中的起始索引位置
        int startIndex = fullText.indexOf(keyword);

        // 如果未找到关键字，直接返回
        if (startIndex == -1) return;

        // 计算关键字在完整文本内容中的结束索引位置
        int endIndex = startIndex + keyword.length();

        // 设置关键字的字体样式，从起始索引到结束索引
        spannableString.setSpan(styleSpan, startIndex, endIndex, Spanned.SPAN_INTERMEDIATE);

        // 设置关键字的前景颜色，从起始索引到结束索引
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_INTERMEDIATE);

        // 将设置好样式的 SpannableString 对象设置为 TextView 的文本内容
        textView.setText(spannableString);
    }

    /**
     * Shown at once with no mask color or cancelable setting, so both are CustomDialog's defaults.
     * Cancel only dismisses, and confirm follows the guarded dismiss-then-onConfirm() order.
     */
    public static void showSimpleDialog(DialogActionListener listener) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_simple) {
            private TextView confirmView;
            private TextView cancelView;

            @Override
            public void onBind(CustomDialog dialog, View view) {
                cancelView = view.findViewById(R.id.cancel);
                confirmView = view.findViewById(R.id.switchView);

                cancelView.setOnClickListener(v -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                confirmView.setOnClickListener(v -> {
                    if (!ClickGuard.isFastClick()) {
                        dialog.dismiss();
                        listener.onConfirm();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }).show();
    }

    /**
     * 显示标题对话框
     * @param listener  对话框监听器
     * @param title  对话框标题
     */
    public static void showTitleDialog(DialogActionListener listener, String title) {
        // A single-button notice that is not cancelable. Its guarded confirm layout dismisses and
        // then calls onConfirm().
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_notice) {
            private LinearLayout confirmLayout;
            private TextView titleView;

            @Override
            public void onBind(CustomDialog dialog, View view) {
                confirmLayout = view.findViewById(R.id.switchView);
                titleView = view.findViewById(R.id.title);
                titleView.setText(title);

                confirmLayout.setOnClickListener(v -> {
                    if (!ClickGuard.isFastClick()) {
                        dialog.dismiss();
                        listener.onConfirm();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }).setMaskColor(Color.parseColor("#b2000000"))
                .setCancelable(false)
                .show();
    }

    /**
     * A named OnBindView that shows a prompt with a seconds counter and closes itself when the
     * counter reaches zero. Each instance owns one Timer, and once cancelled that Timer cannot
     * schedule another countdown.
     */
    public static class CountdownDialog extends OnBindView<CustomDialog> {

        private final String title;
        private final String desc;
        private final int count;
        private final DialogActionListener listener;

        /**
         * java.util.Timer starts its background thread in its constructor. timer.cancel() in the
         * confirm, cancel and finish paths stops it and its pending ticks.
         */
        private final Timer timer = new Timer();
        /**
         * Read from UserModel in the constructor and decremented on the Timer thread; the label
         * updater reads it later on the UI thread.
         */
        private int remainingSeconds;

        private LinearLayout container;
        private TextView titleView, descView, countView;
        private ImageView closeButton;
        public TimerTask countdownTask;

        public CountdownDialog(int layoutId, String title, String desc,
                               int count, DialogActionListener listener) {
            super(layoutId);
            this.title = title;
            this.desc = desc;
            this.count = count;
            this.listener = listener;
            // With a countdown time of 3 the label shows "(3)" at bind. Ticks at about 1 s, 2 s
            // and 3 s bring the value to 2, 1 and 0, and the third tick posts finishCountdown, so
            // the dialog closes after about three seconds.
            this.remainingSeconds = UserModel.getInstance().getCountDownTime();
        }

        @Override
        public void onBind(CustomDialog dialog, View root) {
            container = root.findViewById(R.id.selBtn);
            titleView = root.findViewById(R.id.title);
            descView = root.findViewById(R.id.desc);
            closeButton = root.findViewById(R.id.close);
            countView = root.findViewById(R.id.continue_watch);

            // With 0 the label keeps the layout's own text instead of showing "(0)".
            if (remainingSeconds != 0) {
                countView.setText("(" + remainingSeconds + ")");
            }
            titleView.setText(title);
            descView.setText(desc);

            // Highlights the first 【count集】 marker in desc; with count 5 the keyword is "【5集】".
            // desc was set as plain text just before, so it still shows if the marker is absent.
            highlightKeyword(descView, "【" + count + "集】", desc);

            container.setOnClickListener(v -> onConfirmClick(listener, dialog, v));
            closeButton.setOnClickListener(v -> onCancelClick(dialog, listener, v));

            // With a countdown time of 0, no task is scheduled, so the label never updates and
            // finishCountdown never runs; only the two buttons lead to dismiss.
            if (UserModel.getInstance().getCountDownTime() != 0) {
                countdownTask = new CountdownTask(this, dialog);
                // The first run comes after 1000 ms and later runs every 1000 ms with fixed delay,
                // so a slow tick pushes the following ones back.
                timer.schedule(countdownTask, 1000, 1000);
            }
        }

        @SensorsDataInstrumented
        private void onConfirmClick(DialogActionListener listener, CustomDialog dialog, View v) {
            // A click that ClickGuard rejects leaves the timer running; only an accepted click
            // cancels it before calling listener.onConfirm().
            if (!ClickGuard.isFastClick()) {
                // Stopping the timer before onConfirm() means no later tick can post
                // finishCountdown and add an onDismiss() call after the confirm.
                timer.cancel();
                listener.onConfirm();
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @SensorsDataInstrumented
        private void onCancelClick(CustomDialog dialog, DialogActionListener listener, View v) {
            // There is no click guard here. The timer is cancelled first so no later tick can post
            // finishCountdown, which would also call listener.onDismiss().
            timer.cancel();
            dialog.dismiss();
            listener.onCancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        // 内部类 CountdownTask
        public static class CountdownTask extends TimerTask {

            /**
             * The task reads and writes the dialog's fields directly, so it must be built with the
             * CountdownDialog whose timer runs it.
             */
            private final CountdownDialog countdown;
            private final CustomDialog dialog;

            public CountdownTask(CountdownDialog countdown, CustomDialog dialog) {
                super();
                this.countdown = countdown;
                this.dialog = dialog;
            }

            @Override
            public void run() {
                // run() executes on the Timer thread, so the text change is posted to countView to
                // happen on the UI thread. The updater reads remainingSeconds when it runs, so it
                // may already see the decrement made on the next line.
                countdown.countView.post(new CountdownTextUpdater(this));
                // Pre-decrement: the tick that moves the value from 1 to 0 is the one that posts
                // finishCountdown, and only an exact hit on 0 ends the countdown.
                if (--countdown.remainingSeconds == 0) {
                    countdown.countView.post(() -> finishCountdown(dialog, countdown.listener));
                }
            }

            /**
             * Posted to the UI thread by the final tick. The order is: timer stopped, then dismiss,
             * then listener.onDismiss().
             */
            private void finishCountdown(CustomDialog dialog, DialogActionListener listener) {
                // Cancelling first means the Timer schedules no more ticks once the dialog is
                // being closed.
                countdown.timer.cancel();
                dialog.dismiss();
                listener.onDismiss();
            }

            // 静态内部类 CountdownTextUpdater
            public static class CountdownTextUpdater implements Runnable {

                private final CountdownTask task;

                public CountdownTextUpdater(CountdownTask task) {
                    this.task = task;
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void run() {
                    // Runs on the UI thread through post and shows the current count in
                    // parentheses, for example "(2)".
                    task.countdown.countView.setText("(" + task.countdown.remainingSeconds + ")");
                }
            }
        }
    }
}
