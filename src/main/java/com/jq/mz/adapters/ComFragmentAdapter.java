package com.jq.mz.adapters;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds its own copy of the fragment list, so later changes to the caller's list do not reach the
 * pager.
 */
public class ComFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager ;
    public ComFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments.addAll(fragments);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() :  0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // destroyItem only hides pages, so a page coming back into range must be shown again here.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are hidden, not removed, and stay in the manager. The size check avoids get on a
        // list emptied by removeAllFragment.
        if(fragments.size() > 0){
            Fragment fragment = fragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

    }

    public void removeAllFragment(List<Fragment> fragments){
       for(Fragment fragment : this.fragments){
           // commitAllowingStateLoss avoids an IllegalStateException after state is saved, at the
           // cost of possibly losing the transaction.
           fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
       }
       this.fragments.clear();
       this.fragments.addAll(fragments);
       notifyDataSetChanged();
    }
    public void removeAllFragment(){
        List<Fragment>  fragmentList = fragmentManager.getFragments();
        for(Fragment fragment : this.fragments){
            for(Fragment reFragment : fragmentList){
                if(fragment == reFragment ){
                    // commitNow removes the fragment before the list is cleared and notified. Only
                    // fragments the manager still holds are removed.
                    fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                }
            }
        }

        this.fragments.clear();
        notifyDataSetChanged();
    }

    public void setData(List<Fragment> fragments){
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }
    /**
     * 当页面改变时触发
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page be recreated on notifyDataSetChanged.
        return POSITION_NONE;
    }

    /**
     * 不保存页面的状态
     */
    @Override
    public Parcelable saveState() {
        // Returning null means no page state is restored.
        return null;
    }
}
