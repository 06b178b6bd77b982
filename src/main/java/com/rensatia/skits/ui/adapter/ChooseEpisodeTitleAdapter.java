/*
 * Draws the range tabs above an episode grid. The tab covering the current episode index gets the
 * orange background and text, and every other tab gets gray. A first pass chooses the tab using
 * groups of 31. The block after it sets the look again using ranges of 30, so that second block
 * decides each tab's final color.
 */
package com.rensatia.skits.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.rensatia.skits.R;

public class ChooseEpisodeTitleAdapter extends BaseQuickAdapter<String, QuickViewHolder> {

    /**
     * The range math treats this as 1-based with 30 episodes per tab: 1 to 30 map to tab 0, 31 to
     * 60 to tab 1, and 61 to 90 to tab 2. An index of 0 also lands on tab 0.
     */
    public int currentEpisodeIndex;

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
        return new QuickViewHolder(R.layout.adapter_choose_episode_title, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, @SuppressLint("RecyclerView") int pos, @Nullable String item) {
        holder.setText(R.id.tv_left, item);

        // For example, 31 / 31 = 1 and 61 / 31 = 1, so this pass picks tab 1 for both indexes.
        if((currentEpisodeIndex / 31) == pos){
            holder.setBackgroundResource(R.id.ll_parent, R.drawable.bg_white_ffa100_round_8);
            holder.setTextColor(R.id.tv_left, Color.parseColor("#FFA100"));
        }else{
            holder.setTextColor(R.id.tv_left, Color.parseColor("#666666"));
            holder.setBackgroundResource(R.id.ll_parent, R.drawable.bg_grayf7_round_8);
        }

        int curIndex = currentEpisodeIndex;
        // Any index up to 30 divides by 31 to 0, so only tab 0 is highlighted.
        if(curIndex <= 30){
            if((curIndex / 31) == pos){
                holder.setTextColor(R.id.tv_left, Color.parseColor("#FFA100"));
                holder.setBackgroundResource(R.id.ll_parent, R.drawable.bg_white_ffa100_round_8);
            }else{
                holder.setTextColor(R.id.tv_left, Color.parseColor("#666666"));
                holder.setBackgroundResource(R.id.ll_parent, R.drawable.bg_grayf7_round_8);
            }

        }else {
            // An exact multiple of 30 is the last episode of its range. For example, 60 gives 60 /
            // 30 - 1 = 1, which is the tab covering 31 to 60.
            if(curIndex % 30 == 0){

                if((curIndex / 30 - 1) == pos){
                    holder.setTextColor(R.id.tv_left, Color.parseColor("#FFA100"));
                    holder.setBackgroundResource(R.id.ll_parent, R.drawable.bg_white_ffa100_round_8);
                }else{
                    holder.setTextColor(R.id.tv_left, Color.parseColor("#666666"));
                    holder.setBackgroundResource(R.id.ll_parent, R.drawable.bg_grayf7_round_8);
                }

            }else{
                // Otherwise integer division picks the range: 45 / 30 = 1 and 61 / 30 = 2.
                if((curIndex / 30) == pos){
                    holder.setTextColor(R.id.tv_left, Color.parseColor("#FFA100"));
                    holder.setBackgroundResource(R.id.ll_parent, R.drawable.bg_white_ffa100_round_8);
                }else{
                    holder.setTextColor(R.id.tv_left, Color.parseColor("#666666"));
                    holder.setBackgroundResource(R.id.ll_parent, R.drawable.bg_grayf7_round_8);
                }
            }
        }
    }
}
