/*
 * Pager adapter that serves page fragments and tab titles from two lists supplied by the caller,
 * matched by index.
 */
package com.welterel.app.constellation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 设置viewpager的适配器
 */


    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * The lists are held by reference, so the lists passed in decide what the pager shows.
         */
        List<Fragment> mFragments;
        List<String> mTitleStrings;
        Context mContext;


        public SectionsPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titlestrings) {
            super(fm);
            mContext = context;
            mFragments = fragments;
            mTitleStrings = titlestrings;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the caller's fragment instance for the position; the framework asks for it
            // when it has no fragment yet for that page.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // A null fragment list gives an empty pager instead of an exception.
            if (null == mFragments) {
                return 0;
            }
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence pageTitle = null;
            // Without a title list, the tab gets a null title.
            if (null != mTitleStrings) {
                if (mTitleStrings.size() < position) {
                    return pageTitle;
                } else {
                    pageTitle = mTitleStrings.get(position);
                }
            }
            return pageTitle;
        }

}
