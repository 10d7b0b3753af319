/*
 * A frame that stacks a cover image over a video view. The cover shows first, and a tap on it only
 * notifies the play-request listener; playback begins only when the caller calls startPlay(). The
 * started flag is set by startPlay() and cleared by release(). It gates pauseVideo() and
 * resumeVideo(), so both do nothing before playback has begun. reset() stops playback and brings
 * the cover back for the next tap.
 */
package com.evvenix.corelib.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.evvenix.ImageConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 功能描述：短视频播放控件。先显示封面，点击封面请求播放，由调用方决定是否调用startPlay()。
 */
public class ShortVideoView extends FrameLayout {

    public interface OnPlayRequestListener {
        void onPlayRequest();
    }

    private VideoView videoView;
    private ImageView coverView;
    private OnPlayRequestListener playRequestListener;
    private String videoUrl;
    private boolean started;

    public ShortVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playRequestListener != null) {
                    playRequestListener.onPlayRequest();
                }
            }
        });
        // Children are added in this order so the cover, added last, draws on top of the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnPlayRequestListener(OnPlayRequestListener listener) {
        this.playRequestListener = listener;
    }

    public void setCoverImage(String url) {
        ImageLoader.getInstance().displayImage(url, coverView, ImageConfig.defaultOptions);
    }

    public void setVideoUrl(String url) {
        this.videoUrl = url;
    }

    public void startPlay() {
        // Hides the cover so the video underneath can be seen; videoUrl must have been set with
        // setVideoUrl() before this call.
        coverView.setVisibility(View.GONE);
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.start();
        started = true;
    }

    public void pauseVideo() {
        if (started) {
            videoView.pause();
        }
    }

    public void resumeVideo() {
        if (started) {
            videoView.start();
        }
    }

    /**
     * 停止播放并重新显示封面
     */
    public void reset() {
        release();
        coverView.setVisibility(View.VISIBLE);
    }

    /**
     * Stops playback but leaves the cover hidden; use reset() to show the cover again.
     */
    public void release() {
        videoView.stopPlayback();
        started = false;
    }
}
