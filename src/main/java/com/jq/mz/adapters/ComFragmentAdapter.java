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
        // After a restore super returns the page the manager restored, not the one in the list;
        // it is stored so getItem and removeAllFragment reach the page actually shown.
        fragments.set(position, fragment);
        // destroyItem only hides pages, so a page coming back into range must be shown again here.
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are hidden, not removed, and stay in the manager. Pages already taken out by
        // removeAllFragment are skipped.
        Fragment fragment = (Fragment) object;
        if(fragments.contains(fragment)){
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

    }

    public void removeAllFragment(List<Fragment> fragments){
       for(Fragment fragment : this.fragments){
           // commitNowAllowingStateLoss removes the fragment before the list is replaced and
           // notified, and avoids an IllegalStateException after state is saved, at the cost of
           // possibly losing the transaction.
           fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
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
