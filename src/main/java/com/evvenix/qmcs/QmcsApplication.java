/*
 * At process start, sets up the global image loader with defaults and hands HeroRepository the
 * context its asset reads need.
 */
package com.evvenix.qmcs;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 功能描述：应用入口，初始化图片加载和本地数据
 */
public class QmcsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        HeroRepository.init(this);
    }
}
