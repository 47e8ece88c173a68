/*
 * A numeric stepper in which a minus image, a plus image and an editable text box share one value,
 * num. The buttons move num by delta and write it back formatted to numDecimalLength places. Any
 * edit of the text, whether typed or set by code, is parsed back into num. Each change is reported
 * to the optional callback.
 */
package com.android.lulutong.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.baselibrary.util.Util;
import com.android.lulutong.R;

//计数器
public class NumberAdd_View extends LinearLayout {
    Context context;
    /**
     * Step applied on each button press. The handlers read it live, so setDelta takes effect on
     * the next press.
     */
    double delta=0.5;
    int numDecimalLength=2;
    public double num=0;
    /**
     * Optional listener. Every notification site checks it for null, so the view works without
     * one.
     */
    CommCallBack callBack;
    ImageView iv_jian,iv_jia;
    EditText ev_num;
    public NumberAdd_View(Context context) {
        super(context);
        this.context=context;
        initView(null);
    }

    public NumberAdd_View(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView(attrs);
    }

    public NumberAdd_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        initView(attrs);
    }
    public void setCallBack(CommCallBack callBack){
        this.callBack=callBack;
    }
    public void setDelta(double delta){
        this.delta=delta;
    }
    public void setNumDecimalLength(int numDecimalLength){
        this.numDecimalLength=numDecimalLength;
    }

    public void setNum(double num){
        this.num=num;
        // Setting the text also fires afterTextChanged, which parses the formatted text back into
        // num and notifies the callback.
        ev_num.setText(Util.numDecimalFormat(""+num,numDecimalLength));
    }
    private void initView(AttributeSet attrs){
        inflate(context, R.layout.view_numberadd_view, this);
        iv_jian=findViewById(R.id.iv_jian);
        iv_jia=findViewById(R.id.iv_jia);
        ev_num=findViewById(R.id.ev_num);
        iv_jian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrements only while num is strictly above delta, so with delta 0.5 a value of
                // 0.5 stays put instead of reaching 0.
                if(num>delta){
                    num=num-delta;
                    ev_num.setText(Util.numDecimalFormat(""+num,numDecimalLength));
                    ev_num.setSelection(ev_num.getText().length());
                    if (callBack!=null){
                        callBack.onResult(num);
                    }
                }

            }
        });

        iv_jia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                    num=num+delta;
                    // No upper bound is applied here. This setText also passes through
                    // afterTextChanged before the explicit callback below.
                    ev_num.setText(Util.numDecimalFormat(""+num,numDecimalLength));
                ev_num.setSelection(ev_num.getText().length());
                if (callBack!=null){
                    callBack.onResult(num);
                }
            }
        });

        ev_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or non-numeric text, such as a cleared box, makes parseDouble throw.
                // num then falls back to 0, and that 0 is still reported.
                try {
                    num=Double.parseDouble(ev_num.getText().toString());
                }catch (Exception e){
                    num=0;
                }

                if (callBack!=null){
                    callBack.onResult(num);
                }
            }
        });
    }
}
