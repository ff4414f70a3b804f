package com.jq.mz.views.widget.toolbar; public class CommonTitleView extends android.widget.RelativeLayout { }
