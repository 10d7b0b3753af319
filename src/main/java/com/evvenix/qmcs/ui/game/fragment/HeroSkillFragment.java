/*
 * Shows a hero's skills as a row of icons, with the name, description and optional video of the
 * selected skill. The skill list is fetched in onCreate from the argument id. onCreateView creates
 * the listeners, binds and sizes the views, and adds one icon per skill, showing the first skill
 * in color with its details and the rest in grayscale. Tapping an icon makes it the colored one,
 * grays every other icon, and swaps in that skill's text and video. The video pauses and resumes
 * with the lifecycle and the visibility hint, and is released with the view.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvenix.ImageConfig;
import com.evvenix.anzoplayer.util.ScreenUtil;
import com.evvenix.corelib.widget.ShortVideoView;
import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.R;
import com.evvenix.qmcs.bean.HeroSkillBean;
import com.evvenix.support.component.util.NetworkUtils;
import com.evvenix.ui.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class HeroSkillFragment extends BaseFragment {

	private Activity activity;
	private List<HeroSkillBean> skills;
	private LinearLayout.LayoutParams itemParams;
	private LinearLayout skillLayout;
	private ShortVideoView videoView;
	private TextView descView;
	private TextView nameView;

	private View.OnClickListener itemClickListener = null;
	private ShortVideoView.OnPlayRequestListener videoListener = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		loadArguments();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_hero_skill, container, false);

		// Has to come first: bindViews hands videoListener to the video view and addSkillIcons
		// hands itemClickListener to each icon. Both copy whatever the fields hold at that moment.
		initListeners();

		bindViews(view);

		addSkillIcons();
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (videoView != null) {
			videoView.pauseVideo();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (videoView != null) {
			videoView.resumeVideo();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Can be called before onCreateView while videoView is still null, hence the check.
		if (videoView != null) {
			if (isVisibleToUser) {
				videoView.resumeVideo();
			} else {
				videoView.pauseVideo();
			}
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	private void bindViews(View view) {

		// With no skills, none of the view fields get bound. addSkillIcons applies the same test,
		// so it never touches them.
		if (skills == null || skills.size() == 0) {

		} else {
			skillLayout = (LinearLayout) view.findViewById(R.id.hero_skill_layout);
			videoView = (ShortVideoView) view.findViewById(R.id.hero_skill_vedio);
			descView = (TextView) view.findViewById(R.id.hero_skill_desc);
			nameView = (TextView) view.findViewById(R.id.hero_skill_name);

			// 设置视频播放控件的尺寸
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
			// The player width is the screen width less 60 pixels, and the height keeps a 1.76 to
			// 1 ratio. A 1080-pixel screen gives 1020 by 579, since 1020 / 1.76 = 579.5, which
			// truncates to 579.
			int width = ScreenUtil.getScreenWidth(getActivity()) - 60;
			layoutParams.width = width;
			layoutParams.height = (int) (width / 1.76);

			videoView.setLayoutParams(layoutParams);

			// The first skill is the initial selection, matching the colored icon that
			// addSkillIcons draws for index 0.
			HeroSkillBean bean = skills.get(0);
			if (bean != null) {
				descView.setText(bean.getSkill_desc());
				nameView.setText(bean.getName());
			}
			videoView.setOnPlayRequestListener(videoListener);
		}

	}

	private void addSkillIcons() {

		if (skills == null || skills.size() == 0) {

		} else {
			skillLayout.removeAllViews();

			int width = activity.getResources().getDimensionPixelOffset(R.dimen.skill_width);
			int height = activity.getResources().getDimensionPixelOffset(R.dimen.skill_height);

			itemParams = new LinearLayout.LayoutParams(width, height);
			itemParams.gravity = Gravity.CENTER_VERTICAL;
			itemParams.leftMargin = activity.getResources().getDimensionPixelOffset(R.dimen.skill_margin);

			for (int ii = 0; ii < skills.size(); ii++) {
				HeroSkillBean bean = skills.get(ii);
				if (bean != null) {
					ImageView imageView = new ImageView(activity);
					// The id is the icon's index in skills, which the click listener compares
					// against to find the tapped icon.
					imageView.setId(ii);
					imageView.setImageResource(R.drawable.hero_skill_default);

					if (ii == 0) {
						ImageLoader.getInstance().displayImage(bean.getIcon_ossdata(), imageView, ImageConfig.iconOptions);
						String video_url = bean.getSkill_video_url_ossdata();
						// An empty url or the value "0" hides the player instead of loading a
						// video.
						if (!TextUtils.isEmpty(video_url) && !video_url.equals("0")) {
							videoView.setVisibility(View.VISIBLE);
							videoView.reset();
							videoView.setCoverImage(bean.getSkill_video_img_ossdata());
							videoView.setVideoUrl(video_url);
						} else {
							videoView.setVisibility(View.GONE);
						}
					} else {

						ImageLoader.getInstance().displayImage(bean.getIcon_ossdata(), imageView, ImageConfig.iconOptions, new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								ImageView imageView = (ImageView) view;
								// Once loading finishes, each icon after the first is replaced
								// with a desaturated copy of the loaded image.
								Bitmap bitmap = toGrayscale(loadedImage);
								if (bitmap != null) {
									imageView.setImageBitmap(bitmap);
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
							}
						});
					}
					imageView.setOnClickListener(itemClickListener);
					skillLayout.addView(imageView, itemParams);
				}
			}

		}
	}

	/*
	 * 载入界面传的参数
	 */
	private void loadArguments() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			String heroId = bundle.getString("VIEWTEMPLET_PARAM_ID");
			if (!TextUtils.isEmpty(heroId)) {
				skills = HeroRepository.getHeroSkills(heroId);
			}
		}

	}

	private Bitmap toGrayscale(Bitmap bmpOriginal) {
		if (bmpOriginal == null) {
			return null;
		}
		int width = bmpOriginal.getWidth();
		int height = bmpOriginal.getHeight();

		// Draws the original onto a new bitmap of the same size and config through a filter with
		// saturation 0. The source is left unchanged, and a null source yields null.
		Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, bmpOriginal.getConfig());
		Canvas c = new Canvas(bmpGrayscale);
		Paint pnt = new Paint();
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
		pnt.setAntiAlias(true);
		pnt.setColorFilter(f);
		pnt.setColor(Color.BLACK);
		c.drawBitmap(bmpOriginal, 0, 0, pnt);
		return bmpGrayscale;
	}

	// 检验网络
	private boolean checkNetwork() {
		if (!NetworkUtils.isNetworkAvailable(getActivity())) {
			Toast.makeText(getActivity(), R.string.hero_net_error, Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	/*
	 * 初始化监听器
	 */
	private void initListeners() {
		itemClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int count = skillLayout.getChildCount();
				// Walks every icon. The one whose id matches the tapped view is reloaded in color
				// and its skill becomes the shown one; all others are loaded synchronously and
				// replaced with grayscale copies.
				for (int ii = 0; ii < count; ii++) {
					ImageView view = (ImageView) skillLayout.getChildAt(ii);
					if (view.getId() == v.getId()) {
						ImageLoader.getInstance().displayImage(skills.get(ii).getIcon_ossdata(), view, ImageConfig.iconOptions);

						HeroSkillBean bean = skills.get(ii);
						if (bean != null) {
							descView.setText(bean.getSkill_desc());
							nameView.setText(bean.getName());
							String video_url = bean.getSkill_video_url_ossdata();
							if (!TextUtils.isEmpty(video_url) && !video_url.equals("0")) {
								videoView.setVisibility(View.VISIBLE);
								videoView.reset();
								videoView.setCoverImage(bean.getSkill_video_img_ossdata());
								videoView.setVideoUrl(video_url);
							} else {
								videoView.setVisibility(View.GONE);
							}
						}

					} else {
						Bitmap bitmap = ImageLoader.getInstance().loadImageSync(skills.get(ii).getIcon_ossdata(), ImageConfig.iconOptions);
						bitmap = toGrayscale(bitmap);
						if (bitmap != null) {
							view.setImageBitmap(bitmap);
						}
					}
				}
			}
		};

		videoListener = new ShortVideoView.OnPlayRequestListener() {

			@Override
			public void onPlayRequest() {
				// Without a network, checkNetwork shows a toast and playback does not start.
				if (checkNetwork()) {
					// 开始播放
					videoView.startPlay();
				}
			}
		};

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (videoView != null) {
			// Releases the player so it does not outlive the fragment's view.
			videoView.release();
		}
	}
}
