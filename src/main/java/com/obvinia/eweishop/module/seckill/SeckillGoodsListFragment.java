/*
 * Fragment form of the seckill goods list: it inflates the shared list layout and, once the view
 * exists, lets ScreenLoader fetch the seckill goods and fill one title-and-price row per item.
 */
package com.obvinia.eweishop.module.seckill;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvinia.eweishop.R;
import com.obvinia.eweishop.api.item.ItemServiceApi;
import com.obvinia.eweishop.bean.seckill.SeckillGoodsBean;
import com.obvinia.eweishop.module.base.ScreenLoader;

/**
 * The seckill goods, each with its title and price.
 */
public class SeckillGoodsListFragment extends Fragment {

    public static SeckillGoodsListFragment newInstance() {
        return new SeckillGoodsListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs in onViewCreated so the list view already exists; getActivity() is the host the
        // loader works against.
        ScreenLoader.list(getActivity(), view.findViewById(R.id.list), ItemServiceApi.getSeckillGoodsList(),
                SeckillGoodsBean::getList, goods -> goods.getTitle() + "  ¥" + goods.getPrice());
    }
}
