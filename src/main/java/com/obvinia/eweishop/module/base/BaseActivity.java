/*
 * Subclasses supply a layout id and two hooks, and onCreate calls them in a fixed order within a
 * single pass.
 */
package com.obvinia.eweishop.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen: its layout, then its views, then its data.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView so that findViewById calls there find the layout's views.
        setContentView(attachLayoutId());
        initView();
        // Runs last, so initData can use the views that initView looked up.
        initData();
    }

    protected abstract int attachLayoutId();

    protected abstract void initView();

    protected abstract void initData() throws NullPointerException;
}
