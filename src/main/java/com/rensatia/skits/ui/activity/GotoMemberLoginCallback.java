/*
 * Defers navigation until login succeeds: once execute runs, it broadcasts "charge_login_success",
 * opens the episode list for the pay screen's movieId and closes that pay screen.
 */
package com.rensatia.skits.ui.activity;

import android.content.Context;

import bus.EventBus;
import bus.EventMessage;

import login.BaseEvent;

public class GotoMemberLoginCallback extends BaseEvent {

    private final PayCenterActivity activity;

    public GotoMemberLoginCallback(PayCenterActivity activity, String key, Context context) {
        super(key, context);
        this.activity = activity;
    }

    //登录成功回调
    @Override
    public void execute() {
        EventBus.getInstance().post(new EventMessage("charge_login_success", ""));
        EpisodeListActivity.open(activity.getContext(), activity.movieId, "", false);
        activity.finish();
    }

}
