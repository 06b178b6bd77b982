/*
 * Shows one news record, passed in through the launching Intent, as a title, body text and cover
 * image. start serializes the record under the "news_dto" extra, and initData reads the same key
 * back. If the extra is missing, only the screen title is set, and the views keep their layout
 * defaults.
 */
package com.rensatia.skits.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.StatusBarUtils;

import com.zenlenix.mvp.BaseActivity;
import com.rensatia.skits.R;
import com.rensatia.skits.databinding.ActivityGroundNewsDetailBinding;
import com.rensatia.skits.model.response.GroundNewsResponse;

import presenter.WebViewPresenter;

import common.ImageLoader;

@Deprecated
public class GroundNewsDetailActivity extends BaseActivity<WebViewPresenter, ActivityGroundNewsDetailBinding> {

    public GroundNewsResponse.RecordsDTO newsDto;

    public static void start(Context context, GroundNewsResponse.RecordsDTO newsDto) {
        Intent intent = new Intent(context, GroundNewsDetailActivity.class);

        Bundle bundle = new Bundle();
        // The key must match the one read in initData. RecordsDTO must be Serializable for
        // putSerializable to accept it.
        bundle.putSerializable("news_dto", newsDto);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public ActivityGroundNewsDetailBinding createBinding() {
        return ActivityGroundNewsDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        setTitleText("资讯详情");
        newsDto = (GroundNewsResponse.RecordsDTO) getIntent().getSerializableExtra("news_dto");
        if (newsDto != null) {
            binding.titleText.setText(newsDto.heading);
            binding.contentText.setText(newsDto.content);
            // The cover image is loaded from the record's inforUrl into coverImage.
            ImageLoader.getInstance().loadImage(this, newsDto.inforUrl, binding.coverImage);
        }
    }

    @Override
    public void initViews(View view) {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white), 0);
    }
}
