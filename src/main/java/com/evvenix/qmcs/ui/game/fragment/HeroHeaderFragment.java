/*
 * Fills the hero header with the icon, name, type label and a row of five star images, all taken
 * from the hero found by the id in the fragment arguments. onCreate does the lookup and
 * onCreateView binds the views. When no hero is found, the layout is shown exactly as inflated.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenix.ImageConfig;
import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.R;
import com.evvenix.qmcs.bean.HeroInfoBean;
import com.evvenix.qmcs.bean.HeroTypeBean;
import com.evvenix.ui.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HeroHeaderFragment extends BaseFragment {

    private HeroInfoBean heroInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hero_header, container, false);

        bindViews(view);

        return view;
    }

    private void bindViews(View view) {
        if (heroInfo != null) {
            ImageView headerImg = (ImageView) view.findViewById(R.id.hero_header_img);
            TextView nameText = (TextView) view.findViewById(R.id.hero_name);
            TextView heroTypeText = (TextView) view.findViewById(R.id.hero_type);
            ImageView starImg1 = (ImageView) view.findViewById(R.id.hero_star1);
            ImageView starImg2 = (ImageView) view.findViewById(R.id.hero_star2);
            ImageView starImg3 = (ImageView) view.findViewById(R.id.hero_star3);
            ImageView starImg4 = (ImageView) view.findViewById(R.id.hero_star4);
            ImageView starImg5 = (ImageView) view.findViewById(R.id.hero_star5);

            String imageUrl = heroInfo.getIcon_ossdata();

            ImageLoader.getInstance().displayImage(imageUrl, headerImg, ImageConfig.iconOptions);
            nameText.setText(heroInfo.getName());

            // The type label gets the text of the first HeroTypeBean whose id equals the hero's
            // type id. When there is no list or no match, the label keeps its layout text.
            List<HeroTypeBean> list = HeroRepository.getHeroTypes();
            if (list != null) {
                for (HeroTypeBean bean : list) {
                    if (bean.getId().equals(heroInfo.getHerotype())) {
                        heroTypeText.setText(bean.getType());
                        break;
                    }
                }
            }

            String level = heroInfo.getStar_level();

            try {
                if (!TextUtils.isEmpty(level)) {
                    // The cases have no break, so a level lights its own star and every lower one;
                    // for example, level 3 sets stars 3, 2 and 1. Levels outside 1 to 5 match no
                    // case and leave all stars as laid out.
                    switch (Integer.valueOf(level)) {
                    case 5:
                        starImg5.setImageResource(R.drawable.hero_star_on);
                    case 4:
                        starImg4.setImageResource(R.drawable.hero_star_on);
                    case 3:
                        starImg3.setImageResource(R.drawable.hero_star_on);
                    case 2:
                        starImg2.setImageResource(R.drawable.hero_star_on);
                    case 1:
                        starImg1.setImageResource(R.drawable.hero_star_on);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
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
                heroInfo = HeroRepository.getHeroInfo(heroId);
            }
        }
    }
}
