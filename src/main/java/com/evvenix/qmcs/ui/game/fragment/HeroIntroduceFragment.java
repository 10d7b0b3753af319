/*
 * Shows a hero's four attribute ratings as progress bars, plus its background text. The hero is
 * found by the argument id in onCreate and bound in onCreateView. Nothing is bound when no hero is
 * found.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvenix.qmcs.HeroRepository;
import com.evvenix.qmcs.R;
import com.evvenix.qmcs.bean.HeroInfoBean;
import com.evvenix.ui.BaseFragment;

public class HeroIntroduceFragment extends BaseFragment {

    private HeroInfoBean heroInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hero_introduce, container, false);

        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        if (heroInfo != null) {
            ProgressBar lifeBar = (ProgressBar) view.findViewById(R.id.hero_life_bar);
            ProgressBar attackBar = (ProgressBar) view.findViewById(R.id.hero_attack_bar);
            ProgressBar magicBar = (ProgressBar) view.findViewById(R.id.hero_magic_bar);
            ProgressBar operationBar = (ProgressBar) view.findViewById(R.id.hero_operation_bar);
            TextView historyText = (TextView) view.findViewById(R.id.hero_history);

            try {
                String life = heroInfo.getLife();
                String attack = heroInfo.getAttack();
                String magic = heroInfo.getMagic();
                String hard_Degree = heroInfo.getHard_degree();

                // All four values are parsed before any bar is set. A single null or non-numeric
                // value therefore throws and leaves every bar at its layout default.
                int nLife = Integer.valueOf(life);
                int nAttack = Integer.valueOf(attack);
                int nMagic = Integer.valueOf(magic);
                int nhard_Degree = Integer.valueOf(hard_Degree);

                // Only values from 0 to 10 are applied; a value such as 12 leaves the life bar
                // untouched rather than clamping it.
                if (nLife >= 0 && nLife <= 10) {
                    lifeBar.setProgress(nLife);
                }
                if (nAttack >= 0 && nAttack <= 10) {
                    attackBar.setProgress(nAttack);
                }
                if (nMagic >= 0 && nMagic <= 10) {
                    magicBar.setProgress(nMagic);
                }
                if (nhard_Degree >= 0 && nhard_Degree <= 10) {
                    operationBar.setProgress(nhard_Degree);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String describes = heroInfo.getDescribes();
            if (!TextUtils.isEmpty(describes)) { // 将文本中的换行字符处理一下
                // Turns each stored two-character sequence of a backslash followed by n into a
                // real line break, so text stored that way displays on separate lines.
                describes = describes.replace("\\n", "\n");
            }
            historyText.setText(describes);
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
