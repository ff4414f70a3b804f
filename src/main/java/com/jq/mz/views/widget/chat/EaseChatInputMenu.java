package com.jq.mz.views.widget.chat; public class EaseChatInputMenu extends android.widget.LinearLayout { }
