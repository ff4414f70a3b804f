/*
 * Nothing is inflated in the constructor. init must run before the other methods: it inflates the
 * layout, finds the views, wires the buttons and the text watcher, and registers the layout
 * watcher. Every event goes to the one ChatInputMenuListener, if set. On each global layout the
 * keyboard watcher compares the visible window frame with the root height and stores the result in
 * keyboardOpen. removeGlobalLaoutlistener unregisters it.
 */
package com.jq.mz.views.widget.chat;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jq.mz.R;

/**
 * Chat input bar: a text box, a send button and an optional add-picture button. The bar is also
 * its own primary menu. While attached it watches the soft keyboard and drops the text box's
 * focus when the keyboard closes.
 */
public class EaseChatInputMenu extends LinearLayout {
    private EditText editText;
    private View btnMore;
    private ChatInputMenuListener listener;
    /**
     * Result of the previous layout pass; the watcher needs it to detect the change from open to
     * closed.
     */
    private boolean keyboardOpen;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            // The keyboard counts as open when more than a quarter of the root height lies below
            // the visible frame: on a 2000 px root, a visible bottom of 1200 hides 800 px, more
            // than 500, so it is open.
            boolean open = root.getHeight() - visible.bottom > root.getHeight() / 4;
            // Focus is cleared only on the change from open to closed; layouts while the keyboard
            // stays closed do nothing.
            if (keyboardOpen && !open) {
                editText.clearFocus();
            }
            keyboardOpen = open;
        }
    };

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_chat_input_menu, this, true);
        editText = findViewById(R.id.et_sendmessage);
        btnMore = findViewById(R.id.btn_more);
        // Send passes the text even when it is empty, and the field is cleared afterwards whether
        // or not a listener is set.
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSendMessage(editText.getText().toString());
            }
            // Clearing the text also goes through the TextWatcher, so the listener gets onTyping
            // for the emptied field.
            editText.setText("");
        });
        btnMore.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddPicture();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Stays registered until removeGlobalLaoutlistener is called; the watcher uses editText,
        // so it is added after the lookup above.
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    public void removeGlobalLaoutlistener() {
        // Removes the same listener instance that init added.
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
    }

    public void showAddButton(boolean show) {
        btnMore.setVisibility(show ? VISIBLE : GONE);
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    public EaseChatInputMenu getPrimaryMenu() {
        // Returns this bar itself, so primary-menu calls act on it directly.
        return this;
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the text box's window token, so init must have run first.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onAddPicture();

        void onTyping(CharSequence s, int start, int before, int count);
    }
}
