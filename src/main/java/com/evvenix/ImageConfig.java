package com.evvenix;

import com.evvenix.qmcs.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 功能描述：图片显示参数
 */
public class ImageConfig {
    /**
     * 大图
     */
    public static final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * 图标，无图时显示默认图标
     */
    public static final DisplayImageOptions iconOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.hero_skill_default).showImageOnFail(R.drawable.hero_skill_default)
            .cacheInMemory(true).cacheOnDisk(true).build();
}
