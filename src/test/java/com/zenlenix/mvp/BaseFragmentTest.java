/*
 * Guards against a BaseFragment hearing one bus message twice after its view is torn down and
 * rebuilt: a minimal fragment counts its hideLoading calls, is detached and attached again, and a
 * single posted message must count once.
 */
package com.zenlenix.mvp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.rensatia.skits.AppTestBase;
import com.rensatia.skits.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import base.BasePresenter;
import bus.EventBus;
import bus.EventMessage;

public class BaseFragmentTest extends AppTestBase {

    /** Counts the bus messages that reach it, through the base class's hideLoading. */
    public static class Counting extends BaseFragment<BasePresenter, ViewBinding> {
        int hidden;

        @Override
        public BasePresenter createPresenter() {
            return null;
        }

        @Override
        public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            View root = new FrameLayout(inflater.getContext());
            // ViewBinding has one method, getRoot, so a lambda returning the frame is enough.
            return () -> root;
        }

        @Override
        public void hideLoading() {
            hidden++;
        }
    }

    @Test
    public void aRecreatedViewHearsTheBusOnce() {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        FragmentManager fragments = main.getSupportFragmentManager();
        Counting fragment = new Counting();
        fragments.beginTransaction().add(fragment, "counting").commitNow();
        // Detach and attach, each committed at once, destroy the fragment's view and create it
        // again while the fragment itself stays added.
        fragments.beginTransaction().detach(fragment).commitNow();
        fragments.beginTransaction().attach(fragment).commitNow();
        EventBus.getInstance().post(new EventMessage("pause_play_when_show_token_dialog", ""));
        // A count of two would mean the subscription made for the first view outlived it.
        assertEquals(1, fragment.hidden);
    }
}
