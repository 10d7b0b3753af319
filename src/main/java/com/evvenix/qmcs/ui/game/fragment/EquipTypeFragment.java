/*
 * Shows the equipment of one type in a grid. onCreate filters the repository's records by the type
 * id in the arguments into equips; onCreateView builds the click listener, then gives equips to an
 * EquipTypeAdapter on the grid. Tapping a cell opens the detail screen for that record's id.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.R;
import com.evvenix.qmcs.adapter.EquipTypeAdapter;
import com.evvenix.qmcs.bean.EquipInfoBean;
import com.evvenix.qmcs.ui.game.activity.EquipInfoActivity;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：某一类型的装备列表
 */
public class EquipTypeFragment extends BaseFragment {
    private Activity activity;
    private GridView gridView;
    private EquipTypeAdapter adapter;
    /**
     * Never null after onCreate: it starts as an empty list and is only replaced by a non-null
     * repository list.
     */
    private List<EquipInfoBean> equips;
    private AdapterView.OnItemClickListener itemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        loadEquips();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_equip_type, container, false);
        // Must precede initGrid, which installs itemClickListener on the grid; in the other order
        // the grid would get null and taps would do nothing.
        createItemClickListener();
        initGrid(parentView);
        return parentView;
    }

    /**
     * 初始化gridView
     */
    private void initGrid(View parentView) {
        gridView = (GridView) parentView.findViewById(R.id.fragment_equip_grid);
        adapter = new EquipTypeAdapter(activity, equips);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(itemClickListener);
    }

    /**
     * 查询装备数据
     */
    private void loadEquips() {
        equips = new ArrayList<EquipInfoBean>();
        Bundle args = getArguments();
        if (args != null) {
            String id = args.getString("VIEWTEMPLET_PARAM_ID");
            // An empty id or "0" leaves the grid empty.
            if (!TextUtils.isEmpty(id) && !"0".equals(id)) {
                List<EquipInfoBean> datas = HeroRepository.getEquipList();
                if (datas != null) {
                    if (id.equals("all")) {
                        // The id "all" uses the repository list itself rather than a copy.
                        equips = datas;
                    } else {
                        for (EquipInfoBean equipInfoBean : datas) {
                            // Other ids keep records whose equip_type equals the id exactly; with
                            // id "2", a record typed "2" is kept and one typed "3" is not.
                            if (id.equals(equipInfoBean.getEquip_type())) {
                                equips.add(equipInfoBean);
                            }
                        }
                    }
                }
            }
        }
    }

    private void createItemClickListener() {
        itemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(activity, EquipInfoActivity.class);
                // position indexes equips, the same list passed to the adapter. Unlike the detail
                // screen's own links, the grid stays open, so back returns to it.
                intent.putExtra("VIEWTEMPLET_PARAM_ID", equips.get(position).getId());
                ActivityUtils.startActivity(activity, intent);
            }
        };
    }

}
