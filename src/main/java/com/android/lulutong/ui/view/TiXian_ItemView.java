/*
 * A row pairing a title text with a content text. When it is inflated from XML, both values come
 * from the item_title and item_content attributes. Code can replace either one later through the
 * setters.
 */
package com.android.lulutong.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lulutong.R;

public class TiXian_ItemView extends LinearLayout {

    public TextView tv_title;
    public TextView tv_content;

    Context context;

    public TiXian_ItemView(Context context) {
        super(context);
        this.context = context;
        initView(null);
    }

    public TiXian_ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public TiXian_ItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }


    private void initView(AttributeSet attrs){
        View.inflate(context, R.layout.view_tixian_itemview, this);

        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);

        // Views created in code pass null attrs, so both texts stay empty until the setters are
        // called.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TiXian_ItemView);
            tv_title.setText(array.getString(R.styleable.TiXian_ItemView_item_title));
            tv_content.setText(array.getString(R.styleable.TiXian_ItemView_item_content));
            // The TypedArray is recycled as soon as both strings have been read.
            array.recycle();
        }

    }

    public void setTv_title(String title){
        tv_title.setText(title);
    }

    public void setContent(String content){
        tv_content.setText(content);
    }


}
