package com.jq.mz.views.widget; public class DiscussionAvatarView extends android.widget.FrameLayout { }
