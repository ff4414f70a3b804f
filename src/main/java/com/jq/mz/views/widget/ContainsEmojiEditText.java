package com.jq.mz.views.widget; public class ContainsEmojiEditText extends android.widget.EditText { }
