/*
 * Feeds a FragmentPagerAdapter from a list of fragments and an optional parallel list of titles.
 * getCount and getItem read the fragment list, and getPageTitle reads the titles, falling back to
 * the superclass when they are null or empty. The setters only swap references and call no
 * notifyDataSetChanged.
 */
package com.ralneno.rentinga.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> listData;

    private List<CharSequence> listTitle;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> listData) {
        this(fm, listData, null);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> listData, List<CharSequence> listTitle) {
        super(fm);
        this.listData = listData;
        this.listTitle = listTitle;
    }

    public List<Fragment> getListData() {
        return listData;
    }

    public void setListData(List<Fragment> listData) {
        this.listData = listData;
    }

    public List<CharSequence> getListTitle() {
        return listTitle;
    }

    public void setListTitle(List<CharSequence> listTitle) {
        this.listTitle = listTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // A null or empty list yields null, but getCount reports 0 then; otherwise position must
        // lie within the list or get throws.
        return listData != null && listData.size() != 0 ? listData.get(position) : null;
    }


    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Title i labels fragment i.
        if (listTitle != null && listTitle.size() != 0) {
            return listTitle.get(position);
        }
        return super.getPageTitle(position);
    }
}
