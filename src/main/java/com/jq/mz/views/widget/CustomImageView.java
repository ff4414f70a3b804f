package com.jq.mz.views.widget; public class CustomImageView extends android.widget.ImageView { }
