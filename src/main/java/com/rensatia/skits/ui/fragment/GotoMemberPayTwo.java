/*
 * Deferred action that opens PayCenterActivity with "2" as its fourth argument. HomeMeFragment
 * registers it under "goto_member" when gotopay is tapped with no token and getMemberLogin() true.
 */
package com.rensatia.skits.ui.fragment;

import android.content.Context;

import com.rensatia.skits.ui.activity.PayCenterActivity;

import login.BaseEvent;

public class GotoMemberPayTwo extends BaseEvent {
    private final HomeMeFragment fragment;

    public GotoMemberPayTwo(HomeMeFragment fragment, String key, Context context) {
        super(key, context);
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        PayCenterActivity.start(fragment.getHostContext(), false, "", "2", "", true);
    }
}
