/*
 * Binds each AnchorInfo to a live_item_anchor row: the avatar is loaded from its URL by
 * UrlImageLoader. The name, the title and an on-air or off-air string are written on every bind,
 * so a recycled row keeps none of the previous anchor's text.
 */
package com.galvarel.app.live.anchor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.anchor.AnchorInfo;
import com.galvarel.app.live.R;

import java.util.List;

import unnamed.UrlImageLoader;

/**
 * Anchor cards: avatar, name, room title and whether the anchor is on air.
 */
public class AnchorsAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    public AnchorsAdapter(List<AnchorInfo> data) {
        super(R.layout.live_item_anchor, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnchorInfo item) {
        UrlImageLoader.loadImage(helper.itemView.getContext(), item.getHeadImg(), helper.<ImageView>getView(R.id.iv_anchor_avatar));
        helper.<TextView>getView(R.id.tv_anchor_name).setText(item.getNickName());
        helper.<TextView>getView(R.id.tv_anchor_title).setText(item.getTitle());
        // Passes a string resource id, chosen by isLive.
        helper.<TextView>getView(R.id.tv_anchor_status).setText(item.isLive() ? R.string.live_on_air : R.string.live_off_air);
    }
}
