/*
 * Shows the picked image paths followed by one extra add tile, so the item count is data.size()
 * plus one. Tapping the add tile or any image opens the picture picker with a limit taken from
 * number. Each image's delete button removes that entry from the shared list and rebinds
 * everything. When isHistory is true, the delete buttons and the add tile's image are hidden.
 */
package com.lorsarel.sharecar.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lorsarel.sharecar.R;
import com.lorsarel.sharecar.utils.PictureSelectUtils;

import java.util.List;

public class ImageMoreStyleAdapter extends RecyclerView.Adapter<ImageMoreStyleAdapter.ViewHolder> {
    List<String> data;
    Context context;
    /**
     * Picker limit. -1 means none was given, and 5 is passed to the picker instead.
     */
    private int number = -1;
    /**
     * Read-only mode flag checked in onBindViewHolder. It defaults to false, and neither
     * constructor sets it.
     */
    boolean isHistory;

    public ImageMoreStyleAdapter(Context context, List<String> data) {
        this.data = data;
        this.context = context;
    }

    public ImageMoreStyleAdapter(Context context, List<String> data, int number) {
        this.data = data;
        this.context = context;
        this.number = number;
    }

    @Override
    public ImageMoreStyleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageMoreStyleAdapter.ViewHolder holder, final int position) {
        // The position one past the list is the add tile. It is handled first, so data.get is
        // never called with an index equal to the size.
        if (position == data.size()) {
            holder.del_image.setVisibility(View.GONE);
            holder.bg_img.setVisibility(View.GONE);
            // In history mode the add tile's image is hidden and no click listener is set on it
            // here.
            if (isHistory) {
                holder.image.setVisibility(View.GONE);
            } else {
                Glide.with(context).load(R.mipmap.bg_zp).centerCrop().into(holder.image);
                holder.content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureSelectUtils.selectPic(number == -1 ? 5 : number, (Activity) context);
                    }
                });
            }
        } else {
            // History rows hide the delete button and force the image visible. Other rows show the
            // delete button.
            if(isHistory){
                holder.del_image.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
            }else{
                holder.del_image.setVisibility(View.VISIBLE);
            }
            String s = data.get(position);
            holder.bg_img.setVisibility(View.VISIBLE);
            Glide.with(context).load(s).error(R.mipmap.ic_load_img_error).centerCrop().into(holder.image);
            holder.content.setOnClickListener(v -> PictureSelectUtils.selectPic(number == -1 ? 5 : number, (Activity) context));
            holder.del_image.setOnClickListener(v -> {
                // notifyDataSetChanged rebinds every holder, so each delete listener captures its
                // new position. Deleting index 1 of [a, b, c] leaves [a, c], and the add tile
                // moves from position 3 to 2.
                data.remove(position);
                ImageMoreStyleAdapter.this.notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add tile, so an empty list still shows one item.
        return data.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, del_image;
        public RelativeLayout content;
        View bg_img;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            del_image = itemView.findViewById(R.id.del_image);
            content = itemView.findViewById(R.id.content);
            bg_img = itemView.findViewById(R.id.img_bg);
        }
    }
}
