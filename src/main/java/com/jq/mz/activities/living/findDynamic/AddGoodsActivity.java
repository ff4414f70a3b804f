/*
 * Hosts the goods-adding screen as a single AddGoodHomeFragment, copying four string extras from
 * the launching intent into the fragment's arguments and marking it as not opened from the live
 * scene page.
 */
package com.jq.mz.activities.living.findDynamic;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jq.mz.R;
import com.jq.mz.activities.base.BaseActivity;
import com.jq.mz.fragments.living.findDynamic.AddGoodHomeFragment;

public class AddGoodsActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods_parent);
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            findView();
        }
    }

    private void findView() {
        // Extras missing from the intent are read as null and forwarded as null.
        String add_good_type = getIntent().getStringExtra("add_good_type");
        String publishLiveGoodsId = getIntent().getStringExtra("publishLiveGoodsId");
        String publishLiveMechat = getIntent().getStringExtra("publishLiveMechat");
        String liveSceneId = getIntent().getStringExtra("liveSceneId");
        AddGoodHomeFragment addGoodFragment = new AddGoodHomeFragment();
        Bundle bundleGoodDir = new Bundle();
        bundleGoodDir.putString("add_good_type", add_good_type);
        bundleGoodDir.putString("publishLiveGoodsId", publishLiveGoodsId);
        bundleGoodDir.putString("publishLiveMechat", publishLiveMechat);
        bundleGoodDir.putString("liveSceneId", liveSceneId);
        bundleGoodDir.putBoolean("isLiveScenePage", false);
        addGoodFragment.setArguments(bundleGoodDir);

        getSupportFragmentManager().beginTransaction().add(R.id.container, addGoodFragment).commit();
    }

}
