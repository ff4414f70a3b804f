package com.jq.mz.views.widget; public class FindFolderTextView extends android.widget.TextView { }
