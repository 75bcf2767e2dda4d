/*
 * Popup menu built from a shared list of SortModel. A row tap sets isChecked on the models so that
 * only the tapped one is true, then reports its position; show copies the models' flags onto the
 * row CheckBoxes before dropping down under the anchor. A tap on the background layout dismisses
 * it.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;

import java.util.List;

/**
 * A popup below an anchor listing SortModels, one row each, with the picked one checked. A tap
 * on a row checks it alone and reports its position; a tap on the dimmed rest dismisses it.
 */
public class AutoPopupCheckboxView extends PopupWindow {
    /**
     * The caller's own models: row taps change their isChecked, so the caller sees the choice in
     * its list.
     */
    private final List<SortModel> list;
    private final LinearLayout listLayout;
    private OnpopupWindowClick clickListener;

    public AutoPopupCheckboxView(Context context, int width, int height, List<SortModel> list) {
        // The rows are built once here, so models added to the list later get no row.
        super(View.inflate(context, R.layout.autopopupcheckboxview_layout, null), width, height);
        this.list = list;
        listLayout = getContentView().findViewById(R.id.popup_list_layout);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            CheckBox row = (CheckBox) View.inflate(context, R.layout.autopopupcheckboxview_item, null);
            row.setText(list.get(i).name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < list.size(); j++) {
                        list.get(j).isChecked = j == position;
                    }
                    // A pick does not dismiss the popup itself; that is left to the listener.
                    if (clickListener != null) clickListener.click(position);
                }
            });
            listLayout.addView(row);
        }
        getContentView().findViewById(R.id.popup_bg_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The transparent background together with focusable and outside-touchable lets an outside
        // touch or the back key close the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Shows the rows, the picked one checked, below the anchor. */
    public void show(View anchor) {
        // Row i is child i because only the rows were added to listLayout, in list order, so each
        // CheckBox matches its model's flag.
        for (int i = 0; i < list.size(); i++) {
            ((CheckBox) listLayout.getChildAt(i)).setChecked(list.get(i).isChecked);
        }
        showAsDropDown(anchor);
    }

    /** Whether the popup may open: only when it has a choice to list. */
    public boolean isSwitch() {
        // An empty list yields no rows, so callers can skip opening it.
        return list.size() > 0;
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnpopupWindowClick {
        void click(int position);
    }
}
