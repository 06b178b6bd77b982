/*
 * Sorts each ResEntity reply by its string code. Code 200 goes to the subclass's onSuccess. 401
 * opens the token dialog, but only while MainActivity is among the activities AppInitializer
 * tracks. 2011 posts an episode_deleted event carrying the message. Any other code goes to
 * onFailure and then to a message toast. A null entity goes to onFailure with empty strings and
 * then to a server-error toast.
 */
package app.network.api;

import com.zenlenix.model.ResEntity;
import com.rensatia.skits.MainActivity;

import app.dialog.DialogHelper;

import toast.ToastUtils;

import base.BaseObserver;

import bus.EventBus;
import bus.EventMessage;

import app.AppInitializer;

public abstract class ResponseCallback<T> extends BaseObserver<ResEntity<T>> {

    @Override
    public void onFailure(String code, String message, String rawBody) {
        if (" -2".equals(code)) {
            // 网络异常
            ToastUtils.show("网络异常");
        } else {
            // 服务器内部错误
            ToastUtils.show("服务器内部错误");
        }
    }

    @Override
    public void onNext(ResEntity<T> entity) {
        if (entity != null) {
            if ("200".equals(entity.getCode())) {
                onSuccess(entity);
            } else if ("401".equals(entity.getCode())) {
                if (AppInitializer.getInstance().containsActivity(MainActivity.class)) {
                    DialogHelper.TokenDialogManager.getInstance().show();
                }
            } else if ("2011".equals(entity.getCode())){// 当前剧集已被删除
                // 发送剧集已删除事件
                EventBus.getInstance().post(new EventMessage("episode_deleted", entity.getMessage()));
            } else {
                // onFailure receives an empty string in place of a null message, but the toast on
                // the next line gets the message unchanged.
                onFailure(
                        entity.getCode(),
                        entity.getMessage() == null ? "" : entity.getMessage(), "");
                ToastUtils.showMessage(entity.getMessage());
            }
        } else {
            onFailure("", "", "");
            ToastUtils.show( "服务器内部错误");
        }
    }

    public abstract void onSuccess(ResEntity<T> t);
}
