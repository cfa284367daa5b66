/*
 * Lays out an editable list of coupon plans as a RecyclerView with one header row, one content row
 * per coupons entry and one footer row. Position 0 is the header, positions 1 to n map to mList
 * index position - 1, and position n + 1 is the footer, so getItemCount is n + 2. Each content row
 * writes typed amounts and picked options straight back into its coupons object. Adding and
 * removing rows go through the static AddProgrammeActivity.mList_temp and then
 * notifyDataSetChanged. The public static ed1 to ed5 fields carry the inputs read most recently.
 */
package com.zallelin.sufaka.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zallelin.sufaka.R;
import com.zallelin.sufaka.activity.AddProgrammeActivity;
import com.zallelin.sufaka.common.CustormTextChangeListener;
import com.zallelin.sufaka.model.coupons;
import com.zallelin.sufaka.view.SXPopupWindow;
import com.google.gson.Gson;

import java.util.ArrayList;

public class HeaderFootRecyclerAdapter extends RecyclerView.Adapter {


    /**
     * View type codes; getItemViewType also compares a position against TYPE_HEAD, which works
     * because the header sits at position 0 and its code is 0.
     */
    private static final int TYPE_HEAD = 0, TYPE_CONTENT = 1, TYPE_FOOTER = 2;


    /**
     * One header and one footer surround the content, so content index equals position -
     * HEAD_COUNT and the footer sits at getContentSize() + HEAD_COUNT.
     */
    private static final int HEAD_COUNT = 1, FOOT_COUNT = 1;
    private ArrayList<coupons> mList;
    private Activity mContext;

    /**
     * Option labels for the two pickers; the confirm handlers match these exact strings, so a
     * label changed here without its matching branch leaves ed4 or ed5 unchanged.
     */
    private ArrayList<String> sxTimeList;
    private ArrayList<String> sxCountList;

    public HeaderFootRecyclerAdapter(Activity mContext, ArrayList<coupons> mList) {
        this.mList = mList;
        this.mContext = mContext;

        sxTimeList = new ArrayList<>();
        sxTimeList.add("领券后30日内");
        sxTimeList.add("领券后15日内");
        sxTimeList.add("领券后7日内");

        sxCountList = new ArrayList<>();
        sxCountList.add("不限");
        sxCountList.add("5");
        sxCountList.add("4");
        sxCountList.add("3");
        sxCountList.add("2");
        sxCountList.add("1");

    }

    /**
     * 得到真正内容的 size
     */
    public int getContentSize() {
        return mList.size();
    }

    /**
     * 判断当前item是否是HeadView
     */
    public boolean isHead(int position) {
        return position == 0;
    }

    /**
     * 判断当前item是否是FootView
     */
    public boolean isFoot(int position) {
        // With 3 coupons the footer is at position 4, after the header at 0 and content at 1 to 3.
        return position == (getContentSize() + HEAD_COUNT);
    }

