package com.lwsipl.businesscardmaker.util;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lwsipl.businesscardmaker.MainActivity;

/**
 * The pickers' grid of spanCount columns (1 or 2) in MainActivity.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(int spanCount) {
        super(MainActivity.instance, spanCount);
    }
}
