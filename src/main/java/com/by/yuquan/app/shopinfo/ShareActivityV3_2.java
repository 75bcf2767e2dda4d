/*
 * Builds a share for the goods item named by the type and id extras. initData asks
 * MySelfService.getGoodsShare, moves the answer to the main thread through handler, fills the text
 * views and appends the picture URLs to pics. The picture row shows pics and toggles entries of
 * picked; the select-all box fills or empties picked. Four check boxes show or hide parts of the
 * text, and shareText builds the message from whichever parts are visible. A share row saves the
 * picked pictures on a background thread, then toasts the count or opens a chooser.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Shares the goods of the "type" and "id" extras: its share data from the backend make the text,
 * whose earnings, download link, code and recommended parts show while their boxes are ticked;
 * the picked pictures go along with it to the app a row names, or are saved.
 */
public class ShareActivityV3_2 extends BaseActivity {
    /**
     * Bound views are null until ButterKnife.bind in onCreate has run.
     */
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_before_price)
    TextView tv_before_price;
    @BindView(R.id.tv_after_price)
    TextView tv_after_price;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.coupon_money_txt)
    TextView coupon_money_txt;
    @BindView(R.id.top_coupon_money_layout)
    RelativeLayout top_coupon_money_layout;
    @BindView(R.id.zaisheng_left_txt)
    TextView zaisheng_left_txt;
    @BindView(R.id.zaisheng_txt)
    TextView zaisheng_txt;
    @BindView(R.id.cope_tkl)
    Button cope_tkl;
    @BindView(R.id.downloadpath_left_txt)
    TextView downloadpath_left_txt;
    @BindView(R.id.downloadpath_txt)
    TextView downloadpath_txt;
    @BindView(R.id.show_path_box_layout)
    LinearLayout show_path_box_layout;
    @BindView(R.id.lingquan_txt)
    TextView lingquan_txt;
    @BindView(R.id.tuijian_txt)
    TextView tuijian_txt;
    @BindView(R.id.zaisheng_layout)
    LinearLayout zaisheng_layout;
    @BindView(R.id.downloadpath_layout)
    LinearLayout downloadpath_layout;
    @BindView(R.id.tishi_layout)
    LinearLayout tishi_layout;
    @BindView(R.id.tuijian_layout)
    LinearLayout tuijian_layout;
    @BindView(R.id.quanxuan_layout)
    LinearLayout quanxuan_layout;
    @BindView(R.id.quanxuan_box)
    CheckBox quanxuan_box;
    @BindView(R.id.scrollview_layout)
    ScrollView scrollview_layout;
    @BindView(R.id.tkl_checkbox_layout)
    LinearLayout tkl_checkbox_layout;
    @BindView(R.id.show_tjwa_box_layout)
    LinearLayout show_tjwa_box_layout;
    @BindView(R.id.selectImg_txt)
    TextView selectImg_txt;
    @BindView(R.id.share_layout)
    LinearLayout share_layout;
    @BindView(R.id.qq_kongjian_img)
    ImageView qq_kongjian_img;
    @BindView(R.id.qq_kongjian_txt)
    TextView qq_kongjian_txt;
    @BindView(R.id.fadan_layout)
    LinearLayout fadan_layout;

    /**
     * Created in onCreate on the main thread, so every Runnable posted through it runs there; both
     * the network answer and the picture thread rely on this.
     */
    private Handler handler;
    /**
     * The share pictures and the ones picked.
     */
    private final ArrayList<String> pics = new ArrayList<>();
    /**
     * picked holds URLs, so a URL listed twice in pics is picked or dropped for both rows at once;
     * the order always comes from pics, not from this set.
     */
    private final HashSet<String> picked = new HashSet<>();
    /**
     * The adapter reads pics and picked directly, so every change to either must be followed by
     * showPicked to redraw.
     */
    private final PicAdapter adapter = new PicAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shareactivityv3_2_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("创建分享");
        handler = new Handler();
        // The pictures scroll in one horizontal row.
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        listView.setAdapter(adapter);
        // Ticking the box picks every picture and unticking drops them all, whatever was picked by
        // tapping before.
        quanxuan_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                picked.clear();
                if (isChecked) {
                    picked.addAll(pics);
                }
                showPicked();
            }
        });
        // initData runs after the adapter is attached because its answer calls showPicked.
        initData();
    }

    private void initData() {
        // The type and id extras go into getGoodsShare unchecked; a missing one is null, and the
        // request then ends in fail.
        MySelfService.getInstance(this).getGoodsShare(getIntent().getStringExtra("type"), getIntent().getStringExtra("id"), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // success runs on the service's pool thread, so the views are changed only inside
                // this posted Runnable.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // code arrives as a Long from MySelfService, so 0 reads "0"; any other
                        // code toasts msg and leaves the views unfilled.
                        if (!"0".equals(String.valueOf(msg.get("code")))) {
                            ToastUtils.showCenter(ShareActivityV3_2.this, String.valueOf(msg.get("msg")));
                            return;
                        }
                        HashMap data = (HashMap) msg.get("data");
                        title.setText(String.valueOf(data.get("title")));
                        // Prices are joined as they come: Long 10 shows "¥10", Double 9.9 shows
                        // "¥9.9" and a missing key shows "null".
                        tv_before_price.setText("原价：¥" + data.get("price"));
                        tv_after_price.setText("券后价：¥" + data.get("coupon_price"));
                        coupon_money_txt.setText(data.get("coupon") + "元优惠券");
                        zaisheng_txt.setText("¥" + data.get("commission"));
                        downloadpath_txt.setText(String.valueOf(data.get("download_url")));
                        lingquan_txt.setText(String.valueOf(data.get("tkl")));
                        tuijian_txt.setText(String.valueOf(data.get("recommend")));
                        // Appends to pics; the cast expects the data's pics to be a JSON array of
                        // URL strings.
                        pics.addAll((ArrayList) data.get("pics"));
                        showPicked();
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        }, this));
    }

    private void showPicked() {
        // Every row is redrawn so each check box matches picked; for example, two of five picked
        // shows "已选2张".
        selectImg_txt.setText("已选" + picked.size() + "张");
        adapter.notifyDataSetChanged();
    }

    /**
     * The share text: title and prices, then each part whose box is ticked.
     */
    String shareText() {
        // Parts are added in a fixed order: earnings, download link, code with hint, recommend.
        // For example, with only recommend shown, the text is the title, original price and coupon
        // price lines, then the recommend line.
        StringBuilder text = new StringBuilder();
        text.append(title.getText()).append('\n').append(tv_before_price.getText()).append('\n').append(tv_after_price.getText());
        if (zaisheng_layout.getVisibility() == View.VISIBLE) {
            // The earnings label and value are joined on one line with no separator.
            text.append('\n').append(zaisheng_left_txt.getText()).append(zaisheng_txt.getText());
        }
        if (downloadpath_layout.getVisibility() == View.VISIBLE) {
            text.append('\n').append(downloadpath_left_txt.getText()).append(downloadpath_txt.getText());
        }
        if (tishi_layout.getVisibility() == View.VISIBLE) {
            // The code and its hint go on two separate lines.
            text.append('\n').append(lingquan_txt.getText()).append('\n').append(tishi.getText());
        }
        if (tuijian_layout.getVisibility() == View.VISIBLE) {
            text.append('\n').append(tuijian_txt.getText());
        }
        return text.toString();
    }

    @OnClick(R.id.cope_tkl)
    public void cope_tkl() {
        // Copies the code text alone, without the rest of the share text.
        ShopInfoBaseActivity.copy(this, lingquan_txt.getText().toString());
    }

    @OnClick(R.id.copy_wenan_button)
    public void onFuzhiClick() {
        ShopInfoBaseActivity.copy(this, shareText());
    }

    @OnCheckedChanged({R.id.show_shouyi_box, R.id.show_path_box, R.id.show_tkl_box, R.id.show_tjwa_box})
    public void onCheckBoxCheckedChanged(CompoundButton view, boolean isChecked) {
        // GONE, not INVISIBLE; shareText reads this visibility, so unticking a box also removes
        // that part from the copied and shared text.
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        switch (view.getId()) {
            case R.id.show_shouyi_box:
                zaisheng_layout.setVisibility(visibility);
                break;
            case R.id.show_path_box:
                downloadpath_layout.setVisibility(visibility);
                break;
            case R.id.show_tkl_box:
                tishi_layout.setVisibility(visibility);
                break;
            case R.id.show_tjwa_box:
                tuijian_layout.setVisibility(visibility);
                break;
        }
    }

    /**
     * 保存 saves the picked pictures; 存图并复制 saves them and copies the text; the other rows hand
     * the text and the pictures to the share sheet, to WeChat, QQ or QQ空间 where the row names it.
     */
    @OnClick({R.id.bc_layout, R.id.pyq_layout, R.id.weinxin_layout, R.id.qq_layout, R.id.qqkongjian_layout,
            R.id.down_copy_wenan_layout, R.id.auto_send_paidui_layout, R.id.auto_send_chadui_layout, R.id.auto_send_pyq_layout})
    public void shareLayoutClick(View view) {
        // The action runs only when isFastClick returns true.
        if (!ClickUtils.isFastClick()) return;
        // Stays null for 保存, 存图并复制 and the two auto-send rows other than moments; a null package
        // lets the chooser list every app.
        String packageName = null;
        switch (view.getId()) {
            case R.id.pyq_layout:
            case R.id.weinxin_layout:
            // All three WeChat rows (friends, moments and auto-send moments) target the same
            // package.
            case R.id.auto_send_pyq_layout:
                packageName = "com.tencent.mm";
                break;
            case R.id.qq_layout:
                packageName = "com.tencent.mobileqq";
                break;
            case R.id.qqkongjian_layout:
                packageName = "com.qzone";
                break;
            case R.id.down_copy_wenan_layout:
                // Copies the text now, then leaves the switch and saves below like 保存.
                ShopInfoBaseActivity.copy(this, shareText());
                break;
        }
        // save is true only for the 保存 and 存图并复制 rows; every other row shares after saving.
        savePictures(view.getId() == R.id.bc_layout || view.getId() == R.id.down_copy_wenan_layout, packageName);
    }

    /**
     * Saves the picked pictures to the gallery off the main thread, then toasts (save) or shares
     * them with the text.
     */
    private void savePictures(final boolean save, final String packageName) {
        // Picked URLs are collected in pics order, not HashSet order, and copied before the thread
        // starts, so later taps do not change this run.
        final ArrayList<String> urls = new ArrayList<>();
        for (String pic : pics) {
            if (picked.contains(pic)) {
                urls.add(pic);
            }
        }
        // The loop blocks on each download, so it must stay off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<Uri> uris = new ArrayList<>();
                for (String url : urls) {
                    try {
                        // get() waits for the full-size download to finish.
                        Bitmap bitmap = Glide.with(getApplicationContext()).load(url).asBitmap().into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                        // insertImage gives null when the gallery write fails, and Uri.parse(null)
                        // throws, so that picture is skipped like a failed download; uris can be
                        // shorter than urls.
                        uris.add(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "share", null)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (save) {
                            // Counts only the saved pictures; for example, three picked with one
                            // failure shows 2.
                            ToastUtils.showCenter(ShareActivityV3_2.this, "已保存" + uris.size() + "张图片到相册");
                        } else {
                            share(packageName, uris);
                        }
                    }
                });
            }
        }).start();
    }

    private void share(String packageName, ArrayList<Uri> uris) {
        // With no saved picture, only the text goes, as ACTION_SEND with text/plain; with
        // pictures, ACTION_SEND_MULTIPLE carries the images together with EXTRA_TEXT.
        Intent intent = new Intent(uris.isEmpty() ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        intent.setType(uris.isEmpty() ? "text/plain" : "image/*");
        intent.putExtra(Intent.EXTRA_TEXT, shareText());
        if (!uris.isEmpty()) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        // A package name limits the chooser to that app; null keeps every app.
        intent.setPackage(packageName);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    /**
     * The share pictures; a tap picks or drops one.
     */
    private class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the row's
            // views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shareactivityv3_2_pic_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final String pic = pics.get(position);
            // The image and the check box are both set on every bind because recycled rows keep
            // the previous row's state; the box mirrors picked.
            Glide.with(ShareActivityV3_2.this).load(pic).into((ImageView) holder.itemView.findViewById(R.id.share_pic));
            ((CheckBox) holder.itemView.findViewById(R.id.share_pic_box)).setChecked(picked.contains(pic));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when pic was not picked, so one tap toggles: an
                    // unpicked URL is added and a picked one is removed.
                    if (!picked.remove(pic)) {
                        picked.add(pic);
                    }
                    showPicked();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows pics, so rows appear once initData has filled it and showPicked
            // has redrawn.
            return pics.size();
        }
    }
}
