/*
 * Runs a sort bar for a fans search and reports every choice to the host through
 * OnsortClickLister.onclick(level, sort). Two columns flip between two sort codes on each tap:
 * level 2 sends 1 then 2, and level 3 sends 3 then 4. Two other columns open dropdown popups built
 * from SortModel lists: level 1 comes from setSortAll and level 4 from setSortLevels, each with
 * the chosen position. Views are bound in onCreateView, so both setters must run after the view
 * exists and while the fragment is attached to an activity. Until a setter runs, taps on its
 * column do nothing. Each tap also swaps arrow images and text colors to mark the active column.
 */
package com.by.yuquan.app.myselft.fans.v3;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.home.search.AutoPopupCheckboxView;
import com.by.yuquan.app.home.search.SortModel;
import com.by.yuquan.base.ColorUtil;

import java.util.LinkedList;

public class SearchFansViewFragment extends BaseFragment {
    /**
     * Host callback. It may be null, and every call site checks for that before calling it.
     */
    private OnsortClickLister onsortClickLister;
    @BindView(R.id.search_result_zh_img)
    ImageView search_result_zh_img;//综合右侧筛选图片
    @BindView(R.id.yongjin_1)
    ImageView yongjin_1;//佣金比例
    @BindView(R.id.yongjin_2)
    ImageView yongjin_2;//佣金比例
    @BindView(R.id.xiaoliang_1)
    ImageView xiaoliang_1;//订单数量
    @BindView(R.id.xiaoliang_2)
    ImageView xiaoliang_2;//订单数量
    @BindView(R.id.yhdj_1)
    ImageView yhdj_1;

    @BindView(R.id.search_result_zh_text)
    TextView search_result_zh_text;//综合 展示文本框
    @BindView(R.id.search_result_yjbl_txt)
    TextView search_result_yjbl_txt;//佣金比例 文本框
    @BindView(R.id.search_result_ddsl_txt)
    TextView search_result_ddsl_txt;//订单数量 文本框
    @BindView(R.id.search_result_yhdj_txt)
    TextView search_result_yhdj_txt;
    @BindView(R.id.search_result_zh_layout)
    LinearLayout search_result_zh_layout;
    @BindView(R.id.sort_layout)
    LinearLayout sort_layout;
    @BindView(R.id.search_result_zongzhuan_layout)
    LinearLayout search_result_zongzhuan_layout;//总转控件
    @BindView(R.id.search_result_ddsl_layout)
    LinearLayout search_result_ddsl_layout;
    @BindView(R.id.search_result_yhdj_layout)
    LinearLayout search_result_yhdj_layout;

    /**
     * setSortAll and setSortLevels replace these fields with the caller's list objects themselves.
     * Each setter also hands its list to the new popup.
     */
    LinkedList<SortModel> sortAll = new LinkedList<>();// 综合排序
    LinkedList<SortModel> sortLevels = new LinkedList<>();

