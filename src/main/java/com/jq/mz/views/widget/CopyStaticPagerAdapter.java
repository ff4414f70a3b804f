package com.jq.mz.views.widget; public class CopyStaticPagerAdapter extends androidx.viewpager.widget.PagerAdapter { }
