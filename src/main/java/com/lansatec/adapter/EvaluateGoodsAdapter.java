/*
 * Binds product reviews: reviewer avatar, name, text, date and like count, with a horizontal strip
 * of review images. Tapping an image opens a full-screen preview of all the review's images
 * starting at the tapped one; like and share taps go to an optional listener set through
 * setListener.
 */
package com.lansatec.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.corelibs.utils.adapter.BaseAdapterHelper;
import com.corelibs.utils.adapter.recycler.RecyclerAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lansatec.R;
import com.lansatec.moudle.bean.EvaluateBean;

import java.util.ArrayList;

public class EvaluateGoodsAdapter extends RecyclerAdapter<EvaluateBean> {
    private OnClickListener listener;

    public EvaluateGoodsAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final EvaluateBean item, final int position) {
        final ArrayList<String> discussImage = item.discussImage;

        RecyclerView recy_view = helper.getView(R.id.recy_view);
        // A new layout manager and image adapter are created on every bind, so each row's strip
        // holds only its own review's images.
        recy_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        ImgRecyAdapter imgAdapter = new ImgRecyAdapter(context, R.layout.item_pic);
        imgAdapter.setListener(new ImgRecyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                // Image URLs are wrapped as LocalMedia paths in their list order, so the preview
                // index matches the tapped thumbnail.
                if (discussImage != null && discussImage.size() > 0) {
                    for (int i = 0;i < discussImage.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(discussImage.get(i));
                        localMedias.add(localMedia);
                    }
                    // The cast requires the adapter's context to be an Activity.
                    PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style).
                            openExternalPreview(position, localMedias);
                }
            }
        });
        recy_view.setAdapter(imgAdapter);
        // With no images the strip adapter stays empty because it was just created for this bind.
        if (discussImage != null && discussImage.size() > 0) {
            imgAdapter.replaceAll(item.discussImage);
        }
        helper.setImageUrl(R.id.riv_pic,item.headPortraitUrl)
                .setText(R.id.tv_name,item.userName)
                .setText(R.id.tv_content,item.discussWord)
               .setText(R.id.tv_time,item.createDate)
               .setText(R.id.tv_zan_count,item.praiseNum);
        helper.setOnClickListener(R.id.tv_zan_count, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the row position minus one, e.g. row 1 arrives as 0; share
                // taps below use the same offset.
                if(listener!=null)
                    listener.clickZan(position - 1);
            }
        });
        helper.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.clickShare(position - 1);
            }
        });
    }

    public void setListener(OnClickListener listener){
        this.listener = listener;
    }

    public interface OnClickListener {
        void clickZan(int position);
        void clickShare(int position);
    }
}
