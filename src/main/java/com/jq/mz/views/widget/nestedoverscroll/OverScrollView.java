package com.jq.mz.views.widget.nestedoverscroll; public class OverScrollView extends android.widget.FrameLayout { }
