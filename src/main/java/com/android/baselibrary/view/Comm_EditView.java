/*
 * Wraps an AutoCompleteTextView, inflated from a library layout, into a reusable form field. The
 * two-argument constructor reads the field's attributes from XML, then installs a text watcher and
 * a focus listener that forward to optional callbacks. Both listeners check for null when the
 * event happens, so the callbacks may be set or replaced at any time. getText, setText, setHint
 * and setEnabled pass straight through to the inner field.
 */
package com.android.baselibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.android.baselibrary.R;
import com.android.baselibrary.interface_.CommCallBack;

/**
 * An input field. A layout may give it android:hint, android:inputType and android:maxLength.
 * The input callback gets the Editable after each change, the focus callback a Boolean.
 */
public class Comm_EditView extends LinearLayout {
    public AutoCompleteTextView et_input;
    private CommCallBack inputCallBack, focusCallBack;

    public Comm_EditView(Context context) {
        this(context, null);
    }

    public Comm_EditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout puts the inflated views inside it, so findViewById below finds
        // the inner field.
        LayoutInflater.from(context).inflate(R.layout.comm_editview, this, true);
        et_input = findViewById(R.id.comm_edit_input);
        // attrs is null from the one-argument constructor; then each hasValue check is false and
        // the hint is set to null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Comm_EditView);
        et_input.setHint(a.getText(R.styleable.Comm_EditView_android_hint));
        if (a.hasValue(R.styleable.Comm_EditView_android_inputType)) {
            et_input.setInputType(a.getInt(R.styleable.Comm_EditView_android_inputType, 0));
        }
        if (a.hasValue(R.styleable.Comm_EditView_android_maxLength)) {
            // Replaces any filters the field had; e.g. maxLength 11 stops input after 11
            // characters.
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(a.getInt(R.styleable.Comm_EditView_android_maxLength, 0))});
        }
        a.recycle();
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputCallBack != null) {
                    // Also fires when setText changes the text, not only when the user types.
                    inputCallBack.onResult(s);
                }
            }
        });
        et_input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusCallBack != null) {
                    focusCallBack.onResult(hasFocus);
                }
            }
        });
    }

    public String getText() {
        return et_input.getText().toString();
    }

    public void setText(String text) {
        et_input.setText(text);
    }

    public void setHint(String hint) {
        et_input.setHint(hint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner field does not follow its parent's enabled state, so it is set directly.
        et_input.setEnabled(enabled);
    }

    public void setInputCallBack(CommCallBack callBack) {
        inputCallBack = callBack;
    }

    public void setFocusCallBack(CommCallBack callBack) {
        focusCallBack = callBack;
    }
}
