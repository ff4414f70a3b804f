package com.jq.mz.views.widget.nestedoverscroll; public class NestedOverScrollView extends androidx.core.widget.NestedScrollView { }
