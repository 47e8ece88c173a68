/*
 * Feeds a ViewPager from a fixed list of fragments, with page titles if a title list is given.
 * Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages. Returning null from
 * saveState means no page state is kept for restoring.
 */
package com.android.lulutong.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

    List<Fragment> fragmentsList;
    List<String> titleList;
    public FragmentViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> listFragments) {
        super(fm);
        this.fragmentsList = listFragments;
    }

    /**
     * Titles are read by position, so this list needs at least as many entries as the fragment
     * list.
     */
    public FragmentViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> listFragments, List<String> listTitles) {
        super(fm);
        this.fragmentsList = listFragments;
        this.titleList = listTitles;
    }


    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(titleList != null){
            return titleList.get(position);
        }
        // Without a title list, the base class's default title is returned.
        return super.getPageTitle(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
