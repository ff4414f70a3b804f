package com.jq.mz.views.widget; public class FolderTextView extends android.widget.TextView { }