    /**
     * Both popups stay null until their setter runs, and onSortClick checks for null before using
     * them.
     */
    private AutoPopupCheckboxView zonghe_MiddlePopup;
    private AutoPopupCheckboxView dengji_MiddlePopup;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, and the container argument goes unused. The XML
        // root's layout parameters are therefore not resolved against the container.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.searchfansviewfragment_layout, null);
        // The Unbinder is stored in unbinder. The @BindView fields stay null until this line has
        // run.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setSortAll(LinkedList<SortModel> sortAll) {
        this.sortAll = sortAll;
        // The popup is sized to the full display width and height in pixels, read through the
        // activity's window manager. This setter therefore needs the fragment to be attached. Each
        // call builds a new popup and replaces the previous one.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //tag 综合排序
        zonghe_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels, sortAll);
        zonghe_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts back the up arrow, undoing the down arrow that onSortClick shows when it
                // opens this popup.
                search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        zonghe_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Reports level 1 with the position tapped in the popup, then closes the popup.
                if (onsortClickLister != null)
                    onsortClickLister.onclick(1, position);
                zonghe_MiddlePopup.dismiss();
            }
        });
    }

    public void setSortLevels(LinkedList<SortModel> sortLevels) {
        this.sortLevels = sortLevels;
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dengji_MiddlePopup = new AutoPopupCheckboxView(getContext(), dm.widthPixels, dm.heightPixels, sortLevels);
        dengji_MiddlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
            }
        });
        dengji_MiddlePopup.setClickListener(new AutoPopupCheckboxView.OnpopupWindowClick() {
            @Override
            public void click(int position) {
                // Unlike the first popup, this one closes before it reports level 4 and the
                // position.
                dengji_MiddlePopup.dismiss();
                if (onsortClickLister != null)
                    onsortClickLister.onclick(4, position);
            }
        });
    }


    public void setOnsortClickLister(OnsortClickLister onsortClickLister) {
        this.onsortClickLister = onsortClickLister;
    }

    //tag 筛选排序
    @OnClick({R.id.search_result_zh_layout, R.id.search_result_ddsl_layout, R.id.search_result_yhdj_layout, R.id.search_result_zongzhuan_layout})
    public void onSortClick(View v) {
        // The two popup columns open only when their popup exists, is not already showing, and
        // isSwitch() returns true. Any other tap on them is ignored.
        switch (v.getId()) {
            case R.id.search_result_zh_layout: {
                if (zonghe_MiddlePopup != null && !zonghe_MiddlePopup.isShowing() && this.zonghe_MiddlePopup.isSwitch()) {
                    search_result_zh_img.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    zonghe_MiddlePopup.show(sort_layout);
                }
                break;
            }
            case R.id.search_result_zongzhuan_layout: {
                // The layout's tag records the last direction. On the first tap the tag is not
                // "1", so the else branch runs: it reports sort 1 and sets the tag to "1". The
                // next tap reports sort 2 and sets "0". Taps then keep alternating 1, 2, 1, 2.
                if ("1".equals(search_result_zongzhuan_layout.getTag())) {
                    search_result_zongzhuan_layout.setTag("0");
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if (onsortClickLister != null)
                        onsortClickLister.onclick(2, 2);
                } else {
                    yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    search_result_zongzhuan_layout.setTag("1");
                    if (onsortClickLister != null)
                        onsortClickLister.onclick(2, 1);
                }
                // Picking this column gives its text the #D92121 color and grays the other toggle
                // column's arrows. That column's tag is left unchanged, so going back to it
                // continues its own alternation.
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                break;
            }
            case R.id.search_result_ddsl_layout: {
                // Uses the same tag scheme with sort codes 3 and 4: the first tap reports 3, the
                // next reports 4, and so on.
                if ("1".equals(search_result_ddsl_layout.getTag())) {
                    search_result_ddsl_layout.setTag("0");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_uporange);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                    if (onsortClickLister != null)
                        onsortClickLister.onclick(3, 4);
                } else {
                    search_result_ddsl_layout.setTag("1");
                    xiaoliang_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                    xiaoliang_2.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    if (onsortClickLister != null)
                        onsortClickLister.onclick(3, 3);
                }
                yongjin_1.setBackgroundResource(R.mipmap.searchresultctrl_upgray);
                yongjin_2.setBackgroundResource(R.mipmap.searchresultctrl_downgray);
                search_result_yjbl_txt.setTextColor(ColorUtil.formtColor("#FF666666"));
                search_result_ddsl_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                break;
            }
            case R.id.search_result_yhdj_layout: {
                if (dengji_MiddlePopup != null && !dengji_MiddlePopup.isShowing() && this.dengji_MiddlePopup.isSwitch()) {
                    // Only this column's text is recolored here. No line in this class sets it
                    // back.
                    search_result_yhdj_txt.setTextColor(ColorUtil.formtColor("#D92121"));
                    yhdj_1.setBackgroundResource(R.mipmap.searchresultctrl_downorange);
                    dengji_MiddlePopup.show(sort_layout);
                }
                break;
            }
        }
    }

    /**
     * Callback for sort choices. level names the source column (1 to 4). sort is either a popup
     * position or a fixed direction code from 1 to 4.
     */
    public interface OnsortClickLister {
        //排序点击事件
        void onclick(int level, int sort);
    }
}
