/*
 * An edit text that treats marked ranges as single pieces. insertSpecialStr replaces the selection
 * with the piece's text and tags that exact range with an SpData span, plus an optional display
 * span. Backspace reaches deletePiece by three routes: hardware keys through onKeyDown, and the
 * soft keyboard through either deleteSurroundingText or sendKeyEvent on the wrapped input
 * connection. deletePiece strips the spans covering the piece before deleting its text. getSpDatas
 * reads the live span bounds back into each SpData, so the stored positions are current only right
 * after that call.
 */
package com.valvator.doctor.widght;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import java.util.Arrays;

/**
 * An edit text that holds special pieces (emoticons, @mentions, images) among plain text. Each
 * piece keeps its own data and is shown with its own span; backspace removes a piece whole.
 * getSpDatas gives the pieces in text order with their current positions.
 */
public class SpEditText extends AppCompatEditText {

    public interface OnKeyBoardHideListener {
        void onKeyHide(int keyCode, KeyEvent event);
    }

    /**
     * One special piece of the text.
     */
    public static class SpData {
        private final CharSequence showContent;
        private final Object customData;
        /**
         * Filled in only by getSpDatas; between calls these may lag behind edits to the text.
         */
        private int start;
        private int end;

        SpData(CharSequence showContent, Object customData) {
            this.showContent = showContent;
            this.customData = customData;
        }

        public CharSequence getShowContent() {
            return showContent;
        }

        public Object getCustomData() {
            return customData;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }

    private OnKeyBoardHideListener onKeyBoardHideListener;

    public SpEditText(Context context) {
        super(context);
    }

    public SpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts showContent at the cursor as one special piece carrying customData, drawn with span.
     * With rollBack, an '@' typed just before the cursor is replaced by the piece.
     */
    public void insertSpecialStr(String showContent, boolean rollBack, Object customData, Object span) {
        Editable editable = getText();
        if (editable == null || showContent == null) {
            return;
        }
        // Selection is -1 when the view has no cursor, so both ends are clamped to 0 and end is
        // kept no smaller than start.
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), start);
        // Example: text "hi @" with the cursor at 4 gives start 3, so inserting "@Tom" replaces
        // the typed '@' instead of doubling it.
        if (rollBack && start > 0 && start == end && editable.charAt(start - 1) == '@') {
            start--;
        }
        editable.replace(start, end, showContent);
        int spanEnd = start + showContent.length();
        // With exclusive-exclusive flags, text typed at either edge of the piece stays outside it,
        // so the piece keeps its exact bounds.
        editable.setSpan(new SpData(showContent, customData), start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (span != null) {
            editable.setSpan(span, start, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setSelection(spanEnd);
    }

    /**
     * Inserts plain text at the cursor.
     */
    public void insertNormalStr(String str) {
        Editable editable = getText();
        if (editable == null || str == null) {
            return;
        }
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), start);
        editable.replace(start, end, str);
        setSelection(start + str.length());
    }

    /**
     * The special pieces in text order, with their current start and end.
     */
    public SpData[] getSpDatas() {
        Editable editable = getText();
        if (editable == null) {
            return new SpData[0];
        }
        // The sort below is what puts the pieces in text order; the array is sorted in place
        // before returning.
        SpData[] datas = editable.getSpans(0, editable.length(), SpData.class);
        for (SpData data : datas) {
            data.start = editable.getSpanStart(data);
            data.end = editable.getSpanEnd(data);
        }
        Arrays.sort(datas, (a, b) -> a.start - b.start);
        return datas;
    }

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.onKeyBoardHideListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Fires on the release of Back before the keyboard consumes it; the event still goes on to
        // super, so the keyboard closes as usual.
        if (onKeyBoardHideListener != null && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            onKeyBoardHideListener.onKeyHide(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Backspace right after (or inside) a special piece deletes the whole piece.
     */
    private boolean deletePiece() {
        Editable editable = getText();
        int cursor = getSelectionStart();
        // Works only with a collapsed cursor; deleting a selection falls through to normal
        // editing.
        if (editable == null || cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        for (SpData data : editable.getSpans(cursor - 1, cursor, SpData.class)) {
            int start = editable.getSpanStart(data);
            int end = editable.getSpanEnd(data);
            // Example: a piece spans 3..7. Cursor 7 or 5 deletes 3..7. Cursor 3 fails start <
            // cursor, so the character before the piece is deleted normally.
            if (start < cursor && cursor <= end) {
                // Only spans whose bounds match the piece exactly are removed, so the SpData and
                // its display span go but wider spans stay. Composing spans are skipped so the
                // keyboard's composition state is not torn out.
                for (Object span : editable.getSpans(start, end, Object.class)) {
                    if (editable.getSpanStart(span) == start && editable.getSpanEnd(span) == end
                            && (editable.getSpanFlags(span) & Spannable.SPAN_COMPOSING) == 0) {
                        editable.removeSpan(span);
                    }
                }
                editable.delete(start, end);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware keyboard route; returning true stops the default one-character delete.
        if (keyCode == KeyEvent.KEYCODE_DEL && deletePiece()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        if (target == null) {
            return null;
        }
        // Soft keyboards bypass onKeyDown. Some delete with deleteSurroundingText(1, 0) and others
        // send a DEL key event, so both paths are intercepted here.
        return new InputConnectionWrapper(target, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                if (beforeLength == 1 && afterLength == 0 && deletePiece()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL && deletePiece()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }
        };
    }
}
