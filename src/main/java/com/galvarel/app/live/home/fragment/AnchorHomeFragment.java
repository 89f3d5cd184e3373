/*
 * Inflates the live tab and asks the router for an AdapterProvider, which creates the anchor list
 * adapter. It also asks the router for the live service and subscribes to that service's banner
 * and anchor-page streams. Both subscriptions deliver on the main thread and end with the fragment
 * through RxLife. Each banner emission rebuilds a plain view group, while the anchor page replaces
 * the adapter data and toggles the empty-state text. An error from either request is written into
 * that same text view.
 */
package com.galvarel.app.live.home.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvarel.app.base.anchor.AnchorInfo;
import com.galvarel.app.base.baselib.data.live.CommonBannerInfo;
import com.galvarel.app.base.baselib.data.live.data.entity.AnchorResponse;
import com.galvarel.app.base.baselib.provider.ILiveProvider;
import com.galvarel.app.live.R;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.Observable;
import unnamed.AdapterProvider;
import unnamed.ErrorInfoConsumer;

/**
 * The live tab of the main screen: banners, then all anchors, those on air first; a tap on an
 * anchor opens their room.
 */
public class AnchorHomeFragment extends Fragment {

    private BaseQuickAdapter<AnchorInfo, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_fragment_anchor_home, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView anchors = view.findViewById(R.id.rv_live_anchors);
        anchors.setLayoutManager(new LinearLayoutManager(getContext()));
        // The route must resolve to an AdapterProvider; the result of createAdapter is cast to an
        // AnchorInfo adapter without a check, which is why the method suppresses that warning.
        adapter = ((AdapterProvider) ARouter.getInstance().build("/LIVE/anchor_detail").navigation()).createAdapter();
        // The adapter's data is read at tap time, so the position maps into the latest page set by
        // setNewData.
        adapter.setOnItemClickListener((a, v, position) -> openRoom(adapter.getData().get(position).getRoomId()));
        anchors.setAdapter(adapter);
        TextView empty = view.findViewById(R.id.tv_live_empty);
        ErrorInfoConsumer onError = error -> empty.setText(error.getErrorMsg());

        ILiveProvider liveService = (ILiveProvider) ARouter.getInstance().build("/LIVE/live_service").navigation();
        Observable<List<CommonBannerInfo>> banners = liveService.fetchBanners();
        banners.as(RxLife.asOnMain(this)).subscribe(this::showBanners, onError);
        Observable<AnchorResponse> page = liveService.fetchAnchorPage();
        page.as(RxLife.asOnMain(this)).subscribe(response -> {
            adapter.setNewData(response.list);
            // Shown only for an empty page; the text is reset because an earlier banner error may
            // have replaced it.
            empty.setVisibility(response.list.isEmpty() ? View.VISIBLE : View.GONE);
            empty.setText(R.string.live_no_anchor);
        }, onError);
    }

    private void showBanners(List<CommonBannerInfo> banners) {
        ViewGroup layout = requireView().findViewById(R.id.layout_live_banners);
        // Cleared first so that a second emission replaces the banners instead of adding to them.
        layout.removeAllViews();
        for (CommonBannerInfo banner : banners) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.live_item_banner, layout, false);
            item.setText(banner.getTitle());
            item.setOnClickListener(v -> {
                // Banners whose jump URL is null or empty are still shown but do nothing when
                // tapped.
                if (!TextUtils.isEmpty(banner.getJumpUrl())) {
                    ARouter.getInstance().build(Uri.parse(banner.getJumpUrl())).navigation(getActivity());
                }
            });
            layout.addView(item);
        }
    }

    private void openRoom(String roomId) {
        // The room activity receives the id as the "roomId" string extra.
        ARouter.getInstance().build("/LIVE/LiveVideoActivity").withString("roomId", roomId).navigation(getActivity());
    }
}
