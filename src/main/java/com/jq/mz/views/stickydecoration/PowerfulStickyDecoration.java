package com.jq.mz.views.stickydecoration; public class PowerfulStickyDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration { }
