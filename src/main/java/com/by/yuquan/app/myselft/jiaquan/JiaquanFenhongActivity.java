/*
 * Shows the "加权分红" screen. onCreate inflates the layout, binds the annotated views and then styles
 * the title bar, making the grey "规则" action visible. A tap on that action opens
 * JiaquanGuizeActivity.
 */
package com.by.yuquan.app.myselft.jiaquan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;

public class JiaquanFenhongActivity extends BaseActivity{

    @BindView(R.id.right_text)
    public TextView right_text;
    @BindView(R.id.right_text_layout)
    public LinearLayout right_text_layout;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiaquanfenhongactivity_layout);
        // Binding has to come before initView, because right_text and right_text_layout stay null
        // until ButterKnife.bind fills them. The returned binder is stored in the inherited
        // unbinder field.
        unbinder = ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        setTitleName("加权分红");
        right_text.setTextColor(Color.parseColor("#FF666666"));
        right_text.setText("规则");
        right_text_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {

    }

    @OnClick(R.id.right_text_layout)
    public void right_text_layout(){
        // JiaquanGuizeActivity is started only when ClickUtils.isFastClick() returns true;
        // otherwise the tap is dropped.
        if(!ClickUtils.isFastClick())return;
        Intent intent = new Intent(JiaquanFenhongActivity.this, JiaquanGuizeActivity.class);
        startActivity(intent);
    }
}
