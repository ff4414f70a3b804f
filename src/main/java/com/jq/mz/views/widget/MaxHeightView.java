package com.jq.mz.views.widget; public class MaxHeightView extends android.widget.FrameLayout { }
