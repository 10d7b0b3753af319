/*
 * Shows one equipment record and the equipment linked to it. onCreate reads the id from the
 * arguments, loads the record from HeroRepository, then turns its base_equip and skip_equip id
 * strings into two lists of records; onCreateView later fills the header and two rows from these
 * fields. Tapping an item in either row opens a new detail screen for that id and closes the
 * current one.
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
import com.evvenix.qmcs.ui.game.activity.EquipInfoActivity;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.ui.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：装备详情界面
 */
public class EquipInfoFragment extends BaseFragment {
    private Activity activity;
    /**
     * Stays null when the arguments carry no id; fillHeader and resolveEquipLists both check for
     * null.
     */
    private EquipInfoBean equipInfo;
    /**
     * Records named in base_equip, in the order their ids appear there; null when that string is
     * empty.
     */
    private List<EquipInfoBean> baseEquipList;
    /**
     * Records named in skip_equip, in id order; null when that string is empty.
     */
    private List<EquipInfoBean> skipEquipList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Must run before resolveEquipLists, which reads equipInfo; in the other order both lists
        // would stay null and both rows would be hidden.
        loadEquipFromArguments();
        resolveEquipLists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_equip_info, container, false);
        fillHeader(parentView);
        fillEquipLists(parentView);
        return parentView;
    }

    /**
     * 填充头布局
     */
    private void fillHeader(View parentView) {
        ImageView img = (ImageView) parentView.findViewById(R.id.equip_info_img);
        TextView name = (TextView) parentView.findViewById(R.id.equip_info_name);
        TextView gold = (TextView) parentView.findViewById(R.id.equip_info_gold);
        TextView desc = (TextView) parentView.findViewById(R.id.equip_info_desc);
        if (equipInfo != null) {// 给装备赋值
            ImageLoader.getInstance().displayImage(equipInfo.getIcon_ossdata(), img, ImageConfig.defaultOptions);
            name.setText(equipInfo.getName());
            gold.setText(equipInfo.getGold());
            String descStr = equipInfo.getDescs();
            if (!TextUtils.isEmpty(descStr)) {
                // The stored description holds literal backslash-n pairs; replacing each with a
                // real newline makes a stored "Line1\nLine2" with a literal backslash show as two
                // lines.
                desc.setText(descStr.replace("\\n","\n"));
            }
        }

    }

    /**
     * 填充合成所需的基本装备列表和合成高级的装备
     */
    private void fillEquipLists(View parentView) {
        LinearLayout bLayout = (LinearLayout) parentView.findViewById(R.id.equip_basic_layout);
        // A null or empty list hides the outer layout around the row rather than leaving it empty.
        if (baseEquipList == null || baseEquipList.size() == 0) {
            bLayout.setVisibility(View.GONE);
        } else {
            LinearLayout layout = (LinearLayout) parentView.findViewById(R.id.equip_info_basic);
            // Clears any children the row already has, so it holds exactly one view per record.
            layout.removeAllViews();
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    Intent intent = new Intent(activity, EquipInfoActivity.class);
                    intent.putExtra("VIEWTEMPLET_PARAM_ID", tag);
                    ActivityUtils.startActivity(activity, intent);
                    // Finishing after starting the new screen swaps one detail screen for the next
                    // instead of stacking them, so back does not walk through every visited item.
                    activity.finish();
                }
            };
            for (int i = 0; i < baseEquipList.size(); i++) {
                // Inflated with no parent, so the item's root layout params from XML are not
                // applied before addView.
                View itemView = LayoutInflater.from(activity).inflate(R.layout.equip_info_item, null);
                EquipInfoBean bean = baseEquipList.get(i);
                ImageView img = (ImageView) itemView.findViewById(R.id.equip_info_item_img);
                TextView name = (TextView) itemView.findViewById(R.id.equip_info_item_name);
                ImageLoader.getInstance().displayImage(bean.getIcon_ossdata(), img, ImageConfig.defaultOptions);
                name.setText(bean.getName());
                // The id stored as tag is what the click listener reads to build the next screen's
                // extra.
                itemView.setTag(bean.getId());
                itemView.setOnClickListener(listener);
                layout.addView(itemView);
            }

        }

        LinearLayout hLayout = (LinearLayout) parentView.findViewById(R.id.equip_high_layout);
        if (skipEquipList == null || skipEquipList.size() == 0) {
            hLayout.setVisibility(View.GONE);
        } else {
            LinearLayout layout = (LinearLayout) parentView.findViewById(R.id.equip_info_high);
            layout.removeAllViews();
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) v.getTag();
                    Intent intent = new Intent(activity, EquipInfoActivity.class);
                    intent.putExtra("VIEWTEMPLET_PARAM_ID", tag);
                    ActivityUtils.startActivity(activity, intent);
                    activity.finish();
                }
            };
            for (int i = 0; i < skipEquipList.size(); i++) {
                View itemView = LayoutInflater.from(activity).inflate(R.layout.equip_info_item, null);
                EquipInfoBean bean = skipEquipList.get(i);
                ImageView img = (ImageView) itemView.findViewById(R.id.equip_info_item_img);
                TextView name = (TextView) itemView.findViewById(R.id.equip_info_item_name);
                ImageLoader.getInstance().displayImage(bean.getIcon_ossdata(), img, ImageConfig.defaultOptions);
                name.setText(bean.getName());
                itemView.setTag(bean.getId());
                itemView.setOnClickListener(listener);
                layout.addView(itemView);
            }
        }

    }

    /**
     * 查询装备
     */
    private void loadEquipFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // Same key the list screens and this fragment's own click listeners put in the Intent.
            String id = args.getString("VIEWTEMPLET_PARAM_ID");
            if (!TextUtils.isEmpty(id)) {
                equipInfo = HeroRepository.getEquipById(id);
            }
        }
    }

    /**
     * 解析baseEquipList和skipEquipList
     */
    private void resolveEquipLists() {
        if (equipInfo != null) {
            String baseStr = equipInfo.getBase_equip();
            String highStr = equipInfo.getSkip_equip();
            String[] baseIds = null;
            String[] highIds = null;
            if (!TextUtils.isEmpty(baseStr)) {
                // split drops trailing empty parts, so "4,9," gives [4, 9]; an inner gap as in
                // "4,,9" gives an empty id that matches no record.
                baseIds = baseStr.split(",");
            }
            if (!TextUtils.isEmpty(highStr)) {
                highIds = highStr.split(",");
            }
            // Every id is resolved against this full list by linear scan, so cost grows with ids
            // times records.
            List<EquipInfoBean> equips = HeroRepository.getEquipList();
            if (baseIds != null) {
                baseEquipList = new ArrayList<EquipInfoBean>(baseIds.length);
                // Output keeps the order of ids in the string; ids with no match are skipped and a
                // repeated id adds its record twice. Example: "12,5,99" with no record 99 yields
                // records 12 then 5.
                for (int j = 0; j < baseIds.length; j++) {
                    String baseId = baseIds[j];
                    for (EquipInfoBean bean : equips) {
                        if (bean.getId().equals(baseId)) {
                            baseEquipList.add(bean);
                            // Stops at the first record with that id, so duplicates in the
                            // repository list add only the first.
                            break;
                        }
                    }
                }

            }
            if (highIds != null) {
                // Resolved the same way as the base ids, with the same ordering and skipping.
                skipEquipList = new ArrayList<EquipInfoBean>(highIds.length);
                for (int j = 0; j < highIds.length; j++) {
                    String highId = highIds[j];
                    for (EquipInfoBean bean : equips) {
                        if (bean.getId().equals(highId)) {
                            skipEquipList.add(bean);
                            break;
                        }
                    }
                }
            }
        }
    }
}