    @Override
    public int getItemViewType(int position) {
        int dataItemCount = getContentSize();

        // With 2 coupons, position 0 gives the header, 1 and 2 give content and 3 gives the
        // footer.
        if (position == TYPE_HEAD) {
            return TYPE_HEAD;
        } else if (position == (dataItemCount + HEAD_COUNT)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEAD) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.head_for_recyclerview, parent, false);
            holder = new HeadHolder(itemView);
        } else if (viewType == TYPE_CONTENT) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.quota_item_for_recycler_view, parent, false);
            holder = new ContentHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.foot_for_recyclerview, parent, false);
            holder = new FootHolder(itemView);
        }
        return holder;
    }

    /**
     * myHolder is the content holder bound most recently and is read by getEdit; lastHolder is the
     * holder last bound at the final content position and is read by the footer's add button.
     */
    ContentHolder myHolder;
    ContentHolder lastHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof HeadHolder) {

        } else if (holder instanceof ContentHolder) {


            Log.i("内容下标 == position + ", position + "");
            myHolder = (ContentHolder) holder;
            final ContentHolder boundHolder = myHolder;
            // Only the row at position getContentSize() is remembered, which is the last content
            // row; with 3 coupons that is position 3.
            if (position == getContentSize()) lastHolder = myHolder;
            // A reused row shows its own coupon's input again; item stays null while the texts are
            // set, so the watchers do not write them into the coupon that the row showed before.
            final coupons item = mList.get(position - 1);
            boundHolder.item = null;
            boundHolder.edtext1.setText(item.getTakeCouponLeastAmt());
            boundHolder.edtext2.setText(item.getLeastAmt());
            boundHolder.edtext3.setText(item.getReduceAmt());
            // A null value shows the placeholder that the footer check treats as unfilled;
            // otherwise the day count is wrapped back into the same label the time picker offers,
            // so 30 shows as the 30-day label.
            boundHolder.time.setText(item.getEffectiveDays() == null ? "选择" : "领券后" + item.getEffectiveDays() + "日内");
            // A takeLimit of "0" shows the unlimited label, matching the count picker, which
            // stores "0" for that choice.
            boundHolder.count.setText(item.getTakeLimit() == null ? "选择" : "0".equals(item.getTakeLimit()) ? "不限" : item.getTakeLimit());
            boundHolder.item = item;

            // The first content row gets no remove icon; every later row shows one.
            if (1 == position){
                myHolder.add_yhq.setVisibility(View.GONE);
            }else {
                myHolder.add_yhq.setVisibility(View.VISIBLE);
            }


            myHolder.add_yhq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes from the activity's static list at this row's coupon index, position
                    // - 1, then redraws everything so every row rebinds at its new position.
                    AddProgrammeActivity.mList_temp.remove(position - 1);
                    Gson gson = new Gson();
                    Log.i("数据集 === ", gson.toJson(AddProgrammeActivity.mList_temp).toString());
                    notifyDataSetChanged();
                }
            });

            myHolder.btn_select_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh popup is built on each tap; its confirm handler writes into the
                    // coupons captured when this row was bound.
                    final SXPopupWindow peoplePopupWindow = new SXPopupWindow(
                            mContext, sxTimeList);
                    peoplePopupWindow
                            .setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                                @Override
                                public void onConfirm(Object result) {

                                    // Maps the chosen label to its day count, so the 15-day label
                                    // stores "15"; a result that matches none of the three leaves
                                    // ed4 at its previous value, and that value is stored.
                                    if ("领券后30日内".equals(result.toString())) {
                                        ed4 = "30";
                                    }else if ("领券后15日内".equals(result.toString())) {
                                        ed4 = "15";
                                    }else if ("领券后7日内".equals(result.toString())) {
                                        ed4 = "7";
                                    }
                                    item.setEffectiveDays(ed4);
                                    boundHolder.time.setText(result.toString());

                                    peoplePopupWindow.dismissPopupWindow();
                                }

                                @Override
                                public void onCancel() {
                                    peoplePopupWindow.dismissPopupWindow();
                                }

                            });
                    peoplePopupWindow.showPopupWindow(mContext);
                }
            });

            myHolder.btn_select_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SXPopupWindow peoplePopupWindow = new SXPopupWindow(
                            mContext, sxCountList);
                    peoplePopupWindow
                            .setOnSelectedListener(new SXPopupWindow.OnSelectedListener() {
                                @Override
                                public void onConfirm(Object result) {
                                    // The unlimited label is stored as "0" and each digit label as
                                    // itself, so picking "3" stores "3"; a result that matches
                                    // none keeps the previous ed5.
                                    if ("不限".equals(result.toString())) {
                                        ed5 = "0";
                                    }else if ("5".equals(result.toString())) {
                                        ed5 = "5";
                                    }else if ("4".equals(result.toString())) {
                                        ed5 = "4";
                                    }else if ("3".equals(result.toString())) {
                                        ed5 = "3";
                                    }else if ("2".equals(result.toString())) {
                                        ed5 = "2";
                                    }else if ("1".equals(result.toString())) {
                                        ed5 = "1";
                                    }
                                    item.setTakeLimit(ed5);

                                    boundHolder.count.setText(result.toString());
                                    peoplePopupWindow.dismissPopupWindow();
                                }

                                @Override
                                public void onCancel() {
                                    peoplePopupWindow.dismissPopupWindow();
                                }

                            });
                    peoplePopupWindow.showPopupWindow(mContext);
                }
            });

            // Copies this row's three amount texts into the static ed1 to ed3, so after a full
            // rebind they hold the last content row that was bound.
            getEdit();

        } else {
            final FootHolder myFootHolder = (FootHolder) holder;

            // The add button shows while the static list holds at most 10 entries; with exactly 10
            // a tap still adds an 11th, and the next bind then hides the button.
            if (AddProgrammeActivity.mList_temp.size() <= 10){
                myFootHolder.add.setVisibility(View.VISIBLE);

                myFootHolder.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no content rows the checks are skipped and the first coupon is
                        // added at once.
                        if (getContentSize() > 0) {
                            // lastHolder must exist and still sit at the last content position;
                            // otherwise, for example when its holder was reused for another row,
                            // the final row's fields cannot be read and the add is refused.
                            if (lastHolder == null || lastHolder.getAdapterPosition() != getContentSize()) {
                                Toast.makeText(mContext, "完善当前方案后，方可添加下一张", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Here ed4 and ed5 receive the displayed labels, not the stored codes,
                            // so the check below compares them with the placeholder text.
                            ed1 = lastHolder.edtext1.getText().toString();
                            ed2 = lastHolder.edtext2.getText().toString();
                            ed3 = lastHolder.edtext3.getText().toString();
                            ed4 = lastHolder.time.getText().toString();
                            ed5 = lastHolder.count.getText().toString();
                        }


                        // Any empty amount, or a time or count still showing the placeholder,
                        // blocks the add.
                        if (getContentSize() > 0 && (ed1 == null || "".equals(ed1) || ed2 == null || "".equals(ed2) || ed3 == null
                                || "".equals(ed3) || ed4 == null || "选择".equals(ed4) || ed5 == null || "选择".equals(ed5))){
                            Toast.makeText(mContext, "完善当前方案后，方可添加下一张", Toast.LENGTH_SHORT).show();
                        }else {
                            // The new empty coupon is also kept in the activity's static
                            // coupons_temp before it is appended.
                            AddProgrammeActivity.coupons_temp = new coupons();
                            AddProgrammeActivity.mList_temp.add(AddProgrammeActivity.coupons_temp);
                            notifyDataSetChanged();
                        }
                    }
                });

            }else {
                myFootHolder.add.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Public and static, so one set is shared by every adapter instance and any other class;
     * written by getEdit, by the two pickers and by the footer check.
     */
    public static String ed1, ed2,ed3,ed4,ed5;


    @Override
    public int getItemCount() {
        int dataItemCount = mList.size();
        // Content plus one header and one footer, so an empty list still gives 2 rows.
        return dataItemCount + HEAD_COUNT + FOOT_COUNT;
    }

    /**
     * ViewHolder 中间内容部分
     */
    private class ContentHolder extends RecyclerView.ViewHolder {
        TextView edtext1,edtext2,edtext3,time,count;
        LinearLayout btn_select_time,btn_select_count;
        ImageView add_yhq;
        // the coupon whose input this row shows
        coupons item;

        public ContentHolder(View itemView) {
            super(itemView);
            edtext1 =  (TextView) itemView.findViewById(R.id.edtext1);
            edtext2 =  (TextView) itemView.findViewById(R.id.edtext2);
            edtext3 =  (TextView) itemView.findViewById(R.id.edtext3);
            add_yhq =  (ImageView) itemView.findViewById(R.id.add_yhq);

            btn_select_time =  (LinearLayout) itemView.findViewById(R.id.btn_select_time);
            btn_select_count =  (LinearLayout) itemView.findViewById(R.id.btn_select_count);
            time =  (TextView) itemView.findViewById(R.id.time);
            count =  (TextView) itemView.findViewById(R.id.count);

            // One watcher serves all three fields and on any change copies all three texts into
            // item, which keeps the whole set of amounts current after each edit; while item is
            // null during binding nothing is written.
            TextWatcher keepInput = new CustormTextChangeListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (item != null) {
                        item.setTakeCouponLeastAmt(edtext1.getText().toString());
                        item.setLeastAmt(edtext2.getText().toString());
                        item.setReduceAmt(edtext3.getText().toString());
                    }
                }
            };
            edtext1.addTextChangedListener(keepInput);
            edtext2.addTextChangedListener(keepInput);
            edtext3.addTextChangedListener(keepInput);
        }
    }

    /**
     * ViewHolder 头部
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        public HeadHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ViewHolder 底部
     */
    private class FootHolder extends RecyclerView.ViewHolder {
        TextView add;

        public FootHolder(View itemView) {
            super(itemView);
            add = (TextView) itemView.findViewById(R.id.add);
        }
    }

    public void getEdit() {
        // Reads myHolder, which stays null until a content row has been bound, so a call before
        // then throws NullPointerException.
        ed1 = myHolder.edtext1.getText().toString();
        ed2 = myHolder.edtext2.getText().toString();
        ed3 = myHolder.edtext3.getText().toString();
    }

}
