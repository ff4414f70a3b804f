package com.jq.mz.views.widget; public class JustifyTextView extends android.widget.TextView { }
