package com.jq.mz.views.widget; public class MyGiftView extends android.widget.FrameLayout { }
