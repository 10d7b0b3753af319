/*
 * Shows a hero's recommended equipment in three rows (early, middle and late), where each item is
 * an icon that opens EquipInfoActivity for that piece of equipment. onCreate reads the hero id
 * from the arguments and looks up the hero. It then resolves each of the hero's comma-separated id
 * strings against the full equipment list, building three bean lists. onCreateView builds the
 * click listener, binds the row layouts and the suggestion text, and inflates one icon view per
 * resolved bean.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvenix.ImageConfig;
import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.R;
import com.evvenix.qmcs.bean.EquipInfoBean;
import com.evvenix.qmcs.bean.HeroInfoBean;
import com.evvenix.qmcs.ui.game.activity.EquipInfoActivity;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.ui.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class HeroEquipFragment extends BaseFragment {

    /**
     * Stays null when the arguments lack a non-empty id or the lookup yields null. In that case
     * loadEquipLists builds no list, so showEquipIcons never touches the row layouts that
     * bindViews left unbound.
     */
    private HeroInfoBean heroInfo;
    private Activity activity;
    private LinearLayout lowLayout;
    private LinearLayout centerLayout;
    private LinearLayout lateLayout;
    /**
     * Each list stays null when the matching id string is empty, and its row then keeps whatever
     * the layout file put there. A list is only built when heroInfo is non-null, which guarantees
     * the row layouts are bound whenever a list exists.
     */
    private ArrayList<EquipInfoBean> lowEquips;
    private ArrayList<EquipInfoBean> centerEquips;
    private ArrayList<EquipInfoBean> lateEquips;
    private View.OnClickListener clickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        loadArguments();
        loadEquipLists();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hero_equip, container, false);

        // Must run before showEquipIcons, because each icon copies the clickListener field when
        // the listener is attached; a later assignment would not reach them.
        initClickListener();

        bindViews(view);

        // Runs after bindViews because it writes into the three row layouts that bindViews looks
        // up.
        showEquipIcons();

        return view;
    }

    private void bindViews(View view) {
        if (heroInfo != null) {
            lowLayout = (LinearLayout) view.findViewById(R.id.equip_low_layout);
            centerLayout = (LinearLayout) view.findViewById(R.id.equip_center_layout);
            lateLayout = (LinearLayout) view.findViewById(R.id.equip_late_layout);
            TextView reasonText = (TextView) view.findViewById(R.id.hero_equip_reason);
            reasonText.setText(heroInfo.getSuggest_reason());
        }
    }

    private void showEquipIcons() {
        if (null != lowEquips) {
            // Clears any children the row already holds so it ends up with exactly one icon per
            // bean.
            lowLayout.removeAllViews();
            for (int ii = 0; ii < lowEquips.size(); ii++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.hero_equip_item, null);
                ImageView img = (ImageView) view.findViewById(R.id.hero_equip_item_img);
                String imageUrl = lowEquips.get(ii).getIcon_ossdata();

                // The click listener reads this equipment id back from the tag and passes it on as
                // the id extra.
                view.setTag(lowEquips.get(ii).getId());
                view.setOnClickListener(clickListener);

                ImageLoader.getInstance().displayImage(imageUrl, img, ImageConfig.iconOptions);
                lowLayout.addView(view);
            }
        }

        if (null != centerEquips) {
            centerLayout.removeAllViews();
            for (int ii = 0; ii < centerEquips.size(); ii++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.hero_equip_item, null);
                ImageView img = (ImageView) view.findViewById(R.id.hero_equip_item_img);
                String imageUrl = centerEquips.get(ii).getIcon_ossdata();

                view.setTag(centerEquips.get(ii).getId());
                view.setOnClickListener(clickListener);

                ImageLoader.getInstance().displayImage(imageUrl, img, ImageConfig.iconOptions);
                centerLayout.addView(view);
            }
        }

        if (null != lateEquips) {
            lateLayout.removeAllViews();
            for (int ii = 0; ii < lateEquips.size(); ii++) {
                View view = LayoutInflater.from(activity).inflate(R.layout.hero_equip_item, null);
                ImageView img = (ImageView) view.findViewById(R.id.hero_equip_item_img);
                String imageUrl = lateEquips.get(ii).getIcon_ossdata();

                view.setTag(lateEquips.get(ii).getId());
                view.setOnClickListener(clickListener);

                ImageLoader.getInstance().displayImage(imageUrl, img, ImageConfig.iconOptions);
                lateLayout.addView(view);
            }
        }
    }

    private void loadEquipLists() {
        if (heroInfo == null) {
            return;
        }
        String lowList = heroInfo.getBase_equip_list();
        String midList = heroInfo.getMiddle_equip_list();
        String lateList = heroInfo.getLater_euip_list();
        // Each id is matched by a linear scan over allEquips. Ids keep their listed order, ids
        // with no matching bean are dropped, and a repeated id adds the bean again. For example,
        // "7,9,7" with only 7 known gives [bean7, bean7]. Ids are compared exactly, so the space
        // in "7, 9" makes " 9" match nothing.
        List<EquipInfoBean> allEquips = HeroRepository.getEquipList();

        if (!TextUtils.isEmpty(lowList)) {
            String[] ids = lowList.split(",");
            if (null != ids) {
                // The capacity is the id count; the list ends up shorter when some ids are
                // unmatched.
                lowEquips = new ArrayList<EquipInfoBean>(ids.length);
                for (int ii = 0; ii < ids.length; ii++) {
                    for (EquipInfoBean bean : allEquips) {
                        if (ids[ii].equals(bean.getId())) {
                            lowEquips.add(bean);
                            break;
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(midList)) {
            String[] ids = midList.split(",");
            if (null != ids) {
                centerEquips = new ArrayList<EquipInfoBean>(ids.length);
                for (int ii = 0; ii < ids.length; ii++) {
                    for (EquipInfoBean bean : allEquips) {
                        if (ids[ii].equals(bean.getId())) {
                            centerEquips.add(bean);
                            break;
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(lateList)) {
            String[] ids = lateList.split(",");
            if (null != ids) {
                lateEquips = new ArrayList<EquipInfoBean>(ids.length);
                for (int ii = 0; ii < ids.length; ii++) {
                    for (EquipInfoBean bean : allEquips) {
                        if (ids[ii].equals(bean.getId())) {
                            lateEquips.add(bean);
                            break;
                        }
                    }
                }
            }
        }
    }

    /*
     * 初始化监听器
     */
    private void initClickListener() {
        clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tag is the String id set in showEquipIcons, and it is forwarded under the
                // same key that these fragments read from their arguments.
                String tag = (String) v.getTag();
                Intent intent = new Intent(activity, EquipInfoActivity.class);
                intent.putExtra("VIEWTEMPLET_PARAM_ID", tag);
                ActivityUtils.startActivity(activity, intent);
            }
        };
    }

}
