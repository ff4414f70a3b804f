package com.jq.mz.views.widget; public class LoadingProgressImageView extends android.widget.ImageView { }
