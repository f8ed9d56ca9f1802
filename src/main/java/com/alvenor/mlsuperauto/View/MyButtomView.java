/*
 * A title bar made of a cancel icon, a title and a confirm text, inflated from view_buttom_title.
 * The XML constructor reads the text and visibility from the MyButtomView attributes. Both clicks
 * are forwarded to one onItemClickListener that can be set later, and the setters change text and
 * visibility at runtime.
 */
package com.alvenor.mlsuperauto.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenor.mlsuperauto.R;

public class MyButtomView extends LinearLayout {

    private TextView mTitle;
    private TextView mSure;
    private ImageView mCancel;
    /**
     * Does not inflate the layout, so the child views stay null and the setters below do nothing
     * for a view built this way.
     */
    public MyButtomView(Context context) {
        super(context);
    }

    public MyButtomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs,R.styleable.MyButtomView);
        // Attributes are read by index: 2 is the title, 3 the confirm text, and 0 and 1 the cancel
        // and confirm visibility, both true when absent.
        String titleStr = ta.getString(2);
        String sureStr = ta.getString(3);

        boolean isCancelVisible = ta.getBoolean(0,true);
        boolean isSureVisible = ta.getBoolean(1,true);
        // recycle releases the TypedArray, so every value must be read before this line.
        ta.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.view_buttom_title,this,true);

        mCancel = rootView.findViewById(R.id.tv_cancel);
        mTitle = rootView.findViewById(R.id.tv_title);
        mSure = rootView.findViewById(R.id.tv_sure);

        // A missing or empty attribute falls back to the default title and confirm text.
        mTitle.setText(TextUtils.isEmpty(titleStr) ? "标题" : titleStr);
        mSure.setText(TextUtils.isEmpty(sureStr) ? "确定" : sureStr);

        mCancel.setVisibility(isCancelVisible ? VISIBLE : GONE);
        mSure.setVisibility(isSureVisible ? VISIBLE : GONE);

        mCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it may be set after construction;
                // with none set, clicks are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancelClick(v);
                }
            }
        });

        mSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSureClick(v);
                }
            }
        });

    }


    private onItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public void setTvSure(String sureStr) {
        if (mSure != null) {
            mSure.setText(sureStr);
        }
    }

    public void showCancel(boolean visible) {
        if (mCancel != null) {
            mCancel.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void showSure(boolean visible) {
        if (mSure != null) {
            mSure.setVisibility(visible ? VISIBLE : GONE);
        }
    }


    public interface onItemClickListener {
        void onCancelClick(View v);
        void onSureClick(View v);
    }

}
