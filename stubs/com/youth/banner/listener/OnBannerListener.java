package com.youth.banner.listener;
public interface OnBannerListener { void OnBannerClick(int position); }
