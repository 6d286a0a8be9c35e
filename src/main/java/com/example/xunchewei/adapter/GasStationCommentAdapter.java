/*
 * Shows a station's comments, one row per Comment. Each row shows the writer's round avatar, name,
 * star rating (as a bar and as a number), time and text. The owner replaces the whole list with
 * setupData, which redraws every row.
 */
package com.example.xunchewei.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.xunchewei.R;
import com.example.xunchewei.imageloader.ImageLoader;
import com.example.xunchewei.model.Comment;
import com.example.xunchewei.utils.Api;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */

public class GasStationCommentAdapter extends RecyclerView.Adapter<GasStationCommentAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Starts empty so the list shows zero rows before data arrives. setupData swaps in the
     * caller's list, which must not be null because getItemCount calls size() on it.
     */
    private List<Comment> list = new ArrayList<>();


    public GasStationCommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setupData(List<Comment> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userHeadImg;
        TextView userNameTv;
        ScaleRatingBar commentRatingBar;
        TextView commentStarTv;
        TextView commentTimeTv;
        TextView commentContentTv;

        public ViewHolder(View itemView) {
            super(itemView);

            userHeadImg = (ImageView) itemView.findViewById(R.id.comment_user_head_img);
            userNameTv = (TextView) itemView.findViewById(R.id.comment_user_name_tv);
            commentRatingBar = (ScaleRatingBar) itemView.findViewById(R.id.comment_star_rating);
            commentStarTv = (TextView) itemView.findViewById(R.id.comment_star_tv);
            commentTimeTv = (TextView) itemView.findViewById(R.id.comment_time_tv);
            commentContentTv = (TextView) itemView.findViewById(R.id.comment_content_tv);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_gas_comment, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comment bean = list.get(position);

        // The avatar URL is the image domain prefix joined to the comment's headImg, and the
        // loader crops the image to a circle.
        ImageLoader.getInstance().loadCircleImage(mContext, Api.IMAGE_DOMAIN_URL + bean.headImg, holder.userHeadImg);
        holder.userNameTv.setText(bean.memberName);
        // The same star value drives both the bar (cast to float) and the number text, so the two
        // always show the same rating.
        holder.commentRatingBar.setRating((float) bean.star);
        holder.commentStarTv.setText(String.valueOf(bean.star));
        holder.commentTimeTv.setText(bean.create_time);
        holder.commentContentTv.setText(bean.memo);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
